/*
 * Routes a view click to one of four handlers chosen by kind. Target and argument are cast to that
 * handler's types and passed along with the clicked View. Kind 0 goes to EvOutletViewHolder, 1 to
 * the ongoing-parking handler, 2 to TravelCardActiveFragment, and any other value to
 * ValidationCodeViewInitializer.
 */
package app.ui.click;

import android.view.View;
import android.widget.ImageView;

import group.flowbird.mpp.adapters.EvOutletViewHolder;
import group.flowbird.mpp.databinding.TravelCardActiveFragmentBinding;
import group.flowbird.mpp.fragments.AbstractParkingsFragment;
import group.flowbird.mpp.fragments.travel_card.TravelCardActiveFragment;
import group.flowbird.mpp.model.offstreet.models.OngoingParkingViewData;
import group.flowbird.mpp.model.pojo.map.pos.ChargingPoint;
import group.flowbird.mpp.viewInitializers.ValidationCodeViewInitializer;

public final class EvOutletClickListener implements View.OnClickListener {
    // Selects which handler onClick() forwards to.
    public final int kind;
    public final Object target;
    /**
     * Must match kind: a ChargingPoint for kind 0, OngoingParkingViewData for 1,
     * TravelCardActiveFragmentBinding for 2.
     */
    public final Object argument;

    public EvOutletClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int kind1 = kind;
        Object argument1 = argument;
        Object target1 = target;
        switch (kind1) {
            case 0:
                EvOutletViewHolder.handleClick((EvOutletViewHolder) target1, (ChargingPoint) argument1, view);
                return;
            case 1:
                // Although the handler sits on AbstractParkingViewHolder, target must be the
                // AbstractParkingsFragment itself.
                AbstractParkingsFragment.AbstractParkingViewHolder.onOngoingParkingClick((AbstractParkingsFragment) target1, (OngoingParkingViewData) argument1, view);
                return;
            case 2:
                TravelCardActiveFragment.onTravelCardViewClick((TravelCardActiveFragment) target1, (TravelCardActiveFragmentBinding) argument1, view);
                return;
            // Unexpected kinds such as 7 also land here. Target is cast to ImageView and argument
            // to ValidationCodeViewInitializer, the reverse of the owner-first order in the other
            // branches.
            default:
                ValidationCodeViewInitializer.onValidationCodeImageClick((ImageView) target1, (ValidationCodeViewInitializer) argument1, view);
        }
    }
}
