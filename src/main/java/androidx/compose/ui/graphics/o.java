/*
 * Marks a render node as having overlapping rendering, and puts a translation service in the
 * foreground.
 */
package androidx.compose.ui.graphics;

import android.app.Notification;
import android.graphics.RenderNode;

import group.flowbird.mpp.translation.TranslationService;

public final class o {
    public static void d(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void e(TranslationService translationService, Notification notification) {
        // Uses notification id 1 and foreground service type 1, the data sync type.
        translationService.startForeground(1, notification, 1);
    }
}
