/*
 * One class serves five callback interfaces. Each method casts the single stored target to the
 * type it needs and calls into that type's code. Only the method that matches the target's runtime
 * type can run; any other one throws ClassCastException. So each instance must be registered only
 * for the interface that fits the object it wraps.
 */
package datatransport.scheduling.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

import group.flowbird.mobile.feedback.sdk.reporting.interfaces.ReportSubmissionCallback;
import group.flowbird.mobile.feedback.sdk.util.LogUtil;
import group.flowbird.mpp.fragments.BaseVerificationCodeFragment;
import group.flowbird.mpp.fragments.account_setup.BillingAddressStepFragment;

import org.json.JSONObject;

/**
 * Forwards each callback to the target object, cast to the type the callback expects.
 **/
public final class DelegatingCallback
  implements SynchronizationGuard.CriticalSection,
             FirebaseInstanceIdInternal.NewTokenListener,
             Response.Listener,
             OnFailureListener,
             ActivityResultCallback {

  /**
   * Held as Object so one field can back every interface; its real type decides which callback
   * works.
   */
  public final Object target;

  public DelegatingCallback(final Object target) {
    this.target = target;
  }

  @Override
  public final Object execute() {
    // As a guarded critical section, the result of the store's loadClientMetrics becomes the value
    // of execute.
    return ((ClientHealthMetricsStore) target).loadClientMetrics();
  }

  @Override
  public final void onNewToken(final String token) {
    FirebaseMessaging.e((FirebaseMessaging) target, token);
  }

  @Override
  public final void onFailure(final Exception exception) {
    BaseVerificationCodeFragment.handleFailure((BaseVerificationCodeFragment) target, exception);
  }

  @Override
  public final void onResponse(final Object response) {
    final ReportSubmissionCallback callback = ((ReportSubmissionCallback) this.target);
    final JSONObject jsonResponse = ((JSONObject) response);

    // Logs first, then notifies the report callback with no payload.
    LogUtil.d("Report submitted successfully!");
    callback.onSuccess();
  }

  @Override
  public final void onActivityResult(final Object result) {
    // The fragment's static handler receives both the fragment instance and the result cast to
    // ActivityResult.
    BillingAddressStepFragment.handleActivityResult((BillingAddressStepFragment) target, (ActivityResult) result);
  }

}
