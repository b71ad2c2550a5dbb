/*
 * Forwards a dialog button click to the splash handler when kind is 0 and to the parking handler
 * otherwise, passing the stored target, the dialog and the button index.
 */
package group.flowbird.mpp.activities;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.parking.BaseParkingCurrentsFragment;
import group.flowbird.mpp.views.Popup;

public final class PopupDialogClickListener implements DialogInterface.OnClickListener {

    /** Selects which handler onClick dispatches to. */
    public final int kind;
    public final Object target;

    public PopupDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                SplashActivity.onDialogClick((SplashActivity) this.target, dialogInterface, which);
                return;
            default:
                // Here target is used as a Popup rather than a fragment, so the caller supplies
                // the popup itself.
                BaseParkingCurrentsFragment.onPopupDialogClick((Popup) this.target, dialogInterface, which);
                return;
        }
    }
}
