/*
 * Chooses one of five static handlers from an if-else chain on a type fixed at construction. It
 * calls that handler with the two stored values cast for it, then the clicked view. Which slot
 * holds which kind of object varies by type: the target may be a fragment, activity, view holder
 * or dialog, and the argument an image view, fragment, activity or String.
 */
package app.callbacks2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;

import group.flowbird.mpp.activities.AbstractActivity;
import group.flowbird.mpp.activities.EPurseActivity;
import group.flowbird.mpp.fragments.InputPhoneNumberFragment;
import group.flowbird.mpp.fragments.base_recycler.AbstractPagingRecyclerFragment;
import group.flowbird.mpp.fragments.epurse.OperationTypeDialog;
import group.flowbird.mpp.fragments.tickets.history.ticketDetails.TicketDetailsFragment;

// Shared click listener; the type selects which handler receives the two captured values.
public final class MixedClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public MixedClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            JourneysFragment.o((JourneysFragment) this.target, (AppCompatImageView) this.argument, view);
        } else if (i == 1) {
            InputPhoneNumberFragment.onPhoneInputClick((AbstractActivity) this.target, (InputPhoneNumberFragment) this.argument, view);
        } else if (i == 2) {
            // For type 2, the view holder sits in the target slot and its fragment in the argument
            // slot.
            AbstractPagingRecyclerFragment.ViewHolder.onItemClick((AbstractPagingRecyclerFragment.ViewHolder) this.target, (AbstractPagingRecyclerFragment) this.argument, view);
        } else if (i == 3) {
            // Here the dialog is the target and the activity is the argument.
            OperationTypeDialog.onOperationTypeClick((OperationTypeDialog) this.target, (EPurseActivity) this.argument, view);
        } else {
            // Type 4 and every value not matched above, negatives included, call onValueClick with
            // the argument as a String.
            TicketDetailsFragment.onValueClick((TicketDetailsFragment) this.target, (String) this.argument, view);
        }
    }
}
