/*
 * Lets one class act both as a guarded critical section and as a ReturnArgLambda, with the work
 * chosen by a mode fixed at construction.
 */
package datatransport.scheduling.callbacks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import group.flowbird.easytick.sdk.EasytickProxy;
import group.flowbird.easytick.sdk.util.lambda.ReturnArgLambda;

/**
 * Mode 0 runs an upload for the given events; any other mode calls the proxy with a string argument.
 **/
public final class SwitchDelegateTask implements SynchronizationGuard.CriticalSection, ReturnArgLambda {

  /**
   * Must agree with the field types: mode 0 needs an Uploader receiver and an Iterable argument,
   * and any other mode needs an EasytickProxy and a String, or execute throws ClassCastException.
   */
  public final int mode;
  public final Object receiver;
  public final Object argument;

  public SwitchDelegateTask(
    final int mode,
    final Object receiver,
    final Object argument
  ) {

    this.mode = mode;
    this.receiver = receiver;
    this.argument = argument;

  }

  @Override
  public final Object execute() {

    switch (this.mode) {

      case 0: {
        Uploader.g((Uploader) this.receiver, (Iterable) this.argument);
        // This path yields no value.
        return null;
      }

      default: {
        // Unlike mode 0, this path hands the proxy handler's result back to the caller.
        return EasytickProxy.handleArgument((EasytickProxy) this.receiver, (String) this.argument);
      }

    }

  }

}
