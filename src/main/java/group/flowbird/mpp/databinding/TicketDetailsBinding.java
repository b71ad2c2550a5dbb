/*
 * Holds typed references to a fixed set of views from the ticket_details layout, so screen code
 * can reach them without repeated id lookups. An instance can only be created through inflate or
 * bind: inflate builds the view tree from R.layout.ticket_details and hands its root to bind. bind
 * finds each required view by id, wraps each included sub-layout in its own binding object, and
 * passes everything to the private constructor. If a required view is absent, bind stops at the
 * first one and throws NullPointerException naming that id, so no instance ever holds a null
 * field. All fields are final and fixed once the instance is constructed.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MButton;
import group.flowbird.mpp.translation.model.MTextView;
import group.flowbird.mpp.views.MMaterialButton;
import group.flowbird.mpp.views.viewFields.DetailField;

/**
 * Implements ViewBinding so that generic code can take getRoot() without knowing this layout. The
 * constructor is private, so a caller that already has a view tree must call bind on its root.
 * That root must be a LinearLayout for bind's final cast to succeed.
 */
public final class TicketDetailsBinding implements ViewBinding {
  /**
   * Top of the view tree and the value getRoot returns. It is typed LinearLayout because bind
   * casts the view it was given, so a layout whose root is a different class fails with
   * ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor and is never null, because
   * bind refuses to build an instance when any of their lookups returns null.
   */
  @NonNull
  public final MMaterialButton cancelSessionButton;

  @NonNull
  public final MTextView cancelationLabel;

  /**
   * Held as a CardView, which extends FrameLayout, so only CardView and FrameLayout methods are
   * available on it without a cast.
   */
  @NonNull
  public final CardView carUpdateText;

  /**
   * A RecyclerView shows no rows until an adapter is supplied, and it needs a layout manager, set
   * from code or from the layout, to arrange them.
   */
  @NonNull
  public final RecyclerView carsRecyclerView;

  @NonNull
  public final MTextView chargeTitle;

  @NonNull
  public final AppCompatImageView consumptionIcon;

  @NonNull
  public final MTextView consumptionTextView;

  /**
   * An included sub-layout held as its own binding rather than as a View. Its inner views are
   * reached through this object, and the included view itself through its getRoot().
   */
  @NonNull
  public final ViewDocumentLinkLayoutBinding documentLinkLayout;

  @NonNull
  public final AppCompatImageView durationIcon;

  @NonNull
  public final MTextView evAmountTextView;

  /**
   * Also a nested binding: bind found the divider as a plain View by id and wrapped it with
   * DividerBinding.bind.
   */
  @NonNull
  public final DividerBinding evChargeDivider;

  @NonNull
  public final MTextView evFeeTextView;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references in the layout. Visibility set on those member views one by one can therefore be
   * overridden when the group's visibility is applied again.
   */
  @NonNull
  public final Group evViewGroup;

  @NonNull
  public final MButton extensionButton;

  @NonNull
  public final AppCompatImageView faresIcon;

  @NonNull
  public final MTextView feeTextView;

  @NonNull
  public final FpsWarningTextViewBinding fpsWarningTextView;

  @NonNull
  public final MTextView fromDate;

  @NonNull
  public final AppCompatImageView fromIcon;

  @NonNull
  public final MTextView fromTime;

  @NonNull
  public final GoToCarViewBinding goToCarView;

  /**
   * An invisible ConstraintLayout anchor that other views in the layout can be positioned against;
   * it draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HeaderBinding header;

  /**
   * A ConstraintLayout Barrier takes its position from an edge of the views it references, so
   * views constrained to it move as those referenced views change size.
   */
  @NonNull
  public final Barrier headerBarrier;

  /**
   * Exposed as a LinearLayout, so its children can be added, removed or counted through the usual
   * ViewGroup methods.
   */
  @NonNull
  public final LinearLayout hourlyActionButtonLinearLayout;

