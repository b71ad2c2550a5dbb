/*
 * Forwards a dialog button click by kind to either the payment summary warning dismiss handler or
 * the travel card popup handler. The handler receives the stored target, the dialog and the button
 * index.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.travel_card.TravelCardActiveFragment;
import group.flowbird.mpp.views.Popup;

/**
 * Class for onClick listeners of two dialogs one of PaymentSummary
 * and the other of TravelCardActive
 */
public final class PaymentTravelCardDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    /**
     * A PaymentSummaryFragment for kind 0 and a Popup for any other kind. The cast is made only
     * when a button is pressed.
     */
    public final Object target;

    public PaymentTravelCardDialogListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                PaymentSummaryFragment.onWarningDialogDismissClick((PaymentSummaryFragment) this.target, dialogInterface, which);
                return;
            default:
                TravelCardActiveFragment.onPopupDialogClick((Popup) this.target, dialogInterface, which);
                return;
        }
    }
}
