/*
 * Builds an RGB color space whose transfer functions are the d0 and e0_2 wrappers, limited to the
 * range from min to max.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class c0 {
    public static ColorSpace.Rgb a(String name, float[] primaries, float[] whitePoint, d0 oetf, e0_2 eotf, float min, float max) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
    }
}
