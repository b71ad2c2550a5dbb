/*
 * Builds typed references to every view in the dialog_new_confirm layout, so callers read fields
 * instead of calling findViewById themselves. Both inflate overloads create the view tree and pass
 * its root to bind. bind resolves each required id in a fixed order and builds an immutable
 * holder, or throws an exception naming the first id it cannot find. The checkmark, divider and
 * fpsWarningTextView entries are found as plain views and then wrapped by their own binding
 * classes, so this holder exposes them as nested bindings. The layout's root must be a ScrollView,
 * because bind casts the root to that type.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MButton;
import group.flowbird.mpp.translation.model.MRadioButton;
import group.flowbird.mpp.translation.model.MTextView;
import group.flowbird.mpp.views.TransactionNoteView;

/**
 * Instances are created only by bind through the private constructor, so every public field refers
 * to a view that existed when binding happened. The fields are final, which means re-binding
 * requires a new instance.
 */
public final class DialogNewConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the ScrollView without a
   * separate public field for it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout addToBookmarkButton;

  @NonNull
  public final MTextView addToBookmarkLabel;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView cardIcon;

  @NonNull
  public final MTextView cardVal;

  /**
   * A nested binding, not a view: its own fields give access to the views inside the checkmark
   * subtree.
   */
  @NonNull
  public final DialogCheckmarkBinding checkmark;

  @NonNull
  public final AppCompatImageView confIcon;

  @NonNull
  public final MTextView confVal;

  @NonNull
  public final ConstraintLayout detailsConstraint;

  /**
   * Nested binding built from the view with id divider, in the same way as checkmark.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final MTextView downloadLink;

  @NonNull
  public final AppCompatImageView durationIcon;

  @NonNull
  public final MTextView durationVal;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final MTextView endVal;

  /**
   * Nested binding for the included warning layout; the view it wraps is reached through that
   * binding's own getRoot.
   */
  @NonNull
  public final FpsWarningTextViewBinding fpsWarningTextView;

  @NonNull
  public final MTextView labelCard;

  @NonNull
  public final MTextView labelConf;

  @NonNull
  public final MTextView labelDuration;

  @NonNull
  public final MTextView labelEnd;

  @NonNull
  public final MTextView labelPrice;

  @NonNull
  public final MTextView labelRate;

  @NonNull
  public final MTextView labelRedeemCode;

  @NonNull
  public final MTextView labelStart;

  @NonNull
  public final MTextView labelVehicle;

  @NonNull
  public final MTextView labelZone;

  @NonNull
  public final RadioGroup noteCategoryRadioGroup;

  @NonNull
  public final MButton okButton;

  @NonNull
  public final AppCompatImageView priceIcon;

  @NonNull
  public final MTextView priceVal;

  @NonNull
  public final MRadioButton privateNoteCategory;

  @NonNull
  public final AppCompatImageView rateIcon;

  @NonNull
  public final MTextView rateVal;

  @NonNull
  public final AppCompatImageView redeemCodeIcon;

  @NonNull
  public final MTextView redeemCodeVal;

  @NonNull
  public final MTextView secondaryTitle;

  @NonNull
  public final MRadioButton serviceNoteCategory;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final MTextView startVal;

  @NonNull
  public final TransactionNoteView ticketNoteField;

  @NonNull
  public final MTextView title;

  @NonNull
  public final AppCompatImageView vehicleIcon;

  @NonNull
  public final MTextView vehicleVal;

  @NonNull
  public final AppCompatImageView zoneIcon;

  @NonNull
  public final MTextView zoneVal;

  /**
   * Private so that only bind, after it has checked every lookup, can create an instance; callers
   * never build one with partial views.
   */
  private DialogNewConfirmBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addToBookmarkButton, @NonNull MTextView addToBookmarkLabel,
      @NonNull Barrier barrier, @NonNull AppCompatImageView cardIcon, @NonNull MTextView cardVal,
      @NonNull DialogCheckmarkBinding checkmark, @NonNull AppCompatImageView confIcon,
      @NonNull MTextView confVal, @NonNull ConstraintLayout detailsConstraint,
      @NonNull DividerBinding divider, @NonNull MTextView downloadLink,
      @NonNull AppCompatImageView durationIcon, @NonNull MTextView durationVal,
      @NonNull AppCompatImageView endIcon, @NonNull MTextView endVal,
      @NonNull FpsWarningTextViewBinding fpsWarningTextView, @NonNull MTextView labelCard,
      @NonNull MTextView labelConf, @NonNull MTextView labelDuration, @NonNull MTextView labelEnd,
      @NonNull MTextView labelPrice, @NonNull MTextView labelRate,
      @NonNull MTextView labelRedeemCode, @NonNull MTextView labelStart,
      @NonNull MTextView labelVehicle, @NonNull MTextView labelZone,
      @NonNull RadioGroup noteCategoryRadioGroup, @NonNull MButton okButton,
      @NonNull AppCompatImageView priceIcon, @NonNull MTextView priceVal,
      @NonNull MRadioButton privateNoteCategory, @NonNull AppCompatImageView rateIcon,
      @NonNull MTextView rateVal, @NonNull AppCompatImageView redeemCodeIcon,
      @NonNull MTextView redeemCodeVal, @NonNull MTextView secondaryTitle,
      @NonNull MRadioButton serviceNoteCategory, @NonNull AppCompatImageView startIcon,
      @NonNull MTextView startVal, @NonNull TransactionNoteView ticketNoteField,
      @NonNull MTextView title, @NonNull AppCompatImageView vehicleIcon,
      @NonNull MTextView vehicleVal, @NonNull AppCompatImageView zoneIcon, @NonNull MTextView zoneVal) {
    this.rootView = rootView;
    this.addToBookmarkButton = addToBookmarkButton;
    this.addToBookmarkLabel = addToBookmarkLabel;
    this.barrier = barrier;
    this.cardIcon = cardIcon;
    this.cardVal = cardVal;
    this.checkmark = checkmark;
    this.confIcon = confIcon;
    this.confVal = confVal;
    this.detailsConstraint = detailsConstraint;
    this.divider = divider;
    this.downloadLink = downloadLink;
    this.durationIcon = durationIcon;
    this.durationVal = durationVal;
    this.endIcon = endIcon;
    this.endVal = endVal;
    this.fpsWarningTextView = fpsWarningTextView;
    this.labelCard = labelCard;
    this.labelConf = labelConf;
    this.labelDuration = labelDuration;
    this.labelEnd = labelEnd;
    this.labelPrice = labelPrice;
    this.labelRate = labelRate;
    this.labelRedeemCode = labelRedeemCode;
    this.labelStart = labelStart;
    this.labelVehicle = labelVehicle;
    this.labelZone = labelZone;
    this.noteCategoryRadioGroup = noteCategoryRadioGroup;
    this.okButton = okButton;
    this.priceIcon = priceIcon;
    this.priceVal = priceVal;
    this.privateNoteCategory = privateNoteCategory;
    this.rateIcon = rateIcon;
    this.rateVal = rateVal;
    this.redeemCodeIcon = redeemCodeIcon;
    this.redeemCodeVal = redeemCodeVal;
    this.secondaryTitle = secondaryTitle;
    this.serviceNoteCategory = serviceNoteCategory;
    this.startIcon = startIcon;
    this.startVal = startVal;
    this.ticketNoteField = ticketNoteField;
    this.title = title;
    this.vehicleIcon = vehicleIcon;
    this.vehicleVal = vehicleVal;
    this.zoneIcon = zoneIcon;
    this.zoneVal = zoneVal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same object that was passed to bind and cast to ScrollView, so it is the top of
    // the inflated dialog tree.
    return rootView;
  }

  @NonNull
  public static DialogNewConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so layout_*
    // attributes on the root tag are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent rather than the new root, and bind would then search and
    // cast the wrong view. The parent is used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_new_confirm, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflation. If attachToParent is true while parent is
      // null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding that lookup's value, and
    // the code after the block reports it. Only the return at the end of the block avoids the
    // throw. A view that exists under the id but has a different type causes a ClassCastException
    // at the cast, not the missing-view message.
    missingId: {
      id = R.id.add_to_bookmark_button;
      LinearLayout addToBookmarkButton = (LinearLayout) rootView.findViewById(id);
      if (addToBookmarkButton == null) {
        break missingId;
      }

      id = R.id.add_to_bookmark_label;
      MTextView addToBookmarkLabel = (MTextView) rootView.findViewById(id);
      if (addToBookmarkLabel == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      AppCompatImageView cardIcon = (AppCompatImageView) rootView.findViewById(id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_val;
      MTextView cardVal = (MTextView) rootView.findViewById(id);
      if (cardVal == null) {
        break missingId;
      }

      id = R.id.checkmark;
      // Kept as a plain View because it is handed to DialogCheckmarkBinding.bind rather than
      // stored directly. That bind call can also throw if views inside the included layout are
      // missing.
      View checkmark = rootView.findViewById(id);
      if (checkmark == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the checkmark subtree is reported
      // before any later id in this list is checked.
      DialogCheckmarkBinding binding_checkmark = DialogCheckmarkBinding.bind(checkmark);

      id = R.id.confIcon;
      AppCompatImageView confIcon = (AppCompatImageView) rootView.findViewById(id);
      if (confIcon == null) {
        break missingId;
      }

      id = R.id.conf_val;
      MTextView confVal = (MTextView) rootView.findViewById(id);
      if (confVal == null) {
        break missingId;
      }

      id = R.id.details_constraint;
      ConstraintLayout detailsConstraint = (ConstraintLayout) rootView.findViewById(id);
      if (detailsConstraint == null) {
        break missingId;
      }

      id = R.id.divider;
      // Same pattern as checkmark: confirm the view exists first, then let DividerBinding bind its
      // contents.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.download_link;
      MTextView downloadLink = (MTextView) rootView.findViewById(id);
      if (downloadLink == null) {
        break missingId;
      }

      id = R.id.durationIcon;
      AppCompatImageView durationIcon = (AppCompatImageView) rootView.findViewById(id);
      if (durationIcon == null) {
        break missingId;
      }

      id = R.id.duration_val;
      MTextView durationVal = (MTextView) rootView.findViewById(id);
      if (durationVal == null) {
        break missingId;
      }

      id = R.id.endIcon;
      AppCompatImageView endIcon = (AppCompatImageView) rootView.findViewById(id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.end_val;
      MTextView endVal = (MTextView) rootView.findViewById(id);
      if (endVal == null) {
        break missingId;
      }

      id = R.id.fpsWarningTextView;
      View fpsWarningTextView = rootView.findViewById(id);
      if (fpsWarningTextView == null) {
        break missingId;
      }
      // A third nested binding. Its lookups run only when every id checked earlier in this block
      // has been found.
      FpsWarningTextViewBinding binding_fpsWarningTextView = FpsWarningTextViewBinding.bind(fpsWarningTextView);

      id = R.id.label_card;
      MTextView labelCard = (MTextView) rootView.findViewById(id);
      if (labelCard == null) {
        break missingId;
      }

      id = R.id.label_conf;
      MTextView labelConf = (MTextView) rootView.findViewById(id);
      if (labelConf == null) {
        break missingId;
      }

      id = R.id.label_duration;
      MTextView labelDuration = (MTextView) rootView.findViewById(id);
      if (labelDuration == null) {
        break missingId;
      }

      id = R.id.label_end;
      MTextView labelEnd = (MTextView) rootView.findViewById(id);
      if (labelEnd == null) {
        break missingId;
      }

      id = R.id.label_price;
      MTextView labelPrice = (MTextView) rootView.findViewById(id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.label_rate;
      MTextView labelRate = (MTextView) rootView.findViewById(id);
      if (labelRate == null) {
        break missingId;
      }

      id = R.id.label_redeem_code;
      MTextView labelRedeemCode = (MTextView) rootView.findViewById(id);
      if (labelRedeemCode == null) {
        break missingId;
      }

      id = R.id.label_start;
      MTextView labelStart = (MTextView) rootView.findViewById(id);
      if (labelStart == null) {
        break missingId;
      }

      id = R.id.label_vehicle;
      MTextView labelVehicle = (MTextView) rootView.findViewById(id);
      if (labelVehicle == null) {
        break missingId;
      }

      id = R.id.label_zone;
      MTextView labelZone = (MTextView) rootView.findViewById(id);
      if (labelZone == null) {
        break missingId;
      }

      id = R.id.noteCategoryRadioGroup;
      RadioGroup noteCategoryRadioGroup = (RadioGroup) rootView.findViewById(id);
      if (noteCategoryRadioGroup == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MButton okButton = (MButton) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.priceIcon;
      AppCompatImageView priceIcon = (AppCompatImageView) rootView.findViewById(id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.price_val;
      MTextView priceVal = (MTextView) rootView.findViewById(id);
      if (priceVal == null) {
        break missingId;
      }

      id = R.id.privateNoteCategory;
      MRadioButton privateNoteCategory = (MRadioButton) rootView.findViewById(id);
      if (privateNoteCategory == null) {
        break missingId;
      }

      id = R.id.rateIcon;
      AppCompatImageView rateIcon = (AppCompatImageView) rootView.findViewById(id);
      if (rateIcon == null) {
        break missingId;
      }

      id = R.id.rate_val;
      MTextView rateVal = (MTextView) rootView.findViewById(id);
      if (rateVal == null) {
        break missingId;
      }

      id = R.id.redeem_code_icon;
      AppCompatImageView redeemCodeIcon = (AppCompatImageView) rootView.findViewById(id);
      if (redeemCodeIcon == null) {
        break missingId;
      }

      id = R.id.redeem_code_val;
      MTextView redeemCodeVal = (MTextView) rootView.findViewById(id);
      if (redeemCodeVal == null) {
        break missingId;
      }

      id = R.id.secondary_title;
      MTextView secondaryTitle = (MTextView) rootView.findViewById(id);
      if (secondaryTitle == null) {
        break missingId;
      }

      id = R.id.serviceNoteCategory;
      MRadioButton serviceNoteCategory = (MRadioButton) rootView.findViewById(id);
      if (serviceNoteCategory == null) {
        break missingId;
      }

      id = R.id.startIcon;
      AppCompatImageView startIcon = (AppCompatImageView) rootView.findViewById(id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.start_val;
      MTextView startVal = (MTextView) rootView.findViewById(id);
      if (startVal == null) {
        break missingId;
      }

      id = R.id.ticketNoteField;
      TransactionNoteView ticketNoteField = (TransactionNoteView) rootView.findViewById(id);
      if (ticketNoteField == null) {
        break missingId;
      }

      id = R.id.title;
      MTextView title = (MTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vehicleIcon;
      AppCompatImageView vehicleIcon = (AppCompatImageView) rootView.findViewById(id);
      if (vehicleIcon == null) {
        break missingId;
      }

      id = R.id.vehicle_val;
      MTextView vehicleVal = (MTextView) rootView.findViewById(id);
      if (vehicleVal == null) {
        break missingId;
      }

      id = R.id.zoneIcon;
      AppCompatImageView zoneIcon = (AppCompatImageView) rootView.findViewById(id);
      if (zoneIcon == null) {
        break missingId;
      }

      id = R.id.zone_val;
      MTextView zoneVal = (MTextView) rootView.findViewById(id);
      if (zoneVal == null) {
        break missingId;
      }

      // Reached only when all 45 lookups succeed. The root is cast here, so a layout whose root is
      // not a ScrollView fails with a ClassCastException at this point, after every child lookup
      // has already passed.
      return new DialogNewConfirmBinding((ScrollView) rootView, addToBookmarkButton,
          addToBookmarkLabel, barrier, cardIcon, cardVal, binding_checkmark, confIcon, confVal,
          detailsConstraint, binding_divider, downloadLink, durationIcon, durationVal, endIcon,
          endVal, binding_fpsWarningTextView, labelCard, labelConf, labelDuration, labelEnd,
          labelPrice, labelRate, labelRedeemCode, labelStart, labelVehicle, labelZone,
          noteCategoryRadioGroup, okButton, priceIcon, priceVal, privateNoteCategory, rateIcon,
          rateVal, redeemCodeIcon, redeemCodeVal, secondaryTitle, serviceNoteCategory, startIcon,
          startVal, ticketNoteField, title, vehicleIcon, vehicleVal, zoneIcon, zoneVal);
    }
    // getResourceName turns the numeric id that caused the break into its package:type/name form,
    // so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown whenever the block was left early; bind never returns a holder with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
