/*
 * Holds one target and an int selector and implements five callback interfaces, each of which
 * casts the target to its own expected type and hands the call on. A given instance is usable only
 * through the interfaces whose cast its target satisfies. The selector drives just the
 * activity-result switch, which spreads results over four fragments; the other callbacks forward
 * directly.
 */
package app.adapters2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

import com.facebook.GraphResponse;
import com.facebook.gamingservices.ContextChooseDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;

import group.flowbird.mpp.fragments.BaseArriveDataFragment;
import group.flowbird.mpp.fragments.account.AccountInformationFragment;
import group.flowbird.mpp.fragments.account_setup.PaymentStepFragment;
import group.flowbird.mpp.fragments.epurse.EPurseTopUpFragment;

public final class CrashlyticsTaskAdapter implements DoubleFunction, DaemonRequest.Callback, SynchronizationGuard.CriticalSection, Continuation, ActivityResultCallback {

    public final Object target;

    // Selects which call onActivityResult makes on the target.
    public final int type;

    public CrashlyticsTaskAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Runs EventStore.cleanUp as the body of the critical section and returns its value as the
        // section's result.
        return ((EventStore) this.target).cleanUp();
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d10) {
        return Rgb.a((TransferParameters) this.target, d10);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Selectors 4, 5 and 6 pick the arrive-data, account-information and payment-step
        // handlers. Anything else, such as 0 or 7, goes to EPurseTopUpFragment, so a new case must
        // be added above default or those results will be routed there.
        switch (this.type) {
            case 4:
                BaseArriveDataFragment.onArriveDataActivityResult((BaseArriveDataFragment) this.target, (ActivityResult) obj);
                return;
            case 5:
                AccountInformationFragment.onAccountInformationActivityResult((AccountInformationFragment) this.target, (ActivityResult) obj);
                return;
            case 6:
                PaymentStepFragment.onPaymentStepActivityResult((PaymentStepFragment) this.target, (ActivityResult) obj);
                return;
            default:
                EPurseTopUpFragment.onTopUpActivityResult((EPurseTopUpFragment) this.target, (ActivityResult) obj);
                return;
        }
    }

    @Override // com.facebook.gamingservices.cloudgaming.DaemonRequest.Callback
    public final void onCompleted(GraphResponse response) {
        ContextChooseDialog.e((ContextChooseDialog) this.target, response);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Same shape as CategoryResultAdapter's continuation, but it passes the source to Utils.b
        // instead of Utils.a. The returned value becomes the chained task's result.
        return Utils.b((TaskCompletionSource) this.target, task);
    }
}
