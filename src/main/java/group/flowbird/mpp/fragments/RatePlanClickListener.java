/*
 * A View click listener that pairs a ScreenTrackAbstractFragment with one more object and
 * dispatches each click by kind.
 */
package group.flowbird.mpp.fragments;

import android.view.View;

import group.flowbird.mpp.activities.LoginActivity;
import group.flowbird.mpp.model.rateplan.RatePlanItem;

public final class RatePlanClickListener implements View.OnClickListener {
  public final int kind;
  /**
   * Typed as ScreenTrackAbstractFragment, which limits what can be passed, but each case still
   * narrows it to a more specific fragment.
   */
  public final ScreenTrackAbstractFragment fragment;
  public final Object target;

  public RatePlanClickListener(ScreenTrackAbstractFragment fragment, Object target,
      int kind) {
    this.kind = kind;
    this.fragment = fragment;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // kind 0 expects a BaseRatePlanFragment and a RatePlanItem; any other kind expects a
    // LoginFragment and a LoginActivity. Wrong types fail only when the view is clicked.
    switch (this.kind) {
      case 0:
        BaseRatePlanFragment.ItemViewHolder.onItemClick((BaseRatePlanFragment) this.fragment, (RatePlanItem) this.target, view);
        break;
      default:
        LoginFragment.onPrimaryActionClick((LoginFragment) this.fragment, (LoginActivity) this.target, view);
        break;
    }
  }
}
