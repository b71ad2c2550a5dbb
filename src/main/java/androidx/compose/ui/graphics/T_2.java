/*
 * Builds a file system exception that names two files and has a fixed recursive-copy message, and
 * enqueues a work item for a job.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;

import java.nio.file.FileSystemException;

public final class T_2 {
    public static FileSystemException d(String file, String other) {
        return new FileSystemException(file, other, "Recursively copying a directory into its subdirectory is prohibited.");
    }

    public static void f(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        // The job is scheduled with this work added to its queue, so repeated calls stack up work
        // items.
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }
}
