/*
 * Completes a metrics send started by MetricManager. Both outcomes log and clear the manager's
 * sending flag, and a failure also pushes back the next allowed send time.
 */
package com.batch.android.metrics;

import com.batch.android.d1.g;
import com.batch.android.f.r0_2;
import com.batch.android.f.s_2;

class SendCallback implements g {
    final MetricManager metricManager;

    SendCallback(MetricManager metricManager) {
        this.metricManager = metricManager;
    }

    @Override
    public void onSuccess() {
        s_2.c("MetricManager", "Metrics sent with success.");
        metricManager.sending.set(false);
    }

    @Override
    public void a(r0_2.d_2 error) {
        s_2.c("MetricManager", "Fail sending metrics.");
        long delayMs;
        // A zero delay from the error falls back to 60000. For example, error.b() of 30000 at time
        // 1000 gives a nextSendTime of 31000.
        if (error.b() == 0) {
            delayMs = 60000L;
        } else {
            delayMs = error.b();
        }
        metricManager.nextSendTime = metricManager.timeProvider.a().a() + delayMs;
        metricManager.sending.set(false);
    }
}
