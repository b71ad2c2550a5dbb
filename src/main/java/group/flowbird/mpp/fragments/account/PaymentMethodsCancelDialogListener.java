/*
 * Stateless dialog listener that forwards every click to
 * BasePaymentMethodsRecyclerFragment.PaymentMethodsCancelHandler along with the dialog and button
 * index.
 */
package group.flowbird.mpp.fragments.account;

import android.content.DialogInterface;

public final class PaymentMethodsCancelDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BasePaymentMethodsRecyclerFragment.PaymentMethodsCancelHandler.onDialogButtonClick(dialogInterface, which);
    }
}
