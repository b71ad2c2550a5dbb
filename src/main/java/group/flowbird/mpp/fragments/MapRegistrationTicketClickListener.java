/*
 * Dispatches a view click by kind to one of four static handlers, supplying the stored target and
 * value cast to the handler's parameter types, then the clicked view. Kinds 0 to 2 reach the map,
 * registration and ticket details handlers; every other value reaches the transit cart ticket
 * handler.
 */
package group.flowbird.mpp.fragments;

import android.view.View;

import group.flowbird.mpp.databinding.ButtonsLayoutBinding;
import group.flowbird.mpp.fragments.registration.PrivateSecondStepRegistrationFragment;
import group.flowbird.mpp.fragments.tickets.history.ticketDetails.TicketDetailsFragment;
import group.flowbird.mpp.model.order.json.OrderConfirmationJson;
import group.flowbird.mpp.views.viewFields.FlagInputLayout;
import group.flowbird.transit.fragment.TransitTicketBuyPassCartFragment;

/**
 * Class for the onClick override methods of four fragments (Map, Registration ...)
 */
public final class MapRegistrationTicketClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * A ButtonsLayoutBinding for kind 0; otherwise the fragment that owns the handler.
     */
    public final Object target;
    /**
     * The map fragment for kind 0, a FlagInputLayout for 1, an OrderConfirmationJson for 2, and
     * the ticket to buy for any other value.
     */
    public final Object value;

    public MapRegistrationTicketClickListener(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Here the binding comes first and the fragment second, reversed relative to the
                // other cases.
                ParkingMapFragment.onTransportButtonClick((ButtonsLayoutBinding) this.target, (ParkingMapFragment) this.value, view);
                return;
            case 1:
                PrivateSecondStepRegistrationFragment.onFlagInputClick((PrivateSecondStepRegistrationFragment) this.target, (FlagInputLayout) this.value, view);
                return;
            case 2:
                TicketDetailsFragment.onOrderClick((TicketDetailsFragment) this.target, (OrderConfirmationJson) this.value, view);
                return;
            default:
                TransitTicketBuyPassCartFragment.TicketToBuy.onTicketClick((TransitTicketBuyPassCartFragment) this.target, (TransitTicketBuyPassCartFragment.TicketToBuy) this.value, view);
                return;
        }
    }
}
