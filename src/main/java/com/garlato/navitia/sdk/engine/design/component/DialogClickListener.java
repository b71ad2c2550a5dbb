/*
 * Maps one int kind to one of ten static click handlers on dialog and fragment classes, passing
 * the stored target and the clicked view. The constructor takes (target, kind), the reverse of the
 * argument order ActionClickListener uses. Each branch casts target down from
 * View.OnCreateContextMenuListener to its own concrete class. No branch shares state with another.
 */
package com.garlato.navitia.sdk.engine.design.component;

import android.view.View;

import group.flowbird.mpp.dialogs.PaymentGuidingDialog;
import group.flowbird.mpp.fragments.CongratulationFragment;
import group.flowbird.mpp.fragments.account.productOrder.SelectOrderVolumeFragment;
import group.flowbird.mpp.fragments.account_setup.PaymentStepFragment;
import group.flowbird.mpp.fragments.epurse.EPurseTopUpFragment;
import group.flowbird.mpp.fragments.offstreet.OffStreetPayForParkingFragment;
import group.flowbird.mpp.fragments.tickets.history.BaseHistoryTicketSearchFragment;
import group.flowbird.mpp.fragments.zone_code.ChangeZoneCodeFragment;
import group.flowbird.transit.fragment.dialog.ConfirmationDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as the common supertype the constructor accepts, so a target of any listed class fits.
     * Correctness depends on the caller pairing each kind with the matching class. For example,
     * kind 5 needs an EPurseTopUpFragment, or the cast fails at click time.
     */
    public final View.OnCreateContextMenuListener target;

    public DialogClickListener(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        // Kinds 0 through 8 are matched explicitly. Renumbering a case changes which handler every
        // existing caller reaches.
        switch (kind) {
            case 0:
                CustomDialog.handleClick((CustomDialog) target, view);
                break;
            case 1:
                PaymentGuidingDialog.handleClick((PaymentGuidingDialog) target, view);
                break;
            case 2:
                CongratulationFragment.handleClick((CongratulationFragment) target, view);
                break;
            case 3:
                SelectOrderVolumeFragment.handleClick((SelectOrderVolumeFragment) target, view);
                break;
            case 4:
                PaymentStepFragment.handleClick((PaymentStepFragment) target, view);
                break;
            case 5:
                EPurseTopUpFragment.handleClick((EPurseTopUpFragment) target, view);
                break;
            case 6:
                OffStreetPayForParkingFragment.handleClick((OffStreetPayForParkingFragment) target, view);
                break;
            case 7:
                BaseHistoryTicketSearchFragment.handleClick((BaseHistoryTicketSearchFragment) target, view);
                break;
            case 8:
                ChangeZoneCodeFragment.handleClick((ChangeZoneCodeFragment) target, view);
                break;

            // Every value outside 0 to 8, such as 9, 42 or -1, falls through to
            // ConfirmationDialog. A mistyped kind therefore surfaces as a ClassCastException
            // rather than as an ignored click.
            default:
                ConfirmationDialog.handleClick((ConfirmationDialog) target, view);
                break;
        }
    }
}
