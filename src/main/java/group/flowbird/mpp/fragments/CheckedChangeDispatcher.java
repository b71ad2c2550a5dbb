/*
 * A checked-change listener shared by two owners, routing each toggle and its new checked state to
 * a static handler chosen by kind.
 */
package group.flowbird.mpp.fragments;

import android.widget.CompoundButton;

import group.flowbird.mpp.ticketActions.longTerm.AutoRenewSwitchTicketAction;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
  public final int kind;
  public final Object target;

  public CheckedChangeDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // kind 0 needs a BaseMapFiltersFragment target. Any other kind casts target to
    // AutoRenewSwitchTicketAction, so a wrong pairing throws ClassCastException on the first
    // toggle.
    switch (this.kind) {
      case 0:
        BaseMapFiltersFragment.onFilterCheckedChanged((BaseMapFiltersFragment) this.target, button, isChecked);
        break;
      default:
        AutoRenewSwitchTicketAction.onAutoRenewCheckedChanged((AutoRenewSwitchTicketAction) this.target, button, isChecked);
        break;
    }
  }
}
