/*
 * Clears the notification delegate, sets the people on a shortcut builder, and sets a render
 * node's Y pivot.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationManager;
import android.app.Person;
import android.content.pm.ShortcutInfo;
import android.graphics.RenderNode;

public final class q_2 {
    public static void c(NotificationManager notificationManager) {
        // Passing null removes any app currently allowed to post notifications on this app's
        // behalf.
        notificationManager.setNotificationDelegate(null);
    }

    public static void d(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void e(RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }
}
