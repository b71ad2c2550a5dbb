/*
 * Routes a dialog button click by kind to the verification code activity dialog handler or the
 * message sent handler. The stored target and value are cast per case and passed along with the
 * dialog and button index.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import group.flowbird.mpp.activities.MessageSentActivity;

/**
 * Dialog click listener for BaseVerificationCodeFragment and MessageSentFragment dialogs
 */
public final class VerificationDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    /**
     * A BaseVerificationCodeFragment for kind 0, and a MessageSentActivity for any other kind.
     */
    public final Object target;

    /**
     * A FragmentActivity for kind 0; for any other kind, a String handed to MessageSentFragment
     * along with the target.
     */
    public final Object value;

    public VerificationDialogClickListener(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                BaseVerificationCodeFragment.onActivityDialogClick((BaseVerificationCodeFragment) this.target, (FragmentActivity) this.value, dialogInterface, which);
                return;
            default:
                MessageSentFragment.onMessageDialogClick((MessageSentActivity) this.target, (String) this.value, dialogInterface, which);
                return;
        }
    }
}
