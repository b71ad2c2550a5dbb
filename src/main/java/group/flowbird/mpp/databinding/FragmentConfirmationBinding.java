/*
 * Connects the confirmation screen's inflated view tree to typed Java references, so callers can
 * reach each widget without repeated findViewById calls. The inflate overloads turn
 * R.layout.fragment_confirmation into views and hand the root to bind. bind looks up every
 * required child by its resource id in a fixed order and wraps three included sub-layouts in their
 * own binding classes. Only when all lookups succeed does bind call the private constructor, which
 * stores each reference in a final field and keeps the outer NestedScrollView for getRoot. The
 * first id that cannot be found ends the search and is reported by name in a NullPointerException,
 * so a returned instance never holds a null field.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MButton;
import group.flowbird.mpp.translation.model.MTextView;
import group.flowbird.mpp.views.MMaterialButtonToggle;
import group.flowbird.mpp.views.viewFields.MTextInputLayout;

/**
 * Holds references into one inflated tree. The fields point at live views, so changing them
 * changes what is on screen. An instance stays tied to the tree it was built from; a new tree
 * needs a new call to inflate or bind.
 */
public final class FragmentConfirmationBinding implements ViewBinding {
  /**
   * Outermost view of the layout. It is private, so callers reach it only through getRoot, which
   * fulfils the ViewBinding interface.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

  /**
   * Typed as a LinearLayout rather than a button widget, so click handling is set on the
   * container, and addToBookmarkLabel is looked up as its own field.
   */
  @NonNull
  public final LinearLayout addToBookmarkButton;

  @NonNull
  public final MTextView addToBookmarkLabel;

  /**
   * A ConstraintLayout Barrier places other views relative to the views it references and draws
   * nothing itself. bind still requires it like any other id.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView cardIcon;

  @NonNull
  public final AppCompatImageView checkmark;

  @NonNull
  public final AppCompatImageView confIcon;

  @NonNull
  public final MTextView confVal;

  /**
   * Typed as ConstraintLayout, so constraint-specific API is available on it without a cast.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final AppCompatImageView consumptionIcon;

  @NonNull
  public final MTextView consumptionVal;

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

  @NonNull
  public final AppCompatImageView evPriceIcon;

  @NonNull
  public final MTextView evPriceVal;

  @NonNull
  public final AppCompatImageView fpsNumberIcon;

  @NonNull
  public final MTextView fpsNumberVal;

  @NonNull
  public final MTextView fpsWarningTextView;

  @NonNull
  public final AppCompatImageView iconLttType;

  @NonNull
  public final AppCompatImageView iconRenewal;

  @NonNull
  public final MTextView labelConf;

  @NonNull
  public final MTextView labelConsumption;

  @NonNull
  public final MTextView labelDuration;

  @NonNull
  public final MTextView labelEnd;

  @NonNull
  public final MTextView labelEvPrice;

  @NonNull
  public final MTextView labelFpsNumber;

  @NonNull
  public final MTextView labelLttType;

  @NonNull
  public final MTextView labelNumberOfProducts;

  @NonNull
  public final MTextView labelOrderId;

  @NonNull
  public final MTextView labelParkingPrice;

  @NonNull
  public final MTextView labelRate;

  @NonNull
  public final MTextView labelRedeemCode;

  @NonNull
  public final MTextView labelRenewal;

  @NonNull
  public final MTextView labelServiceFee;

  @NonNull
  public final MTextView labelSpace;

  @NonNull
  public final MTextView labelStart;

  @NonNull
  public final MTextView labelVehicle;

  @NonNull
  public final MTextView labelZone;

  @NonNull
  public final MTextView maskedPanNumber;

  /**
   * Not a view but the binding of an included layout. Its own widgets are reached through this
   * object, and its root view through that binding's getRoot.
   */
  @NonNull
  public final RouteButtonLayoutBinding navigateButton;

  /**
   * A second Barrier, separate from barrier. Like it, it positions other views and draws nothing.
   */
  @NonNull
  public final Barrier noteBarrier;

  @NonNull
  public final MTextView noteButton;

  @NonNull
  public final MTextInputLayout noteInputLayout;

  /**
   * Declared as a plain View, so only View-level API such as click listeners and visibility is
   * available without a cast.
   */
  @NonNull
  public final View noteLayoutClick;

  @NonNull
  public final AppCompatImageView numberOfProductsIcon;

  @NonNull
  public final MTextView numberOfProductsVal;

  @NonNull
  public final MButton okButton;

