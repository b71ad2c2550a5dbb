/*
 * Sets whether a render node clips its content to its outline.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class m {
    public static void c(RenderNode renderNode, boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }
}
