/*
 * Toggles whether a job may run only when device storage is not low.
 */
package app.jobs;

import android.app.job.JobInfo;

public final class JobStorageHelper {
  public static void requireStorageNotLow(
      JobInfo.Builder jobInfoBuilder, boolean requiresStorageNotLow) {
    jobInfoBuilder.setRequiresStorageNotLow(requiresStorageNotLow);
  }
}
