/*
 * Routes a view click to one of five static handlers, chosen by an integer fixed at construction.
 * It passes the stored target and argument, each cast to the type that handler expects, followed
 * by the clicked view. All three fields are final, so each instance always calls the same handler.
 * Nothing is checked when the listener is built, so a target or argument of the wrong class only
 * shows up as a ClassCastException when the click arrives.
 */
package app.callbacks2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.roadmap.RoadmapFragment;

import group.flowbird.mpp.databinding.MarketingCommunicationFragmentBinding;
import group.flowbird.mpp.fragments.account.MarketingCommunicationFragment;
import group.flowbird.mpp.fragments.events.EventsListFragment;
import group.flowbird.mpp.model.order.Order;
import group.flowbird.mpp.model.pojo.events.Event;
import group.flowbird.mpp.viewInitializers.ValidationCodeViewInitializer;

// Shared click listener; the type selects which handler receives the two captured values.
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order is type, then target, then argument, unlike the sibling listeners that
     * take the type last.
     */
    public ActionClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                JourneysFragment.i((JourneysFragment) this.target, (AppCompatImageButton) this.argument, view);
                return;
            case 1:
                RoadmapFragment.e((RoadmapFragment) this.target, (FloatingActionButton) this.argument, view);
                return;
            case 2:
                MarketingCommunicationFragment.onCommunicationOptionClick((MarketingCommunicationFragment) this.target, (MarketingCommunicationFragmentBinding) this.argument, view);
                return;
            case 3:
                EventsListFragment.EventHolder.onEventClick((EventsListFragment) this.target, (Event) this.argument, view);
                return;
            // Any type other than 0 to 3, negatives included, lands here; for example, type 7
            // calls onValidationCodeClick with the target as a ValidationCodeViewInitializer and
            // the argument as an Order.
            default:
                ValidationCodeViewInitializer.onValidationCodeClick((ValidationCodeViewInitializer) this.target, (Order) this.argument, view);
                return;
        }
    }
}
