/*
 * Sets a render node's vertical scale to the given factor.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class j {
    public static void f(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }
}
