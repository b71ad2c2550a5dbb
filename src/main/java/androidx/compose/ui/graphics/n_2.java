/*
 * Creates a new render node with a fixed debug name on each call.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class n_2 {
    public static RenderNode c() {
        return new RenderNode("Compose");
    }
}
