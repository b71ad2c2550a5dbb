/*
 * Creates the exception thrown when an inspection companion reads properties before it has mapped
 * them.
 */
package androidx.compose.ui.graphics;

import android.view.inspector.InspectionCompanion;

public final class v {
    public static InspectionCompanion.UninitializedPropertyMapException c() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
