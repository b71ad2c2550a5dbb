/*
 * Wraps a DefaultHeartBeatController in a Callable whose call passes that controller to a static
 * controller method and then returns null.
 */
package heartbeat;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.Callable;

public final class HeartBeatCallable implements Callable {
    public final DefaultHeartBeatController controller;

    public HeartBeatCallable(DefaultHeartBeatController defaultHeartBeatController) {
        this.controller = defaultHeartBeatController;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DefaultHeartBeatController.a(this.controller);
        // The result is always null, so a Future for this task carries no value and only signals
        // completion or failure.
        return null;
    }
}
