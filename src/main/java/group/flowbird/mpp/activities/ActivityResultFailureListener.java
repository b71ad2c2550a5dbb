/*
 * Serves both as an activity-result callback and as a task failure listener, forwarding each event
 * to a static handler together with the stored target. Results are routed by kind: 0 goes to the
 * login handler and any other value to the phone-number handler. Failures ignore kind.
 */
package group.flowbird.mpp.activities;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;

import group.flowbird.mpp.fragments.account.ModifyPhoneNumberFragment;
import group.flowbird.mpp.helpers.GooglePlacesApiHelper;

public final class ActivityResultFailureListener implements ActivityResultCallback, OnFailureListener {

    /** Selects which handler onActivityResult dispatches to. */
    public final int kind;
    public final Object target;

    public ActivityResultFailureListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Both branches cast result to ActivityResult, so this callback fits only launchers that
        // deliver that type.
        switch (this.kind) {
            case 0:
                LoginActivity.onLoginActivityResult((LoginActivity) this.target, (ActivityResult) result);
                return;
            default:
                ModifyPhoneNumberFragment.onPhoneActivityResult((ModifyPhoneNumberFragment) this.target, (ActivityResult) result);
                return;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Kind plays no part here, so target must be a GooglePlacesApiHelper.OnFailureListener
        // whenever this object is registered for failures.
        GooglePlacesApiHelper.notifyFailure((GooglePlacesApiHelper.OnFailureListener) this.target, exc);
    }
}
