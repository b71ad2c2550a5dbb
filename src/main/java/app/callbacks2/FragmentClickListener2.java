/*
 * Calls one of three static handlers chosen by an if-else chain on a type fixed at construction.
 * It passes the two stored values after casting them, then the clicked view. Only 0 and 1 are
 * tested explicitly; every other value, negative included, reaches the volume item handler.
 */
package app.callbacks2;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;

import group.flowbird.mpp.activities.AbstractActivity;
import group.flowbird.mpp.fragments.ParkingMapFragment;
import group.flowbird.mpp.fragments.account.productOrder.SelectOrderVolumeFragment;

// Shared click listener; the type selects which handler receives the two captured values.
public final class FragmentClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public FragmentClickListener2(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            JourneysFragment.d((JourneysFragment) this.target, (AppCompatImageView) this.argument, view);
        } else if (i == 1) {
            // Here the target slot holds the activity and the argument slot holds the fragment,
            // the reverse of the other branches.
            ParkingMapFragment.onScanQrClick((AbstractActivity) this.target, (ParkingMapFragment) this.argument, view);
        } else {
            SelectOrderVolumeFragment.onVolumeItemClick((SelectOrderVolumeFragment) this.target, (MenuItem) this.argument, view);
        }
    }
}
