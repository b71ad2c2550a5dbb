/*
 * Constructs a named RGB color space from primaries, a white point and parametric transfer
 * parameters.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class b0 {
    public static ColorSpace.Rgb c(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters transferParameters) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
    }
}
