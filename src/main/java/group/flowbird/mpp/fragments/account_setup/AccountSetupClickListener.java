/*
 * Shared click listener that keeps a mode and two untyped objects, a receiver and an argument. On
 * each click it casts both to the types the mode's handler expects and calls that static handler
 * with them and the clicked view. The three supported pairs mix a binding with a fragment, a
 * ticket action with its data, and a view with a callback.
 */
package group.flowbird.mpp.fragments.account_setup;

import android.view.View;

import group.flowbird.mpp.databinding.FragmentAddVehicleStepBinding;
import group.flowbird.mpp.ticketActions.hourly.StopTicketAction;
import group.flowbird.mpp.ticketActions.hourly.StopTicketActionsData;
import group.flowbird.mpp.views.BottomSheetControlsView;

import kotlin.jvm.functions.Function1;

public final class AccountSetupClickListener implements View.OnClickListener {

    public final int mode;
    public final Object receiver;
    /**
     * The argument is not always a plain value: in mode 0 it is the fragment itself, and in the
     * default mode it is a callback.
     */
    public final Object argument;

    public AccountSetupClickListener(int mode, Object receiver, Object argument) {
        this.mode = mode;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object argument = this.argument;
        Object receiver = this.receiver;
        // Mode 0 is a (FragmentAddVehicleStepBinding, AddVehicleStepFragment) pair and mode 1 is a
        // (StopTicketAction, StopTicketActionsData) pair. Any other mode is a
        // (BottomSheetControlsView, Function1) pair. Swapping the receiver and argument breaks the
        // casts.
        switch (i) {
            case 0:
                AddVehicleStepFragment.onViewClick((FragmentAddVehicleStepBinding) receiver, (AddVehicleStepFragment) argument, view);
                return;
            case 1:
                StopTicketAction.onViewClick((StopTicketAction) receiver, (StopTicketActionsData) argument, view);
                return;
            default:
                BottomSheetControlsView.onViewClick((BottomSheetControlsView) receiver, (Function1) argument, view);
                return;
        }
    }
}
