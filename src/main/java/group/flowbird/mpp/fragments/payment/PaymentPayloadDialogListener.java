/*
 * Dialog click listener that holds two untyped objects and an int selector. On a click it casts
 * the objects to the types one of two handlers expects and calls that handler with them.
 */
package group.flowbird.mpp.fragments.payment;

import android.content.DialogInterface;

import group.flowbird.mpp.model.order.Order;
import group.flowbird.mpp.viewInitializers.ValidationCodeViewInitializer;

public final class PaymentPayloadDialogListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final Object id;
    public final int payload;

    public PaymentPayloadDialogListener(int payload, Object target, Object id) {
        this.payload = payload;
        this.target = target;
        this.id = id;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // A nonzero payload needs target to be a ValidationCodeViewInitializer and id an Order,
        // while 0 needs a BasePaymentTypeListFragment and a PaymentTypeUiModel. The casts run only
        // at click time, so a mismatched pair fails with ClassCastException then, not at
        // construction.
        if (this.payload != 0) {
            ValidationCodeViewInitializer.onValidationDialogClick((ValidationCodeViewInitializer) this.target, (Order) this.id, dialogInterface, which);
        } else {
            BasePaymentTypeListFragment.onConfirmSubmit((BasePaymentTypeListFragment) this.target, (PaymentTypeUiModel) this.id, dialogInterface, which);
        }
    }
}
