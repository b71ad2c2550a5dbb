/*
 * Static helpers that forward a flag or value to a RenderNode's clipping and elevation setters and
 * to a ShortcutInfo builder's long-lived setting.
 */
package androidx.compose.foundation.layout;

import android.content.pm.ShortcutInfo;
import android.graphics.RenderNode;

public final class E_2 {
    public static void g(RenderNode renderNode, boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }

    public static void f(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }

    public static void e(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }
}
