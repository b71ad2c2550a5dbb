/*
 * Forwards dialog button clicks to one of three handlers chosen by kind, passing the stored
 * target, the dialog and the button index.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.account.ModifyEmailFragment;
import group.flowbird.mpp.fragments.account.vehicle.AddVehicleFragment;

import kotlin.jvm.functions.Function0;

/**
 * Dialog click listener for dialogs of LoginFragment,
 * AddVehicleFragment and ModifyEmailFragment
 */
public final class LoginVehicleEmailDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    /**
     * Kinds 0 and 1 both expect a Function0, for the login handler and the add vehicle companion
     * handler respectively. Any other kind expects a ModifyEmailFragment, and a wrong type fails
     * with ClassCastException on click.
     */
    public final Object target;

    public LoginVehicleEmailDialogListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                LoginFragment.onAlertClickInvoke((Function0) this.target, dialogInterface, which);
                return;
            case 1:
                AddVehicleFragment.Companion.onVehicleDialogClick((Function0) this.target, dialogInterface, which);
                return;
            default:
                ModifyEmailFragment.onEmailDialogClick((ModifyEmailFragment) this.target, dialogInterface, which);
                return;
        }
    }
}
