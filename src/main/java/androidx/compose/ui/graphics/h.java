/*
 * Sets a render node's outline; the other method has an empty body.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class h {
    public static void f(RenderNode renderNode, android.graphics.Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void d() {
    }
}
