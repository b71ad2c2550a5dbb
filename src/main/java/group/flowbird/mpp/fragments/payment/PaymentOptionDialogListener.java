/*
 * Dialog click listener that sends each click to one of three static handlers, chosen by the id
 * given at construction, with the dialog and button index passed through unchanged.
 */
package group.flowbird.mpp.fragments.payment;

import android.content.DialogInterface;

import group.flowbird.mpp.parking.presentation.ParkingBehaviourKt;
import group.flowbird.transit.fragment.services.ThirdPartyAccountFragment;

public final class PaymentOptionDialogListener implements DialogInterface.OnClickListener {
    public final int id;

    public PaymentOptionDialogListener(int id) {
        this.id = id;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only 0 and 1 have their own cases; every other value, for example 2 or -1, falls to the
        // third-party account handler.
        switch (this.id) {
            case 0:
                BasePaymentTypeListFragment.onDismissDialog(dialogInterface, which);
                return;
            case 1:
                ParkingBehaviourKt.onParkingAlertClick(dialogInterface, which);
                return;
            default:
                ThirdPartyAccountFragment.onAccountDialogClick(dialogInterface, which);
                return;
        }
    }
}
