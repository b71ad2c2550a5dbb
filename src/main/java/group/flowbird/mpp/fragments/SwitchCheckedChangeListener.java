/*
 * Forwards a switch's checked state change by kind to either the fine payment fragment's handler
 * or the preference list switch holder's handler. The handler receives the stored target, the
 * button and its new checked state.
 */
package group.flowbird.mpp.fragments;

import android.widget.CompoundButton;

import group.flowbird.mpp.fragments.account.PreferenceListFragment;
import group.flowbird.mpp.holders.SwitchListItemModel;

/**
 * Checked-change listener for the switches of FinePaymentFragment and PreferenceListFragment
 */
public final class SwitchCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    /**
     * A FinePaymentFragment for kind 0, and a SwitchListItemModel for any other kind.
     */
    public final Object target;

    public SwitchCheckedChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                FinePaymentFragment.onSwitchCheckedChanged((FinePaymentFragment) this.target, compoundButton, z);
                return;
            default:
                PreferenceListFragment.SwitchViewHolder.onItemCheckedChanged((SwitchListItemModel) this.target, compoundButton, z);
                return;
        }
    }
}
