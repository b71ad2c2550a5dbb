/*
 * Dialog click listener holding an untyped target and an int selector; on a click it casts the
 * target and passes it, with the dialog and button index, to one of two handlers.
 */
package group.flowbird.mpp.fragments.payment;

import android.content.DialogInterface;

import group.flowbird.transit.fragment.scanner.TransitQrScannerActivity;

public final class PaymentTargetDialogListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int id;

    public PaymentTargetDialogListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // A nonzero id needs a TransitQrScannerActivity target and 0 needs a
        // BasePaymentTypeListFragment; any other target type throws ClassCastException on click.
        if (this.id != 0) {
            TransitQrScannerActivity.onScannerDialogClick((TransitQrScannerActivity) this.target, dialogInterface, which);
        } else {
            BasePaymentTypeListFragment.onDismissAndGoBackListener((BasePaymentTypeListFragment) this.target, dialogInterface, which);
        }
    }
}
