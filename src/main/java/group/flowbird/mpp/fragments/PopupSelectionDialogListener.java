/*
 * Forwards a dialog button click by kind to either a verification code popup handler or the
 * country selection handler. The handler gets the stored target and value along with the dialog
 * and button index.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

import group.flowbird.mpp.holders.CountryHolder;
import group.flowbird.mpp.views.Popup;

/**
 * Dialog click listener for a VerificationCodeFragment popup
 * and for the country selection of BaseSelectionFragment
 */
public final class PopupSelectionDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    /**
     * A Popup for kind 0, and a BaseSelectionFragment for any other kind.
     */
    public final Object target;
    /**
     * A String for kind 0 and a CountryHolder otherwise. Both fields are cast when the button is
     * pressed, so a mismatch throws ClassCastException then.
     */
    public final Object value;

    public PopupSelectionDialogListener(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                VerificationCodeFragment$onViewCreated$4.onPopupClick((Popup) this.target, (String) this.value, dialogInterface, which);
                return;
            default:
                BaseSelectionFragment.onCountryDialogClick((BaseSelectionFragment) this.target, (CountryHolder) this.value, dialogInterface, which);
                return;
        }
    }
}
