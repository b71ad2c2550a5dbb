/*
 * Clears a bitmap decode's preferred color space, builds a path from segments, and marks a view as
 * important for autofill.
 */
package androidx.compose.ui.graphics;

import android.graphics.BitmapFactory;
import android.view.View;

import java.nio.file.Paths;

public final class J_2 {
    public static void f(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static java.nio.file.Path c(String[] parts) {
        // The empty first segment leaves a path made only of parts.
        return Paths.get("", parts);
    }

    public static void g(View view) {
        // Value 1 is the yes setting.
        view.setImportantForAutofill(1);
    }
}
