/*
 * Runs one of two deferred calls chosen by kind, unpacking target and argument with casts that
 * depend on that kind.
 */
package com.batch.android.metrics;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.codeless.CodelessLoggingEventListener;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int currentKind = this.kind;
        Object metricArg = this.argument;
        Object metricTarget = this.target;
        switch (currentKind) {
            // Kind 0 is what MetricManager schedules: the target is the manager, and the argument
            // is the Context captured at scheduling.
            case 0:
                MetricManager.sendMetricsTask((MetricManager) metricTarget, (Context) metricArg);
                return;
            // Every other kind treats the target as an event name String and the argument as a
            // Bundle, and passes them in the reverse order.
            default:
                String eventName = (String) metricTarget;
                CodelessLoggingEventListener.a((Bundle) metricArg, eventName);
                return;
        }
    }
}