  @NonNull
  public final MTextView initialCarText;

  @NonNull
  public final LinearLayout llExtenstions;

  /**
   * DetailField is a project view type. bind looks it up with the same generic call used for the
   * standard widgets, so whatever view carries this id must be a DetailField.
   */
  @NonNull
  public final DetailField noteCategoryField;

  @NonNull
  public final MTextView parkLabel;

  @NonNull
  public final PrdbWarningLayoutBinding prdbWarningLayout;

  @NonNull
  public final MTextView priceTextView;

  @NonNull
  public final DetailField redeemCodeDetailsField;

  @NonNull
  public final MTextView serviceFeeTitle;

  @NonNull
  public final WarningMessageBinding specificPeriodMessage;

  @NonNull
  public final StartSessionTableBinding startSessionTable;

  @NonNull
  public final MButton stopButton;

  @NonNull
  public final MTextView stopTimeLabel;

  @NonNull
  public final SupportLayoutBinding supportRoot;

  /**
   * One of several DetailField rows. Each row has its own id lookup, field and constructor
   * parameter, and all three must stay in matching order when a row is added or removed.
   */
  @NonNull
  public final DetailField ticketAutorenewDetailsField;

  @NonNull
  public final DetailField ticketBankingCardField;

  @NonNull
  public final DetailField ticketCarNameDetailsField;

  @NonNull
  public final MTextView ticketDetailsDurationLabel;

  @NonNull
  public final MTextView ticketDetailsFaresLabel;

  @NonNull
  public final MTextView ticketDetailsFromLabel;

  @NonNull
  public final LinearLayout ticketDetailsRootLinearLayout;

  @NonNull
  public final MTextView ticketDetailsToLabel;

  @NonNull
  public final MTextView ticketDurationTextView;

  /**
   * Although the name reads like a single text view, this field holds a
   * DiscountMessageLayoutBinding for an included layout. Text is therefore set on the views inside
   * it, not on this field directly.
   */
  @NonNull
  public final DiscountMessageLayoutBinding ticketFreeTimeTextView;

  @NonNull
  public final DetailField ticketIdDetailsField;

  @NonNull
  public final DetailField ticketLocationDetailsField;

  @NonNull
  public final ConstraintLayout ticketMainDetailsTableLayout;

  @NonNull
  public final DetailField ticketNoteField;

  @NonNull
  public final DetailField ticketProductDetailField;

  @NonNull
  public final DetailField ticketStatusDetailField;

  @NonNull
  public final AppCompatImageView ticketTypeIcon;

  @NonNull
  public final MTextView toDate;

  @NonNull
  public final AppCompatImageView toIcon;

  @NonNull
  public final MTextView toTime;

  /**
   * Nested binding for the included toolbar layout, wrapped through DefaultToolbarBinding.bind
   * while bind runs.
   */
  @NonNull
  public final DefaultToolbarBinding toolbar;

  /**
   * One of three barriers, together with topHalfBarrier and topTotalBarrier. Each is looked up and
   * null-checked separately, so removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final Barrier topChargeBarrier;

  @NonNull
  public final Barrier topHalfBarrier;

  @NonNull
  public final Barrier topTotalBarrier;

  @NonNull
  public final MTextView totalAmountTitle;

  @NonNull
  public final MTextView totalAmountValue;

  @NonNull
  public final AppCompatImageView totalFeeIcon;

  @NonNull
  public final MTextView totalFeeValue;

  @NonNull
  public final MTextView validOnlyLabel;

  /**
   * Last DetailField in declaration order. Like the others it is required, so bind throws if the
   * layout omits it.
   */
  @NonNull
  public final DetailField varioflexDetailsField;

