/*
 * Calls one of two static handlers depending on whether the type fixed at construction is zero. It
 * passes the stored fragment, the stored view cast to that handler's widget class, and the clicked
 * view.
 */
package app.callbacks2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;

import group.flowbird.mpp.fragments.account.vehicle.AddVehicleFragment;
import group.flowbird.mpp.views.viewFields.FlagInputLayout;

// Shared click listener; the type selects which handler receives the fragment and its view.
public final class VehicleClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment target;
    /**
     * Typed as View, so both branches receive a widget; type 0 casts it to AppCompatImageView and
     * every other type casts it to FlagInputLayout.
     */
    public final View argument;

    public VehicleClickListener(Fragment target, View argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            JourneysFragment.A((JourneysFragment) this.target, (AppCompatImageView) this.argument, view);
        } else {
            AddVehicleFragment.onRegisterationNumberHintClicked((AddVehicleFragment) this.target, (FlagInputLayout) this.argument, view);
        }
    }
}
