/*
 * Sets a render node's rotation around Y and a builder's system window insets, and binds a service
 * with its callbacks on an executor.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

import java.util.concurrent.Executor;

public final class c_2 {
    public static void f(RenderNode renderNode, float rotationY) {
        renderNode.setRotationY(rotationY);
    }

    public static void g(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static boolean h(int flags, Context context, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        boolean bindService;
        // Connection callbacks run on the given executor; the result is true when the system is
        // binding to the service, and the flags go to the platform as they are.
        bindService = context.bindService(intent, flags, executor, serviceConnection);
        return bindService;
    }
}
