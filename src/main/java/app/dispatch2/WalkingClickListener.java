/*
 * Dispatches a click to a walking roadmap row, a vehicle edit button, a transaction note field, or
 * a bottom sheet reservation control, chosen by the code given at construction. onClick casts
 * first and second to the types that the chosen handler expects, then passes them with the clicked
 * view.
 */
package app.dispatch2;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.model.WalkingRoadmapItemModel;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.roadmap.adapter.WalkingRoadmapViewHolder;

import group.flowbird.mpp.adapters.vehicle.viewHolder.EditVehicleViewHolder;
import group.flowbird.mpp.databinding.NoteToTransactionFragmentBinding;
import group.flowbird.mpp.fragments.confirmation.EditNoteToTransactionFragment;
import group.flowbird.mpp.model.offstreet.models.ParkReservationData;
import group.flowbird.mpp.model.pojo.vehicle.LocalVehicle;
import group.flowbird.mpp.views.BottomSheetControlsView;

public final class WalkingClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * The slot types depend on the code; for code 2, first is the note layout binding and second
     * the fragment.
     */
    public WalkingClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            // Code 0 holds the view holder in first and the walking model in second.
            WalkingRoadmapViewHolder.a((WalkingRoadmapViewHolder) this.first, (WalkingRoadmapItemModel) this.second, view);
        } else if (type == 1) {
            EditVehicleViewHolder.onEditClick((EditVehicleViewHolder) this.first, (LocalVehicle) this.second, view);
        } else if (type == 2) {
            EditNoteToTransactionFragment.onNoteClicked((NoteToTransactionFragmentBinding) this.first, (EditNoteToTransactionFragment) this.second, view);
        } else {
            BottomSheetControlsView.onReservationClicked((BottomSheetControlsView) this.first, (ParkReservationData) this.second, view);
        }
    }
}
