/*
 * Holds no state apart from kind. Sends each dialog button click either to the arrive view
 * holder's dialog handler or to the extend ticket dialog handler, passing the dialog and button
 * index unchanged.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.payment.offstreet.arrive.ExtendArriveTicket;

/**
 * Class for onClick listeners of two dialogs in AbstractParkingsFragment and ExtendArriveTicket
 */
public final class ArriveExtendDialogListener implements DialogInterface.OnClickListener {

    /**
     * Only 0 picks the arrive view holder; any other value picks ExtendArriveTicket.
     */
    public final int kind;

    public ArriveExtendDialogListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                AbstractParkingsFragment.ArriveViewHolder.onArriveDialogClick(dialogInterface, which);
                return;
            default:
                ExtendArriveTicket.onExtendDialogClick(dialogInterface, which);
                return;
        }
    }
}
