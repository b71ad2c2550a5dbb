/*
 * View click listener that forwards each click, with a stored Kotlin Function1, to
 * AddVehicleFragment.AddVehicleClickHandler.
 */
package group.flowbird.mpp.fragments.account.vehicle;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class VehicleClickListener implements View.OnClickListener {

    public final Function1 callback;

    public VehicleClickListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        AddVehicleFragment.AddVehicleClickHandler.onViewClick(view, this.callback);
    }
}
