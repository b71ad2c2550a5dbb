/*
 * Dialog click listener that captures a payment-methods fragment and a boolean when it is built.
 * It replays both with every click to the fragment's PaymentMethodsConfirmHandler.
 */
package group.flowbird.mpp.fragments.account;

import android.content.DialogInterface;

public final class PaymentMethodsFlagDialogListener implements DialogInterface.OnClickListener {

    public final boolean flag;
    public final BasePaymentMethodsRecyclerFragment owner;

    public PaymentMethodsFlagDialogListener(BasePaymentMethodsRecyclerFragment owner, boolean flag) {
        this.flag = flag;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The flag comes first and the owner second, in the order the handler's signature
        // declares.
        BasePaymentMethodsRecyclerFragment.PaymentMethodsConfirmHandler.onDialogButtonClick(this.flag, this.owner, dialogInterface, which);
    }
}