  @NonNull
  public final MTextView vehicleUpdateHeader;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. The arguments arrive in field declaration order. Many of them share a type
   * such as MTextView or DetailField, so swapping two in the call would still compile and silently
   * attach the wrong views to those fields.
   */
  private TicketDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MMaterialButton cancelSessionButton, @NonNull MTextView cancelationLabel,
      @NonNull CardView carUpdateText, @NonNull RecyclerView carsRecyclerView,
      @NonNull MTextView chargeTitle, @NonNull AppCompatImageView consumptionIcon,
      @NonNull MTextView consumptionTextView,
      @NonNull ViewDocumentLinkLayoutBinding documentLinkLayout,
      @NonNull AppCompatImageView durationIcon, @NonNull MTextView evAmountTextView,
      @NonNull DividerBinding evChargeDivider, @NonNull MTextView evFeeTextView,
      @NonNull Group evViewGroup, @NonNull MButton extensionButton,
      @NonNull AppCompatImageView faresIcon, @NonNull MTextView feeTextView,
      @NonNull FpsWarningTextViewBinding fpsWarningTextView, @NonNull MTextView fromDate,
      @NonNull AppCompatImageView fromIcon, @NonNull MTextView fromTime,
      @NonNull GoToCarViewBinding goToCarView, @NonNull Guideline guideline,
      @NonNull HeaderBinding header, @NonNull Barrier headerBarrier,
      @NonNull LinearLayout hourlyActionButtonLinearLayout, @NonNull MTextView initialCarText,
      @NonNull LinearLayout llExtenstions, @NonNull DetailField noteCategoryField,
      @NonNull MTextView parkLabel, @NonNull PrdbWarningLayoutBinding prdbWarningLayout,
      @NonNull MTextView priceTextView, @NonNull DetailField redeemCodeDetailsField,
      @NonNull MTextView serviceFeeTitle, @NonNull WarningMessageBinding specificPeriodMessage,
      @NonNull StartSessionTableBinding startSessionTable, @NonNull MButton stopButton,
      @NonNull MTextView stopTimeLabel, @NonNull SupportLayoutBinding supportRoot,
      @NonNull DetailField ticketAutorenewDetailsField,
      @NonNull DetailField ticketBankingCardField, @NonNull DetailField ticketCarNameDetailsField,
      @NonNull MTextView ticketDetailsDurationLabel, @NonNull MTextView ticketDetailsFaresLabel,
      @NonNull MTextView ticketDetailsFromLabel,
      @NonNull LinearLayout ticketDetailsRootLinearLayout,
      @NonNull MTextView ticketDetailsToLabel, @NonNull MTextView ticketDurationTextView,
      @NonNull DiscountMessageLayoutBinding ticketFreeTimeTextView,
      @NonNull DetailField ticketIdDetailsField, @NonNull DetailField ticketLocationDetailsField,
      @NonNull ConstraintLayout ticketMainDetailsTableLayout,
      @NonNull DetailField ticketNoteField, @NonNull DetailField ticketProductDetailField,
      @NonNull DetailField ticketStatusDetailField, @NonNull AppCompatImageView ticketTypeIcon,
      @NonNull MTextView toDate, @NonNull AppCompatImageView toIcon, @NonNull MTextView toTime,
      @NonNull DefaultToolbarBinding toolbar, @NonNull Barrier topChargeBarrier,
      @NonNull Barrier topHalfBarrier, @NonNull Barrier topTotalBarrier,
      @NonNull MTextView totalAmountTitle, @NonNull MTextView totalAmountValue,
      @NonNull AppCompatImageView totalFeeIcon, @NonNull MTextView totalFeeValue,
      @NonNull MTextView validOnlyLabel, @NonNull DetailField varioflexDetailsField,
      @NonNull MTextView vehicleUpdateHeader) {
    // Plain assignments with no checks, because bind has already rejected every missing view
    // before calling this constructor.
    this.rootView = rootView;
    this.cancelSessionButton = cancelSessionButton;
    this.cancelationLabel = cancelationLabel;
    this.carUpdateText = carUpdateText;
    this.carsRecyclerView = carsRecyclerView;
    this.chargeTitle = chargeTitle;
    this.consumptionIcon = consumptionIcon;
    this.consumptionTextView = consumptionTextView;
    this.documentLinkLayout = documentLinkLayout;
    this.durationIcon = durationIcon;
    this.evAmountTextView = evAmountTextView;
    this.evChargeDivider = evChargeDivider;
    this.evFeeTextView = evFeeTextView;
    this.evViewGroup = evViewGroup;
    this.extensionButton = extensionButton;
    this.faresIcon = faresIcon;
    this.feeTextView = feeTextView;
    this.fpsWarningTextView = fpsWarningTextView;
    this.fromDate = fromDate;
    this.fromIcon = fromIcon;
    this.fromTime = fromTime;
    this.goToCarView = goToCarView;
    this.guideline = guideline;
    this.header = header;
    this.headerBarrier = headerBarrier;
    this.hourlyActionButtonLinearLayout = hourlyActionButtonLinearLayout;
    this.initialCarText = initialCarText;
    this.llExtenstions = llExtenstions;
    this.noteCategoryField = noteCategoryField;
    this.parkLabel = parkLabel;
    this.prdbWarningLayout = prdbWarningLayout;
    this.priceTextView = priceTextView;
    this.redeemCodeDetailsField = redeemCodeDetailsField;
    this.serviceFeeTitle = serviceFeeTitle;
    this.specificPeriodMessage = specificPeriodMessage;
    this.startSessionTable = startSessionTable;
    this.stopButton = stopButton;
    this.stopTimeLabel = stopTimeLabel;
    this.supportRoot = supportRoot;
    this.ticketAutorenewDetailsField = ticketAutorenewDetailsField;
    this.ticketBankingCardField = ticketBankingCardField;
    this.ticketCarNameDetailsField = ticketCarNameDetailsField;
    this.ticketDetailsDurationLabel = ticketDetailsDurationLabel;
    this.ticketDetailsFaresLabel = ticketDetailsFaresLabel;
    this.ticketDetailsFromLabel = ticketDetailsFromLabel;
    this.ticketDetailsRootLinearLayout = ticketDetailsRootLinearLayout;
    this.ticketDetailsToLabel = ticketDetailsToLabel;
    this.ticketDurationTextView = ticketDurationTextView;
    this.ticketFreeTimeTextView = ticketFreeTimeTextView;
    this.ticketIdDetailsField = ticketIdDetailsField;
    this.ticketLocationDetailsField = ticketLocationDetailsField;
    this.ticketMainDetailsTableLayout = ticketMainDetailsTableLayout;
    this.ticketNoteField = ticketNoteField;
    this.ticketProductDetailField = ticketProductDetailField;
    this.ticketStatusDetailField = ticketStatusDetailField;
    this.ticketTypeIcon = ticketTypeIcon;
    this.toDate = toDate;
    this.toIcon = toIcon;
    this.toTime = toTime;
    this.toolbar = toolbar;
    this.topChargeBarrier = topChargeBarrier;
    this.topHalfBarrier = topHalfBarrier;
    this.topTotalBarrier = topTotalBarrier;
    this.totalAmountTitle = totalAmountTitle;
    this.totalAmountValue = totalAmountValue;
    this.totalFeeIcon = totalFeeIcon;
    this.totalFeeValue = totalFeeValue;
    this.validOnlyLabel = validOnlyLabel;
    this.varioflexDetailsField = varioflexDetailsField;
    this.vehicleUpdateHeader = vehicleUpdateHeader;
  }

  /**
   * Returns the LinearLayout that bind received. This is the view to place on screen, for example
   * with setContentView or as the result of a fragment's view creation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater creates no
   * LayoutParams for the layout's root, so any layout_ attributes on that root are ignored until
   * the caller adds the root to a container.
   */
  @NonNull
  public static TicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call throws NullPointerException.
   */
  @NonNull
  public static TicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate then returns the
    // layout's own root instead of parent. Passing parent still lets the inflater build
    // LayoutParams of the parent's type for that root; the attach is then done by hand just below.
    View root = inflater.inflate(R.layout.ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown after
    // the tree has already been added to parent, and the tree stays there.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, such as the one inflate produces. Each
   * required id is looked up under rootView in a fixed order. The first lookup that returns null
   * ends the search and the method throws, so a layout with several missing views reports only the
   * earliest one in that order. On success, every found view goes to the private constructor.
   */
  @NonNull
  public static TicketDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block serves as a jump target. break missingId leaves it with id still holding
    // the failed lookup's id, because id is declared outside the block. This skips the constructor
    // call and falls through to the throw after the block.
    missingId: {
      // Assigning id before each lookup is what lets the throw at the end name the view that
      // failed. A lookup added without its own assignment would report the previous id instead.
      id = R.id.cancelSessionButton;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but an unrelated class therefore fails here with
      // ClassCastException rather than producing null.
      MMaterialButton cancelSessionButton = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under rootView. The break abandons all
      // remaining lookups.
      if (cancelSessionButton == null) {
        break missingId;
      }

      id = R.id.cancelationLabel;
      MTextView cancelationLabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelationLabel == null) {
        break missingId;
      }

      id = R.id.carUpdateText;
      CardView carUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (carUpdateText == null) {
        break missingId;
      }

      id = R.id.carsRecyclerView;
      RecyclerView carsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carsRecyclerView == null) {
        break missingId;
      }

      id = R.id.chargeTitle;
      MTextView chargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargeTitle == null) {
        break missingId;
      }

      id = R.id.consumptionIcon;
      AppCompatImageView consumptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (consumptionIcon == null) {
        break missingId;
      }

      id = R.id.consumptionTextView;
      MTextView consumptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (consumptionTextView == null) {
        break missingId;
      }

      id = R.id.documentLinkLayout;
      // Included layouts are fetched as a plain View, because only their own binding class knows
      // their inner structure.
      View documentLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLinkLayout == null) {
        break missingId;
      }
      // The nested bind runs right after its null check, in the middle of the sequence. Any
      // exception it raises propagates out of this method directly, not through the missingId
      // path.
      ViewDocumentLinkLayoutBinding binding_documentLinkLayout = ViewDocumentLinkLayoutBinding.bind(documentLinkLayout);

      id = R.id.durationIcon;
      AppCompatImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      id = R.id.evAmountTextView;
      MTextView evAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (evAmountTextView == null) {
        break missingId;
      }

      id = R.id.evChargeDivider;
      View evChargeDivider = ViewBindings.findChildViewById(rootView, id);
      if (evChargeDivider == null) {
        break missingId;
      }
      // Wraps the divider View found just above. The field evChargeDivider receives this wrapper,
      // not the raw View.
      DividerBinding binding_evChargeDivider = DividerBinding.bind(evChargeDivider);

      id = R.id.evFeeTextView;
      MTextView evFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (evFeeTextView == null) {
        break missingId;
      }

      id = R.id.evViewGroup;
      // A Group is held in the ConstraintLayout's tree like any other view, so the same id lookup
      // and null check apply to it.
      Group evViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (evViewGroup == null) {
        break missingId;
      }

      id = R.id.extensionButton;
      MButton extensionButton = ViewBindings.findChildViewById(rootView, id);
      if (extensionButton == null) {
        break missingId;
      }

      id = R.id.faresIcon;
      AppCompatImageView faresIcon = ViewBindings.findChildViewById(rootView, id);
      if (faresIcon == null) {
        break missingId;
      }

      id = R.id.feeTextView;
      MTextView feeTextView = ViewBindings.findChildViewById(rootView, id);
      if (feeTextView == null) {
        break missingId;
      }

      id = R.id.fpsWarningTextView;
      View fpsWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (fpsWarningTextView == null) {
        break missingId;
      }
      // The wrapper created here is what the fpsWarningTextView field receives, even though the
      // lookup above returned a plain View.
      FpsWarningTextViewBinding binding_fpsWarningTextView = FpsWarningTextViewBinding.bind(fpsWarningTextView);

      id = R.id.fromDate;
      MTextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.fromIcon;
      AppCompatImageView fromIcon = ViewBindings.findChildViewById(rootView, id);
      if (fromIcon == null) {
        break missingId;
      }

      id = R.id.fromTime;
      MTextView fromTime = ViewBindings.findChildViewById(rootView, id);
      if (fromTime == null) {
        break missingId;
      }

      id = R.id.goToCarView;
      View goToCarView = ViewBindings.findChildViewById(rootView, id);
      if (goToCarView == null) {
        break missingId;
      }
      // Wraps the included view found under R.id.goToCarView; the goToCarView field holds this
      // wrapper.
      GoToCarViewBinding binding_goToCarView = GoToCarViewBinding.bind(goToCarView);

      id = R.id.guideline;
      // Guidelines are found the same way as visible widgets, so a guideline removed from the
      // layout makes bind throw just as a missing button would.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // HeaderBinding wraps the view found at R.id.header, and the header field holds this wrapper
      // rather than the raw View.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.headerBarrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.hourlyActionButtonLinearLayout;
      LinearLayout hourlyActionButtonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourlyActionButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.initialCarText;
      MTextView initialCarText = ViewBindings.findChildViewById(rootView, id);
      if (initialCarText == null) {
        break missingId;
      }

      id = R.id.llExtenstions;
      LinearLayout llExtenstions = ViewBindings.findChildViewById(rootView, id);
      if (llExtenstions == null) {
        break missingId;
      }

      id = R.id.noteCategoryField;
      DetailField noteCategoryField = ViewBindings.findChildViewById(rootView, id);
      if (noteCategoryField == null) {
        break missingId;
      }

      id = R.id.parkLabel;
      MTextView parkLabel = ViewBindings.findChildViewById(rootView, id);
      if (parkLabel == null) {
        break missingId;
      }

      id = R.id.prdbWarningLayout;
      View prdbWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (prdbWarningLayout == null) {
        break missingId;
      }
      // Wrapped in the same way as the other included layouts. Its lookup sits between
      // priceTextView and parkLabel in the order that decides which missing id is reported first.
      PrdbWarningLayoutBinding binding_prdbWarningLayout = PrdbWarningLayoutBinding.bind(prdbWarningLayout);

      id = R.id.priceTextView;
      MTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.redeemCodeDetailsField;
      DetailField redeemCodeDetailsField = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeDetailsField == null) {
        break missingId;
      }

      id = R.id.serviceFeeTitle;
      MTextView serviceFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeTitle == null) {
        break missingId;
      }

      id = R.id.specificPeriodMessage;
      View specificPeriodMessage = ViewBindings.findChildViewById(rootView, id);
      if (specificPeriodMessage == null) {
        break missingId;
      }
      WarningMessageBinding binding_specificPeriodMessage = WarningMessageBinding.bind(specificPeriodMessage);

      id = R.id.startSessionTable;
      View startSessionTable = ViewBindings.findChildViewById(rootView, id);
      if (startSessionTable == null) {
        break missingId;
      }
      // The start session table arrives as an included layout and is exposed only through
      // StartSessionTableBinding.
      StartSessionTableBinding binding_startSessionTable = StartSessionTableBinding.bind(startSessionTable);

      id = R.id.stopButton;
      MButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.stopTimeLabel;
      MTextView stopTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeLabel == null) {
        break missingId;
      }

      id = R.id.supportRoot;
      View supportRoot = ViewBindings.findChildViewById(rootView, id);
      if (supportRoot == null) {
        break missingId;
      }
      // The supportRoot field receives this SupportLayoutBinding wrapper around the view found
      // just above.
      SupportLayoutBinding binding_supportRoot = SupportLayoutBinding.bind(supportRoot);

      id = R.id.ticketAutorenewDetailsField;
      DetailField ticketAutorenewDetailsField = ViewBindings.findChildViewById(rootView, id);
      if (ticketAutorenewDetailsField == null) {
        break missingId;
      }

      id = R.id.ticketBankingCardField;
      DetailField ticketBankingCardField = ViewBindings.findChildViewById(rootView, id);
      if (ticketBankingCardField == null) {
        break missingId;
      }

      id = R.id.ticketCarNameDetailsField;
      DetailField ticketCarNameDetailsField = ViewBindings.findChildViewById(rootView, id);
      if (ticketCarNameDetailsField == null) {
        break missingId;
      }

      id = R.id.ticketDetailsDurationLabel;
      MTextView ticketDetailsDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsDurationLabel == null) {
        break missingId;
      }

      id = R.id.ticketDetailsFaresLabel;
      MTextView ticketDetailsFaresLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsFaresLabel == null) {
        break missingId;
      }

      id = R.id.ticketDetailsFromLabel;
      MTextView ticketDetailsFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsFromLabel == null) {
        break missingId;
      }

      id = R.id.ticketDetailsRootLinearLayout;
      // Found by id like the other views. rootView itself is never looked up here; it is only cast
      // when the instance is built.
      LinearLayout ticketDetailsRootLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsRootLinearLayout == null) {
        break missingId;
      }

      id = R.id.ticketDetailsToLabel;
      MTextView ticketDetailsToLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsToLabel == null) {
        break missingId;
      }

      id = R.id.ticketDurationTextView;
      MTextView ticketDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketDurationTextView == null) {
        break missingId;
      }

      id = R.id.ticketFreeTimeTextView;
      View ticketFreeTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketFreeTimeTextView == null) {
        break missingId;
      }
      // The id ticketFreeTimeTextView points at an included layout, so this lookup yields a plain
      // View that DiscountMessageLayoutBinding then wraps.
      DiscountMessageLayoutBinding binding_ticketFreeTimeTextView = DiscountMessageLayoutBinding.bind(ticketFreeTimeTextView);

      id = R.id.ticketIdDetailsField;
      DetailField ticketIdDetailsField = ViewBindings.findChildViewById(rootView, id);
      if (ticketIdDetailsField == null) {
        break missingId;
      }

      id = R.id.ticketLocationDetailsField;
      DetailField ticketLocationDetailsField = ViewBindings.findChildViewById(rootView, id);
      if (ticketLocationDetailsField == null) {
        break missingId;
      }

      id = R.id.ticketMainDetailsTableLayout;
      ConstraintLayout ticketMainDetailsTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketMainDetailsTableLayout == null) {
        break missingId;
      }

      id = R.id.ticketNoteField;
      DetailField ticketNoteField = ViewBindings.findChildViewById(rootView, id);
      if (ticketNoteField == null) {
        break missingId;
      }

      id = R.id.ticketProductDetailField;
      DetailField ticketProductDetailField = ViewBindings.findChildViewById(rootView, id);
      if (ticketProductDetailField == null) {
        break missingId;
      }

      id = R.id.ticketStatusDetailField;
      DetailField ticketStatusDetailField = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusDetailField == null) {
        break missingId;
      }

      id = R.id.ticketTypeIcon;
      AppCompatImageView ticketTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeIcon == null) {
        break missingId;
      }

      id = R.id.toDate;
      MTextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.toIcon;
      AppCompatImageView toIcon = ViewBindings.findChildViewById(rootView, id);
      if (toIcon == null) {
        break missingId;
      }

      id = R.id.toTime;
      MTextView toTime = ViewBindings.findChildViewById(rootView, id);
      if (toTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Last nested binding in the sequence; the remaining lookups are all typed widgets or
      // ConstraintLayout helpers.
      DefaultToolbarBinding binding_toolbar = DefaultToolbarBinding.bind(toolbar);

      id = R.id.topChargeBarrier;
      Barrier topChargeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topChargeBarrier == null) {
        break missingId;
      }

      id = R.id.topHalfBarrier;
      Barrier topHalfBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topHalfBarrier == null) {
        break missingId;
      }

      // Third barrier lookup. A layout missing several barriers would report topChargeBarrier
      // first, because it comes earlier in this order.
      id = R.id.topTotalBarrier;
      Barrier topTotalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topTotalBarrier == null) {
        break missingId;
      }

      id = R.id.totalAmountTitle;
      MTextView totalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTitle == null) {
        break missingId;
      }

      id = R.id.totalAmountValue;
      MTextView totalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountValue == null) {
        break missingId;
      }

      id = R.id.totalFeeIcon;
      AppCompatImageView totalFeeIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalFeeIcon == null) {
        break missingId;
      }

      id = R.id.totalFeeValue;
      MTextView totalFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (totalFeeValue == null) {
        break missingId;
      }

      id = R.id.validOnlyLabel;
      MTextView validOnlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (validOnlyLabel == null) {
        break missingId;
      }

      id = R.id.varioflexDetailsField;
      DetailField varioflexDetailsField = ViewBindings.findChildViewById(rootView, id);
      if (varioflexDetailsField == null) {
        break missingId;
      }

      // Last required lookup; the instance is built only after it succeeds.
      id = R.id.vehicleUpdateHeader;
      MTextView vehicleUpdateHeader = ViewBindings.findChildViewById(rootView, id);
      if (vehicleUpdateHeader == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; if it is not, ClassCastException is
      // thrown here, after all lookups have passed. The arguments follow the constructor's
      // parameter order, and the binding_ wrappers are passed in place of the raw included Views.
      return new TicketDetailsBinding((LinearLayout) rootView, cancelSessionButton,
          cancelationLabel, carUpdateText, carsRecyclerView, chargeTitle, consumptionIcon,
          consumptionTextView, binding_documentLinkLayout, durationIcon, evAmountTextView,
          binding_evChargeDivider, evFeeTextView, evViewGroup, extensionButton, faresIcon,
          feeTextView, binding_fpsWarningTextView, fromDate, fromIcon, fromTime,
          binding_goToCarView, guideline, binding_header, headerBarrier,
          hourlyActionButtonLinearLayout, initialCarText, llExtenstions, noteCategoryField,
          parkLabel, binding_prdbWarningLayout, priceTextView, redeemCodeDetailsField,
          serviceFeeTitle, binding_specificPeriodMessage, binding_startSessionTable, stopButton,
          stopTimeLabel, binding_supportRoot, ticketAutorenewDetailsField, ticketBankingCardField,
          ticketCarNameDetailsField, ticketDetailsDurationLabel, ticketDetailsFaresLabel,
          ticketDetailsFromLabel, ticketDetailsRootLinearLayout, ticketDetailsToLabel,
          ticketDurationTextView, binding_ticketFreeTimeTextView, ticketIdDetailsField,
          ticketLocationDetailsField, ticketMainDetailsTableLayout, ticketNoteField,
          ticketProductDetailField, ticketStatusDetailField, ticketTypeIcon, toDate, toIcon,
          toTime, binding_toolbar, topChargeBarrier, topHalfBarrier, topTotalBarrier,
          totalAmountTitle, totalAmountValue, totalFeeIcon, totalFeeValue, validOnlyLabel,
          varioflexDetailsField, vehicleUpdateHeader);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, so the message is readable. If the id is unknown to rootView's
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Worked case: if every lookup through chargeTitle succeeds but consumptionIcon is absent, id
    // equals R.id.consumptionIcon at the break. The message then reads Missing required view with
    // ID: followed by the package name and id/consumptionIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
