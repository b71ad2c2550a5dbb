/*
 * A critical section run under a SynchronizationGuard: execute passes the scheduler, transport
 * context and event, all fixed at construction, to DefaultScheduler.b and returns null.
 */
package datatransport.scheduling.actions;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ScheduleEventTask implements SynchronizationGuard.CriticalSection {
    public final DefaultScheduler scheduler;
    public final TransportContext context;
    public final EventInternal event;

    public ScheduleEventTask(DefaultScheduler scheduler, TransportContext context, EventInternal event) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    @Override
    public final Object execute() {
        EventInternal event = this.event;
        DefaultScheduler.b(scheduler, context, event);
        // The CriticalSection contract needs an Object result, and this task has none to give.
        return null;
    }
}
