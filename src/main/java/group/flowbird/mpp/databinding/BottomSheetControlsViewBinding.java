/*
 * Collects the FrameLayout root of the bottom_sheet_controls_view layout and twelve views found
 * under it into one object with final fields, so callers reach each view directly instead of
 * looking it up again. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every instance holds all twelve references non-null. When any required
 * ID is absent, bind throws rather than returning a partly filled object.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MButton;
import group.flowbird.mpp.translation.model.MTextView;

public final class BottomSheetControlsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MButton btnExitMode;

  @NonNull
  public final MButton btnPark;

  @NonNull
  public final MButton btnReserv;

  @NonNull
  public final MButton btnReservMode;

  @NonNull
  public final MaterialCardView cvSurface;

  /**
   * A ConstraintLayout Group, so one visibility change on it applies to every view it references.
   */
  @NonNull
  public final Group groupReservationTime;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final MTextView tvEndTimeTitle;

  @NonNull
  public final MTextView tvEndTimeValue;

  @NonNull
  public final MTextView tvParkSuspended;

  @NonNull
  public final MTextView tvStartTimeTitle;

  @NonNull
  public final MTextView tvStartTimeValue;

  /**
   * Private so that bind, which has already rejected any null view, is the only way to create an
   * instance.
   */
  private BottomSheetControlsViewBinding(@NonNull FrameLayout rootView,
      @NonNull MButton btnExitMode, @NonNull MButton btnPark, @NonNull MButton btnReserv,
      @NonNull MButton btnReservMode, @NonNull MaterialCardView cvSurface,
      @NonNull Group groupReservationTime, @NonNull ImageView imgArrow,
      @NonNull MTextView tvEndTimeTitle, @NonNull MTextView tvEndTimeValue,
      @NonNull MTextView tvParkSuspended, @NonNull MTextView tvStartTimeTitle,
      @NonNull MTextView tvStartTimeValue) {
    this.rootView = rootView;
    this.btnExitMode = btnExitMode;
    this.btnPark = btnPark;
    this.btnReserv = btnReserv;
    this.btnReservMode = btnReservMode;
    this.cvSurface = cvSurface;
    this.groupReservationTime = groupReservationTime;
    this.imgArrow = imgArrow;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvEndTimeValue = tvEndTimeValue;
    this.tvParkSuspended = tvParkSuspended;
    this.tvStartTimeTitle = tvStartTimeTitle;
    this.tvStartTimeValue = tvStartTimeValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetControlsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The inflater still builds the root's
    // layout parameters from that parent, but returns the inflated root itself rather than the
    // parent, and bind needs the root.
    View root = inflater.inflate(R.layout.bottom_sheet_controls_view, parent, false);
    // Requesting attachment with a null parent makes parent.addView throw NullPointerException, so
    // a parent must be passed whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetControlsViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so with btnPark and
      // tvEndTimeTitle both absent only btnPark is reported.
      id = R.id.btnExitMode;
      // The generic result is cast on assignment, so a view with this ID that is not an MButton
      // throws ClassCastException here instead of the missing-view error.
      MButton btnExitMode = ViewBindings.findChildViewById(rootView, id);
      if (btnExitMode == null) {
        break missingId;
      }

      id = R.id.btnPark;
      MButton btnPark = ViewBindings.findChildViewById(rootView, id);
      if (btnPark == null) {
        break missingId;
      }

      id = R.id.btnReserv;
      MButton btnReserv = ViewBindings.findChildViewById(rootView, id);
      if (btnReserv == null) {
        break missingId;
      }

      id = R.id.btnReservMode;
      MButton btnReservMode = ViewBindings.findChildViewById(rootView, id);
      if (btnReservMode == null) {
        break missingId;
      }

      id = R.id.cvSurface;
      MaterialCardView cvSurface = ViewBindings.findChildViewById(rootView, id);
      if (cvSurface == null) {
        break missingId;
      }

      id = R.id.groupReservationTime;
      Group groupReservationTime = ViewBindings.findChildViewById(rootView, id);
      if (groupReservationTime == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tvEndTimeTitle;
      MTextView tvEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvEndTimeValue;
      MTextView tvEndTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeValue == null) {
        break missingId;
      }

      id = R.id.tvParkSuspended;
      MTextView tvParkSuspended = ViewBindings.findChildViewById(rootView, id);
      if (tvParkSuspended == null) {
        break missingId;
      }

      id = R.id.tvStartTimeTitle;
      MTextView tvStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvStartTimeValue;
      MTextView tvStartTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeValue == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here, after
      // all twelve lookups have passed.
      return new BottomSheetControlsViewBinding((FrameLayout) rootView, btnExitMode, btnPark,
          btnReserv, btnReservMode, cvSurface, groupReservationTime, imgArrow, tvEndTimeTitle,
          tvEndTimeValue, tvParkSuspended, tvStartTimeTitle, tvStartTimeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry name, so a missing btnPark gives a
    // message ending in ":id/btnPark".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
