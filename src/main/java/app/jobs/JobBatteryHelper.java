/*
 * Two unrelated setters: one toggles a job's low-battery constraint, and the other clears the
 * output config reported by bitmap decode options.
 */
package app.jobs;

import android.app.job.JobInfo;
import android.graphics.BitmapFactory;

public final class JobBatteryHelper {
  public static void requireBatteryNotLow(
      JobInfo.Builder jobInfoBuilder, boolean requiresBatteryNotLow) {
    jobInfoBuilder.setRequiresBatteryNotLow(requiresBatteryNotLow);
  }

  public static void clearOutConfig(BitmapFactory.Options options) {
    options.outConfig = null;
  }
}
