/*
 * Routes a click to a fragment's static handler, passing the stored fragment, the stored argument
 * and the clicked view. The type integer chooses between an operation type dialog option and an
 * order entry in ticket details.
 */
package group.flowbird.mpp.fragments.epurse;

import android.view.View;

import androidx.fragment.app.Fragment;

import group.flowbird.mpp.activities.EPurseActivity;
import group.flowbird.mpp.fragments.tickets.history.ticketDetails.TicketDetailsFragment;
import group.flowbird.mpp.model.order.json.OrderConfirmationJson;

// Shared click listener; the type selects which fragment handles the click.
public final class FragmentOperationClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Target is typed only as Fragment and argument as Object, and each branch casts them. Type 0
     * needs an OperationTypeDialog with an EPurseActivity, and any other type needs a
     * TicketDetailsFragment with an OrderConfirmationJson. Otherwise the cast throws
     * ClassCastException.
     */
    public final Object argument;
    public final Fragment target;

    public FragmentOperationClickListener(Fragment target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object argument = this.argument;
        Fragment target = this.target;
        switch (type) {
            case 0:
                OperationTypeDialog.onPrimaryOptionClick((OperationTypeDialog) target, (EPurseActivity) argument, view);
                return;
            default:
                TicketDetailsFragment.onOrderClick((TicketDetailsFragment) target, (OrderConfirmationJson) argument, view);
                return;
        }
    }
}
