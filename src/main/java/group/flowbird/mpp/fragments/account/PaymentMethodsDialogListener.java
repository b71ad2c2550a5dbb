/*
 * Stateless dialog listener that forwards every click to
 * BasePaymentMethodsRecyclerFragment.PaymentMethodsDialogHandler along with the dialog and button
 * index.
 */
package group.flowbird.mpp.fragments.account;

import android.content.DialogInterface;

public final class PaymentMethodsDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BasePaymentMethodsRecyclerFragment.PaymentMethodsDialogHandler.onDialogButtonClick(dialogInterface, which);
    }
}
