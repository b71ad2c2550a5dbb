/*
 * Marks a job as important while the app is in the foreground.
 */
package app.jobs;

import android.app.job.JobInfo;

/** Helper for JobInfo.Builder. */
public final class ForegroundJobHelper {
  public static void importantWhileForeground(JobInfo.Builder builder) {
    builder.setImportantWhileForeground(true);
  }
}
