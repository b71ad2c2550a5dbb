/*
 * Dispatches a click with two captured objects to a public transport roadmap row, a confirmation
 * message tap, or an e-purse balance picker item, chosen by the construction code. onClick casts
 * first and second to the types the chosen handler needs.
 */
package app.dispatch2;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.model.PublicTransportRoadmapItemModel;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.roadmap.adapter.PublicTransportRoadmapViewHolder;

import group.flowbird.mpp.activities.AbstractActivity;
import group.flowbird.mpp.databinding.EpurseBalancePickerBinding;
import group.flowbird.mpp.fragments.confirmation.BaseConfirmationFragment;
import group.flowbird.mpp.fragments.epurse.EPurseAutoTopUpFragment;

public final class EPurseClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public EPurseClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            // For code 0, the model sits in second and the view holder in first, the reverse of
            // the order in which the handler takes them.
            PublicTransportRoadmapViewHolder.b((PublicTransportRoadmapItemModel) this.second, (PublicTransportRoadmapViewHolder) this.first, view);
        } else if (type == 1) {
            // Code 1 expects a String in second.
            BaseConfirmationFragment.onMessageClicked((AbstractActivity) this.first, (String) this.second, view);
        } else {
            EPurseAutoTopUpFragment.onBalancePickerItemClicked((EPurseAutoTopUpFragment) this.first, (EpurseBalancePickerBinding) this.second, view);
        }
    }
}
