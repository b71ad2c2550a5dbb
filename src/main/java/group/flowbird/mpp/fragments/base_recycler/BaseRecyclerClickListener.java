/*
 * Sends a view click, together with a stored target and argument, to one of four static handlers
 * picked by the integer type fixed at construction. This lets one listener class serve a recycler
 * item, an operation dialog option, a save button and a text view.
 */
package group.flowbird.mpp.fragments.base_recycler;

import android.view.View;

import group.flowbird.mpp.activities.EPurseActivity;
import group.flowbird.mpp.databinding.FragmentSavePaymentMethodBinding;
import group.flowbird.mpp.fragments.epurse.OperationTypeDialog;
import group.flowbird.mpp.fragments.save_payment_method.SavePaymentMethodFragment;
import group.flowbird.mpp.fragments.tickets.history.ticketDetails.TicketDetailsFragment;

import kotlin.jvm.functions.Function1;

// Shared click listener; the type selects which screen handles the click.
public final class BaseRecyclerClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 have their own branch; every other value, negative ones included, falls
     * through to TicketDetailsFragment.onTextClick.
     */
    public final int type;
    /**
     * Target and argument are untyped and each branch casts them. Their runtime types must
     * therefore match the type: for 2 that is a SavePaymentMethodFragment and a
     * FragmentSavePaymentMethodBinding. Otherwise the cast throws ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public BaseRecyclerClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0:
                AbstractRecyclerViewFragment.ViewHolder.onItemClick((Function1) target, (AbstractRecyclerViewFragment.ViewHolder) argument, view);
                return;
            case 1:
                OperationTypeDialog.onSecondaryOptionClick((OperationTypeDialog) target, (EPurseActivity) argument, view);
                return;
            case 2:
                SavePaymentMethodFragment.onSaveClick((SavePaymentMethodFragment) target, (FragmentSavePaymentMethodBinding) argument, view);
                return;
            default:
                TicketDetailsFragment.onTextClick((TicketDetailsFragment) target, (String) argument, view);
                return;
        }
    }
}
