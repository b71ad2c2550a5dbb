/*
 * Dispatches a click to a car roadmap row, a parking point-of-sale entry, an invoice history menu
 * item, a confirmation screen button, or a bottom sheet text, chosen by the code given at
 * construction. Each branch casts the two stored objects to its handler's types and adds the
 * clicked view.
 */
package app.dispatch2;

import android.view.MenuItem;
import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.model.CarRoadmapItemModel;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.roadmap.adapter.CarRoadmapViewHolder;

import group.flowbird.mpp.activities.AbstractActivity;
import group.flowbird.mpp.activities.MainActivity;
import group.flowbird.mpp.adapters.ParkingSearchAdapter;
import group.flowbird.mpp.fragments.account.invoice.InvoiceHistorySearchFragment;
import group.flowbird.mpp.fragments.confirmation.BaseConfirmationFragment;
import group.flowbird.mpp.model.pojo.map.pos.Pos;
import group.flowbird.mpp.translation.model.MTextView;
import group.flowbird.mpp.views.BottomSheetControlsView;

public final class RoadmapClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * The first and second slots change meaning with the code, so each creation site must pair
     * them with the code it passes.
     */
    public RoadmapClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            CarRoadmapViewHolder.a((CarRoadmapViewHolder) this.first, (CarRoadmapItemModel) this.second, view);
        } else if (type == 1) {
            // Code 1 needs a MainActivity specifically in second, since the cast targets that
            // class rather than a generic activity.
            ParkingSearchAdapter.PosViewHolder.onPosClicked((Pos) this.first, (MainActivity) this.second, view);
        } else if (type == 2) {
            // Code 2 carries a MenuItem in second, so the handler receives both the menu item and
            // the clicked view.
            InvoiceHistorySearchFragment.onMenuItemClicked((InvoiceHistorySearchFragment) this.first, (MenuItem) this.second, view);
        } else if (type == 3) {
            BaseConfirmationFragment.onActivityButtonClicked((BaseConfirmationFragment) this.first, (AbstractActivity) this.second, view);
        } else {
            BottomSheetControlsView.onTextClicked((MTextView) this.first, (BottomSheetControlsView) this.second, view);
        }
    }
}
