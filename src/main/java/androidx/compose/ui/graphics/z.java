/*
 * Casts an object to a view translation callback.
 */
package androidx.compose.ui.graphics;

import android.view.translation.ViewTranslationCallback;

public final class z {
    public static ViewTranslationCallback b(Object obj) {
        return (ViewTranslationCallback) obj;
    }
}