  @NonNull
  public final AppCompatImageView orderIdIcon;

  @NonNull
  public final MTextView orderIdVal;

  @NonNull
  public final AppCompatImageView paidAmountIcon;

  /**
   * This pair uses Label and Value suffixes where most others here use a label prefix and a Val
   * suffix, so search by these exact names when changing them.
   */
  @NonNull
  public final MTextView paidAmountLabel;

  @NonNull
  public final MTextView paidAmountValue;

  @NonNull
  public final AppCompatImageView parkingPriceIcon;

  @NonNull
  public final MTextView parkingPriceVal;

  /**
   * Unlike most Val fields, priceVal has no matching icon or label field in this class.
   */
  @NonNull
  public final MTextView priceVal;

  /**
   * One of two MMaterialButtonToggle fields; serviceNoteCategoryButton is the other, and bind
   * requires each one separately.
   */
  @NonNull
  public final MMaterialButtonToggle privateNoteCategoryButton;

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
  public final AppCompatImageView serviceFeeIcon;

  @NonNull
  public final MTextView serviceFeeVal;

  @NonNull
  public final MMaterialButtonToggle serviceNoteCategoryButton;

  /**
   * Another nested binding; the included layout's views are reached through it, not through this
   * class.
   */
  @NonNull
  public final SnackbarContainerLayoutBinding snackbarContainer;

  @NonNull
  public final AppCompatImageView spaceIcon;

  @NonNull
  public final MTextView spaceVal;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final MTextView startVal;

  @NonNull
  public final MTextView supportButton;

  /**
   * The field name follows the include's id, while its type is PrdbWarningLayoutBinding, so the id
   * and the binding class have different names; search by both when changing it.
   */
  @NonNull
  public final PrdbWarningLayoutBinding swishStopWarningLayout;

  @NonNull
  public final MTextView thirdTitle;

  @NonNull
  public final MTextView title;

  /**
   * Puts val first, unlike the other Val fields; its label is labelRenewal and its icon is
   * iconRenewal.
   */
  @NonNull
  public final MTextView valRenewal;

  @NonNull
  public final AppCompatImageView vehicleIcon;

  @NonNull
  public final MTextView vehicleVal;

  @NonNull
  public final AppCompatImageView zoneIcon;

  @NonNull
  public final MTextView zoneVal;

