/*
 * A critical section that passes an uploader, a transport context and an int attempt, all fixed at
 * construction, to Uploader.h and returns null.
 */
package datatransport.scheduling.callbacks;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadWithAttemptTask implements SynchronizationGuard.CriticalSection {

  public final Uploader uploader;
  public final TransportContext context;
  public final int attempt;

  public UploadWithAttemptTask(final Uploader uploader, final TransportContext context, final int attempt) {

    this.uploader = uploader;
    this.context = context;
    this.attempt = attempt;

  }

  @Override
  public final Object execute() {

    final int attempt = this.attempt;
    // The arguments never change, so running the same task again passes identical values.
    Uploader.h(this.uploader, this.context, attempt);
    return null;

  }

}
