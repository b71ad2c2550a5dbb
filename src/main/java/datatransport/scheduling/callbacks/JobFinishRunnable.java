/*
 * A Runnable that tells the platform's JobScheduler that the given job is finished. The false flag
 * asks that the job not be rescheduled.
 */
package datatransport.scheduling.callbacks;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class JobFinishRunnable implements Runnable {
    public final JobInfoSchedulerService service;
    public final JobParameters params;

    public JobFinishRunnable(JobInfoSchedulerService service, JobParameters params) {
        this.service = service;
        this.params = params;
    }

    @Override
    public final void run() {
        int unused = JobInfoSchedulerService.a;
        this.service.jobFinished(params, false);
    }
}
