/*
 * Routes a click to one of several handlers, passing along the clicked view and a stored target
 * object. The integer given at construction picks the handler and decides what type the target is
 * cast to.
 */
package com.garlato.navitia.sdk.ui.journey.presentation.ui.roadmap;

import android.view.View;

import group.flowbird.mpp.fragments.account.AccountFacebookFragment;
import group.flowbird.mpp.fragments.account.ParkingEligibilityFragment;
import group.flowbird.mpp.fragments.account_setup.GASWarningFragment;
import group.flowbird.mpp.fragments.epurse.EPurseSettingsHelper;
import group.flowbird.mpp.fragments.offstreet.OffStreetPayForParkingFragment;
import group.flowbird.mpp.views.CustomBottomSheet;
import group.flowbird.transit.fragment.services.ServiceInfoLoginFragment;

import kotlin.jvm.functions.Function1;

// Shared click listener; the type selects which target handles the click.
public final class RoadmapClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 each pick a fixed handler; any other value, negative or above 6, falls to the
     * default branch.
     */
    public final int type;
    /**
     * Held as Object so that one class serves every branch. It must match the type the selected
     * branch casts to, or the click throws ClassCastException.
     */
    public final Object target;

    public RoadmapClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LineAlertSubscriptionDialog.handleClick((LineAlertSubscriptionDialog) this.target, view);
                return;
            case 1:
                AccountFacebookFragment.onUnlinkClick((AccountFacebookFragment) this.target, view);
                return;
            case 2:
                ParkingEligibilityFragment.handleClick((ParkingEligibilityFragment) this.target, view);
                return;
            case 3:
                GASWarningFragment.handleClick((GASWarningFragment) this.target, view);
                return;
            case 4:
                // Unlike the other branches, the view is passed first, and the target is treated
                // as a Function1 callback rather than a screen component.
                EPurseSettingsHelper.handleClick(view, (Function1) this.target);
                return;
            case 5:
                OffStreetPayForParkingFragment.handleClick((OffStreetPayForParkingFragment) this.target, view);
                return;
            case 6:
                CustomBottomSheet.handleClick((CustomBottomSheet) this.target, view);
                return;
            default:
                ServiceInfoLoginFragment.handleClick((ServiceInfoLoginFragment) this.target, view);
                return;
        }
    }
}