  /**
   * Private, so instances come only from bind. It stores its arguments without checking them and
   * relies on bind having confirmed each one non-null. The parameters follow the root and then run
   * in alphabetical order of their ids, matching the field list.
   */
  private FragmentConfirmationBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull LinearLayout addToBookmarkButton, @NonNull MTextView addToBookmarkLabel,
      @NonNull Barrier barrier, @NonNull AppCompatImageView cardIcon,
      @NonNull AppCompatImageView checkmark, @NonNull AppCompatImageView confIcon,
      @NonNull MTextView confVal, @NonNull ConstraintLayout constraintContainer,
      @NonNull AppCompatImageView consumptionIcon, @NonNull MTextView consumptionVal,
      @NonNull MTextView downloadLink, @NonNull AppCompatImageView durationIcon,
      @NonNull MTextView durationVal, @NonNull AppCompatImageView endIcon, @NonNull MTextView endVal,
      @NonNull AppCompatImageView evPriceIcon, @NonNull MTextView evPriceVal,
      @NonNull AppCompatImageView fpsNumberIcon, @NonNull MTextView fpsNumberVal,
      @NonNull MTextView fpsWarningTextView, @NonNull AppCompatImageView iconLttType,
      @NonNull AppCompatImageView iconRenewal, @NonNull MTextView labelConf,
      @NonNull MTextView labelConsumption, @NonNull MTextView labelDuration,
      @NonNull MTextView labelEnd, @NonNull MTextView labelEvPrice,
      @NonNull MTextView labelFpsNumber, @NonNull MTextView labelLttType,
      @NonNull MTextView labelNumberOfProducts, @NonNull MTextView labelOrderId,
      @NonNull MTextView labelParkingPrice, @NonNull MTextView labelRate,
      @NonNull MTextView labelRedeemCode, @NonNull MTextView labelRenewal,
      @NonNull MTextView labelServiceFee, @NonNull MTextView labelSpace,
      @NonNull MTextView labelStart, @NonNull MTextView labelVehicle, @NonNull MTextView labelZone,
      @NonNull MTextView maskedPanNumber, @NonNull RouteButtonLayoutBinding navigateButton,
      @NonNull Barrier noteBarrier, @NonNull MTextView noteButton,
      @NonNull MTextInputLayout noteInputLayout, @NonNull View noteLayoutClick,
      @NonNull AppCompatImageView numberOfProductsIcon, @NonNull MTextView numberOfProductsVal,
      @NonNull MButton okButton, @NonNull AppCompatImageView orderIdIcon,
      @NonNull MTextView orderIdVal, @NonNull AppCompatImageView paidAmountIcon,
      @NonNull MTextView paidAmountLabel, @NonNull MTextView paidAmountValue,
      @NonNull AppCompatImageView parkingPriceIcon, @NonNull MTextView parkingPriceVal,
      @NonNull MTextView priceVal, @NonNull MMaterialButtonToggle privateNoteCategoryButton,
      @NonNull AppCompatImageView rateIcon, @NonNull MTextView rateVal,
      @NonNull AppCompatImageView redeemCodeIcon, @NonNull MTextView redeemCodeVal,
      @NonNull MTextView secondaryTitle, @NonNull AppCompatImageView serviceFeeIcon,
      @NonNull MTextView serviceFeeVal, @NonNull MMaterialButtonToggle serviceNoteCategoryButton,
      @NonNull SnackbarContainerLayoutBinding snackbarContainer,
      @NonNull AppCompatImageView spaceIcon, @NonNull MTextView spaceVal,
      @NonNull AppCompatImageView startIcon, @NonNull MTextView startVal,
      @NonNull MTextView supportButton, @NonNull PrdbWarningLayoutBinding swishStopWarningLayout,
      @NonNull MTextView thirdTitle, @NonNull MTextView title, @NonNull MTextView valRenewal,
      @NonNull AppCompatImageView vehicleIcon, @NonNull MTextView vehicleVal,
      @NonNull AppCompatImageView zoneIcon, @NonNull MTextView zoneVal) {
    // Plain assignments in parameter order. No view is configured here, so building the binding
    // has no visible effect on screen.
    this.rootScrollView = rootScrollView;
    this.addToBookmarkButton = addToBookmarkButton;
    this.addToBookmarkLabel = addToBookmarkLabel;
    this.barrier = barrier;
    this.cardIcon = cardIcon;
    this.checkmark = checkmark;
    this.confIcon = confIcon;
    this.confVal = confVal;
    this.constraintContainer = constraintContainer;
    this.consumptionIcon = consumptionIcon;
    this.consumptionVal = consumptionVal;
    this.downloadLink = downloadLink;
    this.durationIcon = durationIcon;
    this.durationVal = durationVal;
    this.endIcon = endIcon;
    this.endVal = endVal;
    this.evPriceIcon = evPriceIcon;
    this.evPriceVal = evPriceVal;
    this.fpsNumberIcon = fpsNumberIcon;
    this.fpsNumberVal = fpsNumberVal;
    this.fpsWarningTextView = fpsWarningTextView;
    this.iconLttType = iconLttType;
    this.iconRenewal = iconRenewal;
    this.labelConf = labelConf;
    this.labelConsumption = labelConsumption;
    this.labelDuration = labelDuration;
    this.labelEnd = labelEnd;
    this.labelEvPrice = labelEvPrice;
    this.labelFpsNumber = labelFpsNumber;
    this.labelLttType = labelLttType;
    this.labelNumberOfProducts = labelNumberOfProducts;
    this.labelOrderId = labelOrderId;
    this.labelParkingPrice = labelParkingPrice;
    this.labelRate = labelRate;
    this.labelRedeemCode = labelRedeemCode;
    this.labelRenewal = labelRenewal;
    this.labelServiceFee = labelServiceFee;
    this.labelSpace = labelSpace;
    this.labelStart = labelStart;
    this.labelVehicle = labelVehicle;
    this.labelZone = labelZone;
    this.maskedPanNumber = maskedPanNumber;
    // Stores the nested binding object built in bind, not the raw include view.
    this.navigateButton = navigateButton;
    this.noteBarrier = noteBarrier;
    this.noteButton = noteButton;
    this.noteInputLayout = noteInputLayout;
    this.noteLayoutClick = noteLayoutClick;
    this.numberOfProductsIcon = numberOfProductsIcon;
    this.numberOfProductsVal = numberOfProductsVal;
    this.okButton = okButton;
    this.orderIdIcon = orderIdIcon;
    this.orderIdVal = orderIdVal;
    this.paidAmountIcon = paidAmountIcon;
    this.paidAmountLabel = paidAmountLabel;
    this.paidAmountValue = paidAmountValue;
    this.parkingPriceIcon = parkingPriceIcon;
    this.parkingPriceVal = parkingPriceVal;
    this.priceVal = priceVal;
    this.privateNoteCategoryButton = privateNoteCategoryButton;
    this.rateIcon = rateIcon;
    this.rateVal = rateVal;
    this.redeemCodeIcon = redeemCodeIcon;
    this.redeemCodeVal = redeemCodeVal;
    this.secondaryTitle = secondaryTitle;
    this.serviceFeeIcon = serviceFeeIcon;
    this.serviceFeeVal = serviceFeeVal;
    this.serviceNoteCategoryButton = serviceNoteCategoryButton;
    // Same pattern as navigateButton: the wrapped binding is kept, not the include's View.
    this.snackbarContainer = snackbarContainer;
    this.spaceIcon = spaceIcon;
    this.spaceVal = spaceVal;
    this.startIcon = startIcon;
    this.startVal = startVal;
    this.supportButton = supportButton;
    // Also a nested binding; its root is a child found by the id swishStopWarningLayout.
    this.swishStopWarningLayout = swishStopWarningLayout;
    this.thirdTitle = thirdTitle;
    this.title = title;
    this.valRenewal = valRenewal;
    this.vehicleIcon = vehicleIcon;
    this.vehicleVal = vehicleVal;
    this.zoneIcon = zoneIcon;
    this.zoneVal = zoneVal;
  }

  /**
   * Returns the same NestedScrollView on every call. For a tree built by inflate, this is the view
   * that was added to the parent or that the caller can add.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent to build LayoutParams from the root's
   * layout_ attributes, and they are dropped. A caller adding the root to a container later must
   * supply LayoutParams.
   */
  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent as false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When given, the parent supplies LayoutParams for the root even if attachToParent is false. The
   * parent must not be null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachment it would return the parent
    // instead of the inflated root, and bind would then search, and finally cast, the wrong view.
    View root = inflater.inflate(R.layout.fragment_confirmation, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, so the view passed to bind below is still the layout's own
      // root.
      parent.addView(root);
    }
    // If an id is missing, bind throws here, after the root may already have been added to the
    // parent.
    return bind(root);
  }

  /**
   * Also binds a tree inflated elsewhere. rootView must be a NestedScrollView; otherwise the cast
   * at the end throws ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentConfirmationBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up, so after a break the error message names the exact view
    // that was missing.
    int id;
    // Labeled block: any break leaves it and skips the return, so control falls through to the
    // throw below. The return inside the block is the only normal exit.
    missingId: {
      // Set before each lookup, so id is current whenever a null check breaks out.
      id = R.id.addToBookmarkButton;
      // ViewBindings.findChildViewById searches the descendants of rootView. Its generic result is
      // assigned to the declared type, so a view with this id but an incompatible class fails here
      // with ClassCastException instead of the missing-id error.
      LinearLayout addToBookmarkButton = ViewBindings.findChildViewById(rootView, R.id.addToBookmarkButton);
      // Lookups stop at the first null, so only one id is reported even if several are missing.
      // For example, if barrier and cardIcon are both absent, only barrier is named because it is
      // checked first.
      if (addToBookmarkButton == null) {
        break missingId;
      }

      id = R.id.addToBookmarkLabel;
      MTextView addToBookmarkLabel = ViewBindings.findChildViewById(rootView, R.id.addToBookmarkLabel);
      if (addToBookmarkLabel == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      AppCompatImageView cardIcon = ViewBindings.findChildViewById(rootView, R.id.cardIcon);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.checkmark;
      AppCompatImageView checkmark = ViewBindings.findChildViewById(rootView, R.id.checkmark);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.confIcon;
      AppCompatImageView confIcon = ViewBindings.findChildViewById(rootView, R.id.confIcon);
      if (confIcon == null) {
        break missingId;
      }

      id = R.id.confVal;
      MTextView confVal = ViewBindings.findChildViewById(rootView, R.id.confVal);
      if (confVal == null) {
        break missingId;
      }

      // Found by id among all descendants, not only direct children, so its depth below the scroll
      // view does not matter to this lookup.
      id = R.id.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, R.id.constraintContainer);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.consumptionIcon;
      AppCompatImageView consumptionIcon = ViewBindings.findChildViewById(rootView, R.id.consumptionIcon);
      if (consumptionIcon == null) {
        break missingId;
      }

      id = R.id.consumptionVal;
      MTextView consumptionVal = ViewBindings.findChildViewById(rootView, R.id.consumptionVal);
      if (consumptionVal == null) {
        break missingId;
      }

      id = R.id.downloadLink;
      MTextView downloadLink = ViewBindings.findChildViewById(rootView, R.id.downloadLink);
      if (downloadLink == null) {
        break missingId;
      }

      id = R.id.durationIcon;
      AppCompatImageView durationIcon = ViewBindings.findChildViewById(rootView, R.id.durationIcon);
      if (durationIcon == null) {
        break missingId;
      }

      id = R.id.durationVal;
      MTextView durationVal = ViewBindings.findChildViewById(rootView, R.id.durationVal);
      if (durationVal == null) {
        break missingId;
      }

      id = R.id.endIcon;
      AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, R.id.endIcon);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.endVal;
      MTextView endVal = ViewBindings.findChildViewById(rootView, R.id.endVal);
      if (endVal == null) {
        break missingId;
      }

      id = R.id.evPriceIcon;
      AppCompatImageView evPriceIcon = ViewBindings.findChildViewById(rootView, R.id.evPriceIcon);
      if (evPriceIcon == null) {
        break missingId;
      }

      id = R.id.evPriceVal;
      MTextView evPriceVal = ViewBindings.findChildViewById(rootView, R.id.evPriceVal);
      if (evPriceVal == null) {
        break missingId;
      }

      id = R.id.fpsNumberIcon;
      AppCompatImageView fpsNumberIcon = ViewBindings.findChildViewById(rootView, R.id.fpsNumberIcon);
      if (fpsNumberIcon == null) {
        break missingId;
      }

      id = R.id.fpsNumberVal;
      MTextView fpsNumberVal = ViewBindings.findChildViewById(rootView, R.id.fpsNumberVal);
      if (fpsNumberVal == null) {
        break missingId;
      }

      // Views are found by id regardless of visibility, so a view that is GONE still satisfies
      // this check. Hiding a view does not make it optional; only removing its id does, and that
      // makes bind throw.
      id = R.id.fpsWarningTextView;
      MTextView fpsWarningTextView = ViewBindings.findChildViewById(rootView, R.id.fpsWarningTextView);
      if (fpsWarningTextView == null) {
        break missingId;
      }

      id = R.id.iconLttType;
      AppCompatImageView iconLttType = ViewBindings.findChildViewById(rootView, R.id.iconLttType);
      if (iconLttType == null) {
        break missingId;
      }

      id = R.id.iconRenewal;
      AppCompatImageView iconRenewal = ViewBindings.findChildViewById(rootView, R.id.iconRenewal);
      if (iconRenewal == null) {
        break missingId;
      }

      id = R.id.labelConf;
      MTextView labelConf = ViewBindings.findChildViewById(rootView, R.id.labelConf);
      if (labelConf == null) {
        break missingId;
      }

      id = R.id.labelConsumption;
      MTextView labelConsumption = ViewBindings.findChildViewById(rootView, R.id.labelConsumption);
      if (labelConsumption == null) {
        break missingId;
      }

      id = R.id.labelDuration;
      MTextView labelDuration = ViewBindings.findChildViewById(rootView, R.id.labelDuration);
      if (labelDuration == null) {
        break missingId;
      }

      id = R.id.labelEnd;
      MTextView labelEnd = ViewBindings.findChildViewById(rootView, R.id.labelEnd);
      if (labelEnd == null) {
        break missingId;
      }

      id = R.id.labelEvPrice;
      MTextView labelEvPrice = ViewBindings.findChildViewById(rootView, R.id.labelEvPrice);
      if (labelEvPrice == null) {
        break missingId;
      }

      id = R.id.labelFpsNumber;
      MTextView labelFpsNumber = ViewBindings.findChildViewById(rootView, R.id.labelFpsNumber);
      if (labelFpsNumber == null) {
        break missingId;
      }

      id = R.id.labelLttType;
      MTextView labelLttType = ViewBindings.findChildViewById(rootView, R.id.labelLttType);
      if (labelLttType == null) {
        break missingId;
      }

      id = R.id.labelNumberOfProducts;
      MTextView labelNumberOfProducts = ViewBindings.findChildViewById(rootView, R.id.labelNumberOfProducts);
      if (labelNumberOfProducts == null) {
        break missingId;
      }

      id = R.id.labelOrderId;
      MTextView labelOrderId = ViewBindings.findChildViewById(rootView, R.id.labelOrderId);
      if (labelOrderId == null) {
        break missingId;
      }

      id = R.id.labelParkingPrice;
      MTextView labelParkingPrice = ViewBindings.findChildViewById(rootView, R.id.labelParkingPrice);
      if (labelParkingPrice == null) {
        break missingId;
      }

      id = R.id.labelRate;
      MTextView labelRate = ViewBindings.findChildViewById(rootView, R.id.labelRate);
      if (labelRate == null) {
        break missingId;
      }

      id = R.id.labelRedeemCode;
      MTextView labelRedeemCode = ViewBindings.findChildViewById(rootView, R.id.labelRedeemCode);
      if (labelRedeemCode == null) {
        break missingId;
      }

      id = R.id.labelRenewal;
      MTextView labelRenewal = ViewBindings.findChildViewById(rootView, R.id.labelRenewal);
      if (labelRenewal == null) {
        break missingId;
      }

      id = R.id.labelServiceFee;
      MTextView labelServiceFee = ViewBindings.findChildViewById(rootView, R.id.labelServiceFee);
      if (labelServiceFee == null) {
        break missingId;
      }

      id = R.id.labelSpace;
      MTextView labelSpace = ViewBindings.findChildViewById(rootView, R.id.labelSpace);
      if (labelSpace == null) {
        break missingId;
      }

      id = R.id.labelStart;
      MTextView labelStart = ViewBindings.findChildViewById(rootView, R.id.labelStart);
      if (labelStart == null) {
        break missingId;
      }

      id = R.id.labelVehicle;
      MTextView labelVehicle = ViewBindings.findChildViewById(rootView, R.id.labelVehicle);
      if (labelVehicle == null) {
        break missingId;
      }

      id = R.id.labelZone;
      MTextView labelZone = ViewBindings.findChildViewById(rootView, R.id.labelZone);
      if (labelZone == null) {
        break missingId;
      }

      id = R.id.maskedPanNumber;
      MTextView maskedPanNumber = ViewBindings.findChildViewById(rootView, R.id.maskedPanNumber);
      if (maskedPanNumber == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View because its class comes from the included
      // layout; only its presence is checked here.
      id = R.id.navigateButton;
      View navigateButton = ViewBindings.findChildViewById(rootView, R.id.navigateButton);
      if (navigateButton == null) {
        break missingId;
      }
      // The included root is wrapped by RouteButtonLayoutBinding.bind, and that binding object,
      // not the View, goes to the constructor. The binding_ prefix keeps it apart from the View
      // variable above.
      RouteButtonLayoutBinding binding_navigateButton = RouteButtonLayoutBinding.bind(navigateButton);

      // Lookups resume in alphabetical id order after the nested binding is built.
      id = R.id.noteBarrier;
      Barrier noteBarrier = ViewBindings.findChildViewById(rootView, R.id.noteBarrier);
      if (noteBarrier == null) {
        break missingId;
      }

      id = R.id.noteButton;
      MTextView noteButton = ViewBindings.findChildViewById(rootView, R.id.noteButton);
      if (noteButton == null) {
        break missingId;
      }

      id = R.id.noteInputLayout;
      MTextInputLayout noteInputLayout = ViewBindings.findChildViewById(rootView, R.id.noteInputLayout);
      if (noteInputLayout == null) {
        break missingId;
      }

      id = R.id.noteLayoutClick;
      // Declared as View, so a view of any class with this id satisfies the lookup, unlike the
      // typed fields.
      View noteLayoutClick = ViewBindings.findChildViewById(rootView, R.id.noteLayoutClick);
      if (noteLayoutClick == null) {
        break missingId;
      }

      id = R.id.numberOfProductsIcon;
      AppCompatImageView numberOfProductsIcon = ViewBindings.findChildViewById(rootView, R.id.numberOfProductsIcon);
      if (numberOfProductsIcon == null) {
        break missingId;
      }

      id = R.id.numberOfProductsVal;
      MTextView numberOfProductsVal = ViewBindings.findChildViewById(rootView, R.id.numberOfProductsVal);
      if (numberOfProductsVal == null) {
        break missingId;
      }

      // Typed as MButton, so a view with this id that is not an MButton makes this assignment
      // throw ClassCastException.
      id = R.id.okButton;
      MButton okButton = ViewBindings.findChildViewById(rootView, R.id.okButton);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.orderIdIcon;
      AppCompatImageView orderIdIcon = ViewBindings.findChildViewById(rootView, R.id.orderIdIcon);
      if (orderIdIcon == null) {
        break missingId;
      }

      id = R.id.orderIdVal;
      MTextView orderIdVal = ViewBindings.findChildViewById(rootView, R.id.orderIdVal);
      if (orderIdVal == null) {
        break missingId;
      }

      id = R.id.paidAmountIcon;
      AppCompatImageView paidAmountIcon = ViewBindings.findChildViewById(rootView, R.id.paidAmountIcon);
      if (paidAmountIcon == null) {
        break missingId;
      }

      id = R.id.paidAmountLabel;
      MTextView paidAmountLabel = ViewBindings.findChildViewById(rootView, R.id.paidAmountLabel);
      if (paidAmountLabel == null) {
        break missingId;
      }

      id = R.id.paidAmountValue;
      MTextView paidAmountValue = ViewBindings.findChildViewById(rootView, R.id.paidAmountValue);
      if (paidAmountValue == null) {
        break missingId;
      }

      id = R.id.parkingPriceIcon;
      AppCompatImageView parkingPriceIcon = ViewBindings.findChildViewById(rootView, R.id.parkingPriceIcon);
      if (parkingPriceIcon == null) {
        break missingId;
      }

      id = R.id.parkingPriceVal;
      MTextView parkingPriceVal = ViewBindings.findChildViewById(rootView, R.id.parkingPriceVal);
      if (parkingPriceVal == null) {
        break missingId;
      }

      id = R.id.priceVal;
      MTextView priceVal = ViewBindings.findChildViewById(rootView, R.id.priceVal);
      if (priceVal == null) {
        break missingId;
      }

      // Each toggle is required on its own; finding one does not excuse the absence of the other
      // at serviceNoteCategoryButton.
      id = R.id.privateNoteCategoryButton;
      MMaterialButtonToggle privateNoteCategoryButton = ViewBindings.findChildViewById(rootView, R.id.privateNoteCategoryButton);
      if (privateNoteCategoryButton == null) {
        break missingId;
      }

      id = R.id.rateIcon;
      AppCompatImageView rateIcon = ViewBindings.findChildViewById(rootView, R.id.rateIcon);
      if (rateIcon == null) {
        break missingId;
      }

      id = R.id.rateVal;
      MTextView rateVal = ViewBindings.findChildViewById(rootView, R.id.rateVal);
      if (rateVal == null) {
        break missingId;
      }

      id = R.id.redeemCodeIcon;
      AppCompatImageView redeemCodeIcon = ViewBindings.findChildViewById(rootView, R.id.redeemCodeIcon);
      if (redeemCodeIcon == null) {
        break missingId;
      }

      id = R.id.redeemCodeVal;
      MTextView redeemCodeVal = ViewBindings.findChildViewById(rootView, R.id.redeemCodeVal);
      if (redeemCodeVal == null) {
        break missingId;
      }

      id = R.id.secondaryTitle;
      MTextView secondaryTitle = ViewBindings.findChildViewById(rootView, R.id.secondaryTitle);
      if (secondaryTitle == null) {
        break missingId;
      }

      id = R.id.serviceFeeIcon;
      AppCompatImageView serviceFeeIcon = ViewBindings.findChildViewById(rootView, R.id.serviceFeeIcon);
      if (serviceFeeIcon == null) {
        break missingId;
      }

      id = R.id.serviceFeeVal;
      MTextView serviceFeeVal = ViewBindings.findChildViewById(rootView, R.id.serviceFeeVal);
      if (serviceFeeVal == null) {
        break missingId;
      }

      id = R.id.serviceNoteCategoryButton;
      MMaterialButtonToggle serviceNoteCategoryButton = ViewBindings.findChildViewById(rootView, R.id.serviceNoteCategoryButton);
      if (serviceNoteCategoryButton == null) {
        break missingId;
      }

      // Same include pattern as navigateButton: the presence check runs on the include's root
      // first.
      id = R.id.snackbarContainer;
      View snackbarContainer = ViewBindings.findChildViewById(rootView, R.id.snackbarContainer);
      if (snackbarContainer == null) {
        break missingId;
      }
      // The View is wrapped into SnackbarContainerLayoutBinding before lookups continue, and only
      // the wrapped object is kept.
      SnackbarContainerLayoutBinding binding_snackbarContainer = SnackbarContainerLayoutBinding.bind(snackbarContainer);

      id = R.id.spaceIcon;
      AppCompatImageView spaceIcon = ViewBindings.findChildViewById(rootView, R.id.spaceIcon);
      if (spaceIcon == null) {
        break missingId;
      }

      id = R.id.spaceVal;
      MTextView spaceVal = ViewBindings.findChildViewById(rootView, R.id.spaceVal);
      if (spaceVal == null) {
        break missingId;
      }

      id = R.id.startIcon;
      AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, R.id.startIcon);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.startVal;
      MTextView startVal = ViewBindings.findChildViewById(rootView, R.id.startVal);
      if (startVal == null) {
        break missingId;
      }

      id = R.id.supportButton;
      MTextView supportButton = ViewBindings.findChildViewById(rootView, R.id.supportButton);
      if (supportButton == null) {
        break missingId;
      }

      // Include whose id differs from the name of its binding class below.
      id = R.id.swishStopWarningLayout;
      View swishStopWarningLayout = ViewBindings.findChildViewById(rootView, R.id.swishStopWarningLayout);
      if (swishStopWarningLayout == null) {
        break missingId;
      }
      // Wrapped by PrdbWarningLayoutBinding, the last nested binding built before the remaining
      // plain lookups.
      PrdbWarningLayoutBinding binding_swishStopWarningLayout = PrdbWarningLayoutBinding.bind(swishStopWarningLayout);

      id = R.id.thirdTitle;
      MTextView thirdTitle = ViewBindings.findChildViewById(rootView, R.id.thirdTitle);
      if (thirdTitle == null) {
        break missingId;
      }

      // The lookup matches ids exactly, so title and thirdTitle are distinct and neither can
      // satisfy the other.
      id = R.id.title;
      MTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.valRenewal;
      MTextView valRenewal = ViewBindings.findChildViewById(rootView, R.id.valRenewal);
      if (valRenewal == null) {
        break missingId;
      }

      id = R.id.vehicleIcon;
      AppCompatImageView vehicleIcon = ViewBindings.findChildViewById(rootView, R.id.vehicleIcon);
      if (vehicleIcon == null) {
        break missingId;
      }

      id = R.id.vehicleVal;
      MTextView vehicleVal = ViewBindings.findChildViewById(rootView, R.id.vehicleVal);
      if (vehicleVal == null) {
        break missingId;
      }

      id = R.id.zoneIcon;
      AppCompatImageView zoneIcon = ViewBindings.findChildViewById(rootView, R.id.zoneIcon);
      if (zoneIcon == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local passed to the constructor is known to be
      // non-null.
      id = R.id.zoneVal;
      MTextView zoneVal = ViewBindings.findChildViewById(rootView, R.id.zoneVal);
      if (zoneVal == null) {
        break missingId;
      }

      // The root cast is checked only here. Many arguments share the type MTextView or
      // AppCompatImageView, so swapping two of them would still compile but store views in the
      // wrong fields; the order must follow the constructor's parameters exactly.
      return new FragmentConfirmationBinding((NestedScrollView) rootView, addToBookmarkButton,
          addToBookmarkLabel, barrier, cardIcon, checkmark, confIcon, confVal, constraintContainer,
          consumptionIcon, consumptionVal, downloadLink, durationIcon, durationVal, endIcon, endVal,
          evPriceIcon, evPriceVal, fpsNumberIcon, fpsNumberVal, fpsWarningTextView, iconLttType,
          iconRenewal, labelConf, labelConsumption, labelDuration, labelEnd, labelEvPrice,
          labelFpsNumber, labelLttType, labelNumberOfProducts, labelOrderId, labelParkingPrice,
          labelRate, labelRedeemCode, labelRenewal, labelServiceFee, labelSpace, labelStart,
          labelVehicle, labelZone, maskedPanNumber, binding_navigateButton, noteBarrier, noteButton,
          noteInputLayout, noteLayoutClick, numberOfProductsIcon, numberOfProductsVal, okButton,
          orderIdIcon, orderIdVal, paidAmountIcon, paidAmountLabel, paidAmountValue,
          parkingPriceIcon, parkingPriceVal, priceVal, privateNoteCategoryButton, rateIcon, rateVal,
          redeemCodeIcon, redeemCodeVal, secondaryTitle, serviceFeeIcon, serviceFeeVal,
          serviceNoteCategoryButton, binding_snackbarContainer, spaceIcon, spaceVal, startIcon,
          startVal, supportButton, binding_swishStopWarningLayout, thirdTitle, title, valRenewal,
          vehicleIcon, vehicleVal, zoneIcon, zoneVal);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string, so a missing noteButton yields a message ending in :id/noteButton. If the id is
    // unknown to the resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this from bind or from either inflate overload. The binding is never created, so
    // no partly filled instance escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
