/*
 * Routes a view click to one of two static handlers, chosen by the mode fixed at construction,
 * passing along the stored target, the view holder and the clicked view. Mode 0 treats them as a
 * guidance item model and a pager view holder; any other value sends them to the ticket cart's
 * secondary-button handler.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlato.navitia.sdk.ui.journey.presentation.model.PublicTransportGuidanceItemModel;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.guidance.adapter.PublicTransportGuidancePagerViewHolder;

import group.flowbird.transit.fragment.TransitTicketBuyPassCartFragment;

public final class GuidanceViewHolderClickListener implements View.OnClickListener {

    /**
     * Every value except 0 takes the default branch. Each mode must be paired with matching target
     * and holder types, or the casts in onClick throw ClassCastException when the click happens,
     * not at construction.
     */
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final Object target;

    public GuidanceViewHolderClickListener(Object target, RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                PublicTransportGuidancePagerViewHolder.a((PublicTransportGuidanceItemModel) target, (PublicTransportGuidancePagerViewHolder) holder, v);
                break;
            default:
                TransitTicketBuyPassCartFragment.TicketToBuy.onSecondaryButtonClick((TransitTicketBuyPassCartFragment) target, (TransitTicketBuyPassCartFragment.TicketToBuy) holder, v);
                break;
        }
    }
}
