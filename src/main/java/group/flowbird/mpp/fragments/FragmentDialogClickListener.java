/*
 * Dispatches dialog button clicks to one of four static handlers chosen by kind, giving each the
 * stored target cast to its expected type plus the dialog and button index. Kinds 0, 1 and 2
 * select the verification code, new password and payment methods handlers; every other value
 * selects the ticket activation handler.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.account.BasePaymentMethodsRecyclerFragment;
import group.flowbird.transit.fragment.dialog.ConfirmTicketActivation;

import kotlin.jvm.functions.Function1;

/**
 * Dialog click listener dispatching to one of four handlers selected by kind
 */
public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    /**
     * Must match kind: the verification fragment, the password fragment, the payment methods
     * fragment, or a Function1. A mismatch throws ClassCastException when the button is pressed.
     */
    public final Object target;

    public FragmentDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                BaseVerificationCodeFragment.onDialogClick((BaseVerificationCodeFragment) this.target, dialogInterface, which);
                return;
            case 1:
                NewPasswordFragment.onPasswordDialogClick((NewPasswordFragment) this.target, dialogInterface, which);
                return;
            case 2:
                BasePaymentMethodsRecyclerFragment.onPaymentMethodDialogClick((BasePaymentMethodsRecyclerFragment) this.target, dialogInterface, which);
                return;
            default:
                ConfirmTicketActivation.onActivationDialogClick((Function1) this.target, dialogInterface, which);
                return;
        }
    }
}
