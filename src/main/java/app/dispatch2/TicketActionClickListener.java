/*
 * Sends a click to one of four handlers, selected by the code fixed at construction: a roadmap
 * row, auto-recharge settings, ticket extension, or service info. The two captured objects are
 * cast to the handler's parameter types and passed on with the clicked view.
 */
package app.dispatch2;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.model.PublicTransportRoadmapItemModel;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.roadmap.adapter.PublicTransportRoadmapViewHolder;

import group.flowbird.mpp.databinding.AutoRechargeSettingsFragmentBinding;
import group.flowbird.mpp.fragments.epurse.EPurseAutoTopUpFragment;
import group.flowbird.mpp.ticketActions.hourly.ExtendTicketAction;
import group.flowbird.mpp.ticketActions.hourly.ExtendTicketActionsData;
import group.flowbird.transit.fragment.services.TransfolioServiceInfoFragment;

public final class TicketActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public TicketActionClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            // Unlike the other roadmap listeners, code 0 here holds the model in first and the
            // view holder in second.
            PublicTransportRoadmapViewHolder.c((PublicTransportRoadmapItemModel) this.first, (PublicTransportRoadmapViewHolder) this.second, view);
        } else if (type == 1) {
            // Code 1 expects the auto-recharge settings binding, not the balance picker binding
            // that EPurseClickListener and PublicTransportClickListener pass.
            EPurseAutoTopUpFragment.onAutoRechargeClicked((EPurseAutoTopUpFragment) this.first, (AutoRechargeSettingsFragmentBinding) this.second, view);
        } else if (type == 2) {
            ExtendTicketAction.onExtendClick((ExtendTicketAction) this.first, (ExtendTicketActionsData) this.second, view);
        } else {
            TransfolioServiceInfoFragment.onServiceInfoClicked((Boolean) this.first, (TransfolioServiceInfoFragment) this.second, view);
        }
    }
}
