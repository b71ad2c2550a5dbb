/*
 * Picks one of five click handlers by the stored code: a roadmap row, a parking search result row,
 * the login button, the e-purse balance picker, or a bottom sheet label. Each branch casts first
 * and second to its handler's parameter types and passes the clicked view last. A mismatched pair
 * therefore fails only when the click arrives.
 */
package app.dispatch2;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.model.PublicTransportRoadmapItemModel;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.roadmap.adapter.PublicTransportRoadmapViewHolder;

import group.flowbird.mpp.activities.LoginActivity;
import group.flowbird.mpp.adapters.ParkingSearchAdapter;
import group.flowbird.mpp.databinding.EpurseBalancePickerBinding;
import group.flowbird.mpp.fragments.LoginFragment;
import group.flowbird.mpp.fragments.epurse.EPurseAutoTopUpFragment;
import group.flowbird.mpp.translation.model.MTextView;
import group.flowbird.mpp.views.BottomSheetControlsView;

public final class PublicTransportClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * For example, code 2 must be built with a LoginFragment first and a LoginActivity second;
     * swapping them throws ClassCastException on click.
     */
    public PublicTransportClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            PublicTransportRoadmapViewHolder.a((PublicTransportRoadmapItemModel) this.first, (PublicTransportRoadmapViewHolder) this.second, view);
        } else if (type == 1) {
            // Code 1 expects the adapter together with one of its own PosViewHolder rows.
            ParkingSearchAdapter.PosViewHolder.onPosHolderClicked((ParkingSearchAdapter) this.first, (ParkingSearchAdapter.PosViewHolder) this.second, view);
        } else if (type == 2) {
            LoginFragment.onLoginClicked((LoginFragment) this.first, (LoginActivity) this.second, view);
        } else if (type == 3) {
            EPurseAutoTopUpFragment.onBalancePickerClicked((EPurseAutoTopUpFragment) this.first, (EpurseBalancePickerBinding) this.second, view);
        } else {
            BottomSheetControlsView.onLabelClicked((MTextView) this.first, (BottomSheetControlsView) this.second, view);
        }
    }
}
