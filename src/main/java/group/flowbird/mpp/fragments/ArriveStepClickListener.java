/*
 * Dispatches a view click to one of five static handlers chosen by kind, passing the stored target
 * and value cast to that handler's parameter types, then the clicked view. Kinds 0 to 3 each have
 * their own case, and every other value reaches the OnStreetPosDetails handler, so an unknown kind
 * is not rejected but treated as that last case.
 */
package group.flowbird.mpp.fragments;

import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import group.flowbird.mpp.activities.AbstractActivity;
import group.flowbird.mpp.databinding.ChangeZoneCodeFragmentBinding;
import group.flowbird.mpp.fragments.account_setup.PaymentStepFragment;
import group.flowbird.mpp.fragments.tickets.history.BaseHistoryTicketSearchFragment;
import group.flowbird.mpp.fragments.zone_code.ChangeZoneCodeFragment;
import group.flowbird.mpp.initializers.pos.OnStreetPosDetails;
import group.flowbird.mpp.model.pojo.map.pos.Pos;

/**
 * Class for the OnClick override functions of five fragments/activities
 */
public final class ArriveStepClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Its type depends on kind: the arrive data fragment, the payment step fragment, the history
     * search fragment, the zone code binding, or an activity.
     */
    public final Object target;
    /**
     * Paired with target by kind: a FragmentActivity, an AbstractActivity, a MenuItem, the zone
     * code fragment, or a Pos.
     */
    public final Object value;

    public ArriveStepClickListener(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseArriveDataFragment.onDataViewClick((BaseArriveDataFragment) this.target, (FragmentActivity) this.value, view);
                return;
            case 1:
                PaymentStepFragment.onPaymentStepClick((PaymentStepFragment) this.target, (AbstractActivity) this.value, view);
                return;
            case 2:
                BaseHistoryTicketSearchFragment.forwardMenuItemClick((BaseHistoryTicketSearchFragment) this.target, (MenuItem) this.value, view);
                return;
            case 3:
                // In this case target is the binding and value is the fragment, the reverse of the
                // other cases where the fragment comes first.
                ChangeZoneCodeFragment.onChangeZoneClick((ChangeZoneCodeFragmentBinding) this.target, (ChangeZoneCodeFragment) this.value, view);
                return;
            default:
                OnStreetPosDetails.onPosActionClick((AbstractActivity) this.target, (Pos) this.value, view);
                return;
        }
    }
}
