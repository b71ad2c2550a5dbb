/*
 * Routes a click to one of eight fragment or dialog handlers, chosen by an integer code fixed at
 * construction, so one listener class can serve many screens. The constructor stores the target
 * and the code. onClick casts the target to the type the selected handler expects and passes it on
 * with the clicked view. Each code must be paired with a matching target type, or the cast throws
 * ClassCastException when the click arrives.
 */
package app.args;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.ridesharing.RidesharingFragment;

import group.flowbird.mpp.fragments.BaseParkingMapFragment;
import group.flowbird.mpp.fragments.account_setup.GASWarningFragment;
import group.flowbird.mpp.fragments.creditCard.CreditCardFragment;
import group.flowbird.mpp.fragments.offstreet.AddressSearchFragment;
import group.flowbird.mpp.fragments.vehicles.UpdatePlateVehicleListFragment;
import group.flowbird.transit.fragment.TransitProposalFragment;
import group.flowbird.transit.fragment.dialog.BottomSheetActivationDialog;

import kotlin.jvm.functions.Function0;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Handler selector: codes 0 to 6 each pick one handler, and every other value, negative ones
     * included, falls through to the default case.
     */
    public final int type;
    /**
     * Owner of the handler, cast in onClick; for code 1 it must be a Function0 callback rather
     * than a fragment.
     */
    public final Object target;

    /**
     * Takes the target first and the code second, unlike AccountClickListener, which takes the
     * code first.
     */
    public FragmentClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                RidesharingFragment.b((RidesharingFragment) target, view);
                return;
            case 1:
                BaseParkingMapFragment.onMapButtonClicked(view, (Function0) target);
                return;
            case 2:
                GASWarningFragment.onWarningButtonClicked((GASWarningFragment) target, view);
                return;
            case 3:
                CreditCardFragment.onCreditCardButtonClicked((CreditCardFragment) target, view);
                return;
            case 4:
                AddressSearchFragment.onAddressSearchButtonClicked((AddressSearchFragment) target, view);
                return;
            case 5:
                UpdatePlateVehicleListFragment.onVehicleListButtonClicked((UpdatePlateVehicleListFragment) target, view);
                return;
            case 6:
                TransitProposalFragment.onProposalButtonClicked((TransitProposalFragment) target, view);
                return;
            // Codes 7 and above and all negative codes reach this branch, so a code of 9 with a
            // BottomSheetActivationDialog target behaves exactly like 7.
            default:
                BottomSheetActivationDialog.onActivationButtonClicked((BottomSheetActivationDialog) target, view);
                return;
        }
    }
}
