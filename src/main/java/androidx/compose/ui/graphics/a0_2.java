/*
 * Creates RGB transfer parameters from seven coefficients, and clips a rectangle out of a canvas's
 * drawing area so later drawing skips that rectangle.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;
import android.graphics.RectF;

public final class a0_2 {
    public static ColorSpace.Rgb.TransferParameters a(double a, double b, double c, double d, double e, double f, double g) {
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
    }

    public static void c(android.graphics.Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }
}
