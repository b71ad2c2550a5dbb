/*
 * Sets a builder's system gesture insets, and forces a render node onto a compositing layer.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class f {
    public static void i(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void h(RenderNode renderNode) {
        // The null paint gives the layer default compositing.
        renderNode.setUseCompositingLayer(true, null);
    }
}
