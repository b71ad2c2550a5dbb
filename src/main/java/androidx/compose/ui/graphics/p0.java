/*
 * Sets a shortcut's locus id, and a render node's camera distance and alpha, passing each value
 * straight to the platform.
 */
package androidx.compose.ui.graphics;

import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.graphics.RenderNode;

public final class p0 {
    public static void a(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void c(RenderNode renderNode, float distance) {
        renderNode.setCameraDistance(distance);
    }

    public static void e(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }
}
