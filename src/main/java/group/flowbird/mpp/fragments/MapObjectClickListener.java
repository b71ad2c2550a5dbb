/*
 * A View click listener bound to one map object. It forwards the click either to a promotion
 * handler on a parking map fragment or to OnStreetPosDetails.onPosClick on an activity.
 */
package group.flowbird.mpp.fragments;

import android.view.View;

import group.flowbird.mpp.activities.AbstractActivity;
import group.flowbird.mpp.initializers.pos.OnStreetPosDetails;
import group.flowbird.mpp.model.models.BaseGoogleMapObject;
import group.flowbird.mpp.model.pojo.map.PromotionPos;
import group.flowbird.mpp.model.pojo.map.pos.Pos;

public final class MapObjectClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;
  /**
   * Stored as the BaseGoogleMapObject base type and narrowed at click time: to PromotionPos for
   * kind 0 and to Pos otherwise.
   */
  public final BaseGoogleMapObject mapObject;

  public MapObjectClickListener(Object target, BaseGoogleMapObject mapObject,
      int kind) {
    this.kind = kind;
    this.target = target;
    this.mapObject = mapObject;
  }

  @Override
  public final void onClick(View view) {
    // For kind 0 the target must be a BaseParkingMapFragment; any other kind expects an
    // AbstractActivity.
    switch (this.kind) {
      case 0:
        BaseParkingMapFragment.onPromotionPosClick((BaseParkingMapFragment) this.target, (PromotionPos) this.mapObject, view);
        break;
      default:
        OnStreetPosDetails.onPosClick((AbstractActivity) this.target, (Pos) this.mapObject, view);
        break;
    }
  }
}
