/*
 * Dispatches a click to one of ten static handlers according to a type fixed at construction. Each
 * handler receives the stored target, cast to its own fragment or dialog class, plus the clicked
 * view. The target field is declared as View.OnCreateContextMenuListener, so whatever object is
 * stored for any of the ten types has to implement that interface. Because the cast is deferred to
 * onClick, a mismatch between type and target class throws ClassCastException only when the view
 * is tapped.
 */
package app.callbacks2;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.roadmap.LineAlertSubscriptionDialog;

import group.flowbird.mpp.fragments.BaseParkingMapFragment;
import group.flowbird.mpp.fragments.NewEmailVerificationFragment;
import group.flowbird.mpp.fragments.account.BasePaymentMethodsRecyclerFragment;
import group.flowbird.mpp.fragments.account.ParkingEligibilityFragment;
import group.flowbird.mpp.fragments.account_setup.GASWarningFragment;
import group.flowbird.mpp.fragments.offstreet.OffStreetPayForParkingFragment;
import group.flowbird.transit.fragment.dialog.BottomSheetActivationDialog;
import group.flowbird.transit.fragment.services.AbstractRegistrationServiceFragment;

// Shared click listener; the type selects which handler receives the captured fragment or dialog.
public final class ContextMenuClickListener implements View.OnClickListener {
    public final int type;
    public final View.OnCreateContextMenuListener target;

    public ContextMenuClickListener(View.OnCreateContextMenuListener target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                JourneysFragment.C((JourneysFragment) this.target, view);
                return;
            case 1:
                LineAlertSubscriptionDialog.a((LineAlertSubscriptionDialog) this.target, view);
                return;
            case 2:
                BaseParkingMapFragment.onMapButtonClick((BaseParkingMapFragment) this.target, view);
                return;
            case 3:
                NewEmailVerificationFragment.onVerifyEmailClick((NewEmailVerificationFragment) this.target, view);
                return;
            case 4:
                BasePaymentMethodsRecyclerFragment.onAddPaymentMethodClick((BasePaymentMethodsRecyclerFragment) this.target, view);
                return;
            case 5:
                ParkingEligibilityFragment.onEligibilityClick((ParkingEligibilityFragment) this.target, view);
                return;
            case 6:
                // GASWarningFragment and BottomSheetActivationDialog also have handlers in
                // CallbackClickListener (continue and activate). Here, types 6 and 8 route to
                // their cancel and dismiss handlers, so the listener class decides which handler
                // runs as well as the type.
                GASWarningFragment.onCancelClick((GASWarningFragment) this.target, view);
                return;
            case 7:
                OffStreetPayForParkingFragment.onPayClick((OffStreetPayForParkingFragment) this.target, view);
                return;
            case 8:
                BottomSheetActivationDialog.onDismissClick((BottomSheetActivationDialog) this.target, view);
                return;
            // Every type not in 0 to 8, negatives included, goes to handleRegisterClick with the
            // target cast to AbstractRegistrationServiceFragment.
            default:
                AbstractRegistrationServiceFragment.handleRegisterClick((AbstractRegistrationServiceFragment) this.target, view);
                return;
        }
    }
}
