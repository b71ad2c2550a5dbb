/*
 * A critical section that hands an uploader and a map to Uploader.c when run, then returns null.
 */
package datatransport.scheduling.callbacks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.HashMap;
import java.util.Map;

public final class UploaderMapTask implements SynchronizationGuard.CriticalSection {

  public final Uploader uploader;
  public final Map metadata;

  public UploaderMapTask(final Uploader uploader, final HashMap metadata) {

    this.uploader = uploader;
    // The map is stored by reference. If the caller changes it before execute runs, the change is
    // visible there.
    this.metadata = ((Map) metadata);

  }

  @Override
  public final Object execute() {

    Uploader.c(this.uploader, this.metadata);
    return null;

  }

}
