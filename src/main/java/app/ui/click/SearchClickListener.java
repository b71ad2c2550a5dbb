/*
 * Forwards a view click to one of four handlers selected by kind. Each branch casts target and
 * argument to its own pair of types and adds the clicked View. Kind 0 serves a
 * ParkingSearchAdapter group row, 1 ModifyPhoneNumberFragment, and 2 BaseConfirmationFragment,
 * with any other value going to EventsSearchFragment.
 */
package app.ui.click;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import group.flowbird.mpp.activities.AbstractActivity;
import group.flowbird.mpp.adapters.ParkingSearchAdapter;
import group.flowbird.mpp.databinding.SearchFragmentBinding;
import group.flowbird.mpp.fragments.account.ModifyPhoneNumberFragment;
import group.flowbird.mpp.fragments.confirmation.BaseConfirmationFragment;
import group.flowbird.mpp.fragments.events.EventsSearchFragment;

public final class SearchClickListener implements View.OnClickListener {
    // Selects which handler onClick() forwards to.
    public final int kind;
    public final Object target;
    public final Object argument;

    public SearchClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int kind1 = kind;
        Object argument1 = argument;
        Object target1 = target;
        switch (kind1) {
            case 0:
                // Target is the ParkingSearchAdapter and argument its PosGroupViewHolder.
                ParkingSearchAdapter.PosGroupViewHolder.onPosGroupClick((ParkingSearchAdapter) target1, (ParkingSearchAdapter.PosGroupViewHolder) argument1, view);
                return;
            case 1:
                // Here target is a FragmentActivity and the fragment comes second, unlike case 2,
                // where the fragment is first.
                ModifyPhoneNumberFragment.onModifyPhoneClick((FragmentActivity) target1, (ModifyPhoneNumberFragment) argument1, view);
                return;
            case 2:
                BaseConfirmationFragment.onConfirmationClick((BaseConfirmationFragment) target1, (AbstractActivity) argument1, view);
                return;
            // Any value other than 0 to 2 arrives here. Target must be the SearchFragmentBinding
            // and argument the EventsSearchFragment, or the casts throw ClassCastException.
            default:
                EventsSearchFragment.onSearchViewClick((SearchFragmentBinding) target1, (EventsSearchFragment) argument1, view);
        }
    }
}
