/*
 * A View click listener holding two untyped objects whose roles change from one kind to the next.
 */
package group.flowbird.mpp.fragments;

import android.view.View;

import group.flowbird.mpp.activities.LoginActivity;
import group.flowbird.mpp.model.offstreet.models.BookingModel;
import group.flowbird.mpp.model.rateplan.RatePlanItem;

public final class MultiViewClickListener implements View.OnClickListener {
  public final int kind;
  public final Object first;
  public final Object second;

  public MultiViewClickListener(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onClick(View view) {
    // Argument roles swap between cases. kind 0 reads second as the BaseRatePlanFragment and first
    // as the RatePlanItem. kind 1 reads first as the AbstractParkingsFragment and second as the
    // BookingModel. Any other kind wants a LoginFragment first and a LoginActivity second.
    switch (this.kind) {
      case 0:
        BaseRatePlanFragment.ItemViewHolder.onItemDetailsClick((BaseRatePlanFragment) this.second, (RatePlanItem) this.first, view);
        break;
      case 1:
        AbstractParkingsFragment.ArriveViewHolder.onBookingClick((AbstractParkingsFragment) this.first, (BookingModel) this.second, view);
        break;
      default:
        LoginFragment.onSecondaryActionClick((LoginFragment) this.first, (LoginActivity) this.second, view);
        break;
    }
  }
}
