/*
 * Dialog click listener that passes every click, with its dialog and button index, to
 * BasePaymentTypeListFragment.onDismissDialogOnly.
 */
package group.flowbird.mpp.fragments.payment;

import android.content.DialogInterface;

public final class PaymentDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        BasePaymentTypeListFragment.onDismissDialogOnly(dialogInterface, which);
    }
}
