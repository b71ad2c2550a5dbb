/*
 * A critical section that passes an uploader, a transport context and a long timestamp, all fixed
 * at construction, to Uploader.f and returns null.
 */
package datatransport.scheduling.callbacks;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadAtTimeTask implements SynchronizationGuard.CriticalSection {

  public final Uploader uploader;
  public final TransportContext context;
  public final long timestamp;

  public UploadAtTimeTask(final Uploader uploader, final TransportContext context, final long timestamp) {

    this.uploader = uploader;
    this.context = context;
    this.timestamp = timestamp;

  }

  @Override
  public final Object execute() {

    final long t = this.timestamp;
    // The arguments never change, so running the same task again passes identical values.
    Uploader.f(this.uploader, this.context, t);
    return null;

  }

}
