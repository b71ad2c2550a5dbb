/*
 * Independent wrappers over newer platform builders: starting a view translation request for an
 * autofill id and a virtual child id, marking a job as expedited, and attaching extras to content
 * info.
 */
package app.jobs;

import android.app.job.JobInfo;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class JobTranslationHelper {
  public static ViewTranslationRequest.Builder newTranslationRequest(AutofillId id, long v) {
    return new ViewTranslationRequest.Builder(id, v);
  }

  public static void markExpedited(JobInfo.Builder builder) {
    builder.setExpedited(true);
  }

  public static void withExtras(ContentInfo.Builder builder, Bundle extras) {
    builder.setExtras(extras);
  }
}
