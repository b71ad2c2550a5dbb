/*
 * Forwards a dialog button click to a static handler in one of four screens, chosen by an integer
 * mode set once in the constructor. The untyped target is cast to the handler's expected type, so
 * the caller decides both the mode and the target kind. The dialog and the pressed button index
 * pass through unchanged.
 */
package group.flowbird.mpp.fragments.account;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.epurse.EPurseAutoTopUpFragment;
import group.flowbird.mpp.fragments.thank_you.BaseThankYouFragment;
import group.flowbird.transit.fragment.scanner.TransitQrScannerFragment;

import kotlin.jvm.functions.Function0;

public final class AccountDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object target;

    public AccountDialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        Object obj = this.target;
        // Modes 0, 1 and 2 each need the matching fragment as target. Every other value, including
        // negatives, reaches the default branch, which expects a Kotlin Function0 rather than a
        // fragment. A mismatched target throws ClassCastException only when the button is clicked.
        switch (mode) {
            case 0:
                MyPersonalDataFragment.onDialogButtonClick((MyPersonalDataFragment) obj, dialogInterface, which);
                return;
            case 1:
                EPurseAutoTopUpFragment.onDialogButtonClick((EPurseAutoTopUpFragment) obj, dialogInterface, which);
                return;
            case 2:
                BaseThankYouFragment.onDialogButtonClick((BaseThankYouFragment) obj, dialogInterface, which);
                return;
            default:
                TransitQrScannerFragment.onDialogButtonClick((Function0) obj, dialogInterface, which);
                return;
        }
    }
}
