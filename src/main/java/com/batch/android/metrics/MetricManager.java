/*
 * Gathers registered metrics, copies them into one request and sends it, with a later allowed send
 * time after a failure. addMetric stores metrics under a lock. scheduleSend claims the sending
 * flag and queues a kind-0 TaskRunnable on a single-thread scheduler, which calls sendMetrics one
 * second later. sendMetrics copies the metrics and runs the send runnable with a SendCallback,
 * which clears the flag and on failure moves nextSendTime forward.
 */
package com.batch.android.metrics;

import android.content.Context;

import com.batch.android.f.e;
import com.batch.android.f.h0;
import com.batch.android.l0.a_2;
import com.batch.android.l0.b_2;
import com.batch.android.l0.c_2;
import com.batch.android.m.y;
import com.batch.android.s0.f;
import com.batch.android.z_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class MetricManager {
    private static final String TAG = "MetricManager";
    private static final int SCHEDULE_DELAY_MS = 1000;
    private static final int RETRY_DELAY_MS = 60000;

    /**
     * Set from the moment scheduleSend claims a send until one of three things happens:
     * sendMetrics finds nothing to send, sendMetrics gets no runnable, or SendCallback reports
     * back. While it is set, scheduleSend returns at once.
     */
    final AtomicBoolean sending = new AtomicBoolean();
    /**
     * Starts at 0, so the first scheduleSend is due once the time provider returns a non-negative
     * value. SendCallback raises it after a failure.
     */
    long nextSendTime;

    /**
     * This time provider is used to determine whether it is time to send metrics or not.
     */
    final e timeProvider = new h0();

    /**
     * Metrics that have been collected so far.
     */
    private final List<b_2<?>> pendingMetrics = new ArrayList<>();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    // Entry point used by the scheduled send task
    public static void sendMetricsTask(MetricManager manager, Context context) {
        manager.sendMetrics(context);
    }

    public static MetricManager create() {
        return new MetricManager();
    }

    public void scheduleSend() {
        if (sending.get()) {
            return;
        }

        if (!isSendDue()) {
            return;
        }

        // The earlier get() is a cheap early exit. This compare-and-set ensures that when two
        // threads pass both checks, just one of them schedules a send.
        if (!sending.compareAndSet(false, true)) {
            return;
        }
        // Fetched now and captured in the task, so the send uses the context obtained at
        // scheduling time.
        Context context = y.a().d();
        scheduler.schedule(
            new TaskRunnable(0, this, context),
            SCHEDULE_DELAY_MS,
            TimeUnit.MILLISECONDS
        );
    }

    private boolean isSendDue() {
        // Example: after a failure at time 5000 with the default 60000 delay, nextSendTime is
        // 65000, and every call before that returns false.
        return timeProvider.a().a() >= nextSendTime;
    }

    public void addMetric(b_2<?> metric) {
        synchronized (pendingMetrics) {
            pendingMetrics.add(metric);
        }
    }

    private void sendMetrics(Context context) {
        List<b_2<?>> collectedMetrics = collectPendingMetrics();
        if (collectedMetrics.isEmpty()) {
            sending.set(false);
            return;
        }
        f request = new f(collectedMetrics);
        Runnable runnable = z_2.a(context, request, new SendCallback(this));
        if (runnable != null) {
            runnable.run();
        } else {
            sending.set(false);
        }
    }

    /**
     * Runs under the same lock as addMetric. Metrics are never removed from the list, so every
     * registered metric is visited again on each collection. Each copy is made before j() is
     * called on the original, so the request keeps the state from before that call.
     */
    private List<b_2<?>> collectPendingMetrics() {
        List<b_2<?>> requestMetrics;
        synchronized (pendingMetrics) {
            requestMetrics = new ArrayList<>();

            for (b_2<?> metric : pendingMetrics) {
                // When h() is true, the metric itself is not copied; each value in its a() map is
                // checked instead, and any value that is not an a_2 is cast to c_2.
                if (metric.h()) {
                    for (Object metricItem : metric.a().values()) {
                        if (metricItem instanceof a_2) {
                            a_2 countMetric = (a_2) metricItem;
                            if (countMetric.g()) {
                                requestMetrics.add(new a_2(countMetric));
                                countMetric.j();
                            }
                        } else {
                            c_2 eventMetric = (c_2) metricItem;
                            if (eventMetric.g()) {
                                requestMetrics.add(new c_2(eventMetric));
                                eventMetric.j();
                            }
                        }
                    }
                } else if (metric.g()) {
                    if (metric instanceof a_2) {
                        requestMetrics.add(new a_2((a_2) metric));
                    } else {
                        requestMetrics.add(new c_2((c_2) metric));
                    }
                    metric.j();
                }
            }
        }
        return requestMetrics;
    }
}
