/*
 * Takes a render node off its compositing layer, with the paint left null.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class p {
    public static void d(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }
}
