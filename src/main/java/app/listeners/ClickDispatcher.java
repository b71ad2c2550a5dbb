/*
 * Lets one View.OnClickListener type serve eleven click actions, chosen by the int mode fixed at
 * construction. The single stored target is cast inside onClick to the type that the chosen static
 * handler needs, and the handler also gets the clicked view. Modes 0 through 9 each have a case,
 * and 10 or any other value reaches the ServiceInfoLoginFragment handler.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.guidance.GuidanceFragment;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.roadmap.LineAlertSubscriptionResultDialog;

import group.flowbird.mpp.activities.AbstractActivity;
import group.flowbird.mpp.fragments.account.AccountFacebookFragment;
import group.flowbird.mpp.fragments.account.ParkingEligibilityFragment;
import group.flowbird.mpp.fragments.account_setup.PaymentStepFragment;
import group.flowbird.mpp.fragments.epurse.EPurseSettingsHelper;
import group.flowbird.mpp.fragments.offstreet.OffStreetPayForParkingFragment;
import group.flowbird.mpp.fragments.registration.BasePrivateRegistrationFragment;
import group.flowbird.mpp.views.CustomBottomSheet;
import group.flowbird.transit.fragment.services.ServiceInfoLoginFragment;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Final and unchecked. It must agree with target's runtime type, or the cast in onClick throws
     * ClassCastException when a click arrives.
     */
    public final int mode;
    public final Object target;

    public ClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // For example, mode 7 with an OffStreetPayForParkingFragment target calls that fragment's
        // onPrimaryButtonClick on each click.
        switch (mode) {
            case 0:
                GuidanceFragment.h((GuidanceFragment) target, v);
                break;
            case 1:
                LineAlertSubscriptionResultDialog.a((LineAlertSubscriptionResultDialog) target, v);
                break;
            case 2:
                // Only an AppCompatActivity is required here. The call goes through
                // AbstractActivity's companion rather than an instance.
                AbstractActivity.Companion.handleViewClick((AppCompatActivity) target, v);
                break;
            case 3:
                AccountFacebookFragment.onLinkClick((AccountFacebookFragment) target, v);
                break;
            case 4:
                ParkingEligibilityFragment.onPrimaryButtonClick((ParkingEligibilityFragment) target, v);
                break;
            case 5:
                PaymentStepFragment.onPaymentStepClick((PaymentStepFragment) target, v);
                break;
            case 6:
                // The target is a Function1, and the view is passed before it.
                EPurseSettingsHelper.onSettingsViewClick(v, (Function1) target);
                break;
            case 7:
                OffStreetPayForParkingFragment.onPrimaryButtonClick((OffStreetPayForParkingFragment) target, v);
                break;
            case 8:
                BasePrivateRegistrationFragment.onRegistrationClick((BasePrivateRegistrationFragment) target, v);
                break;
            case 9:
                CustomBottomSheet.onSheetClick((CustomBottomSheet) target, v);
                break;
            default:
                ServiceInfoLoginFragment.onPrimaryButtonClick((ServiceInfoLoginFragment) target, v);
                break;
        }
    }
}
