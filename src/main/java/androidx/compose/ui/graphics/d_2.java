/*
 * Shifts a render node horizontally by an offset, and sets a builder's stable insets.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class d_2 {
    public static void d(RenderNode renderNode, int offset) {
        renderNode.offsetLeftAndRight(offset);
    }

    public static void e(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
