/*
 * Dispatches a dialog button click to one of five static handlers chosen by kind, handing over two
 * stored objects plus the dialog and the button index. The first constructor takes kind
 * explicitly, while the second fixes kind at 4 for the activity-and-text case.
 */
package group.flowbird.mpp.activities;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import group.flowbird.mpp.dialogs.WebPosDetailsDialog;
import group.flowbird.mpp.fragments.BaseArriveDataFragment;
import group.flowbird.mpp.fragments.creditCard.PCardRegistrationFragment;
import group.flowbird.mpp.model.customer.CustomerModel;
import group.flowbird.mpp.utils.ParkeonUtils;

public final class CompositeDialogClickListener implements DialogInterface.OnClickListener {

    /** Selects which handler onClick dispatches to. */
    public final int kind;
    public final Object first;
    public final Object second;

    public CompositeDialogClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Argument order is not uniform. Kinds 0 and 4 both hold a String in first, but kind 0
        // passes first before second, while the default branch passes second, an AbstractActivity,
        // ahead of the String.
        switch (this.kind) {
            case 0:
                SplashActivity.onTextDialogClick((String) this.first, (SplashActivity) this.second, dialogInterface, which);
                return;
            case 1:
                // Kinds 1 to 3 each keep the owning dialog or fragment in first and the object it
                // acts on in second.
                WebPosDetailsDialog.onDetailsDialogClick((WebPosDetailsDialog) this.first, (AbstractActivity) this.second, dialogInterface, which);
                return;
            case 2:
                BaseArriveDataFragment.onArriveDialogClick((BaseArriveDataFragment) this.first, (FragmentActivity) this.second, dialogInterface, which);
                return;
            case 3:
                PCardRegistrationFragment.onCustomerDialogClick((PCardRegistrationFragment) this.first, (CustomerModel) this.second, dialogInterface, which);
                return;
            default:
                ParkeonUtils.onActivityTextDialogClick((AbstractActivity) this.second, (String) this.first, dialogInterface, which);
                return;
        }
    }

    /**
     * Kind 4 has no case label and reaches the default branch. Any other unmatched value does too,
     * so such instances must likewise store an AbstractActivity in second and a String in first.
     */
    public CompositeDialogClickListener(AbstractActivity abstractActivity, String str) {
        this.kind = 4;
        this.second = abstractActivity;
        this.first = str;
    }
}
