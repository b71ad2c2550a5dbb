/*
 * Three independent one-line platform setters: a job's required network, marking a view as an
 * accessibility heading, and hiding a bottom app bar's ambient shadow by making it transparent.
 */
package app.jobs;

import android.app.job.JobInfo;
import android.graphics.Color;
import android.net.NetworkRequest;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class JobNetworkViewHelper {
  public static void requireNetwork(JobInfo.Builder jobInfoBuilder, NetworkRequest request) {
    jobInfoBuilder.setRequiredNetwork(request);
  }

  public static void markAccessibilityHeading(View view) {
    view.setAccessibilityHeading(true);
  }

  public static void clearAmbientShadow(BottomAppBar bar) {
    bar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
  }
}
