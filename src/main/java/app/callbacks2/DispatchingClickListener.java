/*
 * Picks one of four static handlers by a type fixed at construction. It calls that handler with
 * the stored fragment, the stored argument cast to the class the handler takes, and the clicked
 * view. The target is typed as an androidx Fragment, while the argument may be a widget, a
 * customer model or an order confirmation depending on the type. The casts run only on click, so a
 * wrong pairing fails then with a ClassCastException.
 */
package app.callbacks2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.roadmap.RoadmapFragment;

import group.flowbird.mpp.fragments.account.AccountInformationFragment;
import group.flowbird.mpp.fragments.tickets.history.ticketDetails.TicketDetailsFragment;
import group.flowbird.mpp.model.customer.CustomerModel;
import group.flowbird.mpp.model.order.json.OrderConfirmationJson;

// Shared click listener; the type selects which handler receives the fragment and its argument.
public final class DispatchingClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment target;
    public final Object argument;

    public DispatchingClickListener(Fragment target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                JourneysFragment.g((JourneysFragment) this.target, (AppCompatImageView) this.argument, view);
                return;
            case 1:
                RoadmapFragment.b((RoadmapFragment) this.target, (ExtendedFloatingActionButton) this.argument, view);
                return;
            case 2:
                AccountInformationFragment.onPersonalDataClick((AccountInformationFragment) this.target, (CustomerModel) this.argument, view);
                return;
            // Covers type 3 and every other value outside 0 to 2, negatives included.
            default:
                TicketDetailsFragment.onOrderConfirmationClick((TicketDetailsFragment) this.target, (OrderConfirmationJson) this.argument, view);
                return;
        }
    }
}
