/*
 * Typed access to the circular_calculator layout: bind finds twelve children of the root by id,
 * three of them included layouts wrapped in their own bindings, and stores them in final public
 * fields, while inflate builds the tree and delegates to bind. Lookups use View.findViewById, so
 * unlike the ViewBindings-based bindings the root itself is also searched. Any missing view ends
 * in a NullPointerException naming that view.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

/**
 * Binding for circular_calculator, written by hand in the shape of the generated ones.
 */
public final class CircularCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView tvContentTitle;

  @NonNull
  public final MTextView remainingTime;

  /**
   * Typed as a plain View, so any view class in the layout fits.
   */
  @NonNull
  public final View warningMessage;

  @NonNull
  public final MTextView stepperLabel;

  @NonNull
  public final MTextView currentAmount;

  @NonNull
  public final MTextView endingDate;

  @NonNull
  public final FloatingActionButton buttonMinus;

  @NonNull
  public final FloatingActionButton buttonPlus;

  @NonNull
  public final MTextView buttonMax;

  /**
   * Both option rows use the same CircularOptionItemBinding, each bound to its own included root.
   */
  @NonNull
  public final CircularOptionItemBinding incPayByAdvance;

  @NonNull
  public final CircularOptionItemBinding incPreciseTime;

  /**
   * Binding of an included layout; its root view is buttonWithBackground.getRoot().
   */
  @NonNull
  public final ButtonWithBackgroundBinding buttonWithBackground;

  private CircularCalculatorBinding(@NonNull LinearLayout rootView, @NonNull MTextView tvContentTitle, @NonNull MTextView remainingTime, @NonNull View warningMessage, @NonNull MTextView stepperLabel, @NonNull MTextView currentAmount, @NonNull MTextView endingDate, @NonNull FloatingActionButton buttonMinus, @NonNull FloatingActionButton buttonPlus, @NonNull MTextView buttonMax, @NonNull CircularOptionItemBinding incPayByAdvance, @NonNull CircularOptionItemBinding incPreciseTime, @NonNull ButtonWithBackgroundBinding buttonWithBackground) {
    this.rootView = rootView;
    this.tvContentTitle = tvContentTitle;
    this.remainingTime = remainingTime;
    this.warningMessage = warningMessage;
    this.stepperLabel = stepperLabel;
    this.currentAmount = currentAmount;
    this.endingDate = endingDate;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.buttonMax = buttonMax;
    this.incPayByAdvance = incPayByAdvance;
    this.incPreciseTime = incPreciseTime;
    this.buttonWithBackground = buttonWithBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircularCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added when asked; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.circular_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularCalculatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tvContentTitle;
      // findViewById checks rootView's own id first and then searches depth-first, so an id
      // repeated inside included layouts resolves to the first match found.
      MTextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }
      id = R.id.remainingTime;
      MTextView remainingTime = rootView.findViewById(id);
      if (remainingTime == null) {
        break missingId;
      }
      id = R.id.warningMessage;
      // Only presence is checked; the field keeps whatever View subclass the layout declares.
      View warningMessage = rootView.findViewById(id);
      if (warningMessage == null) {
        break missingId;
      }
      id = R.id.stepperLabel;
      MTextView stepperLabel = rootView.findViewById(id);
      if (stepperLabel == null) {
        break missingId;
      }
      id = R.id.currentAmount;
      MTextView currentAmount = rootView.findViewById(id);
      if (currentAmount == null) {
        break missingId;
      }
      id = R.id.endingDate;
      MTextView endingDate = rootView.findViewById(id);
      if (endingDate == null) {
        break missingId;
      }
      id = R.id.buttonMinus;
      FloatingActionButton buttonMinus = rootView.findViewById(id);
      if (buttonMinus == null) {
        break missingId;
      }
      id = R.id.buttonPlus;
      FloatingActionButton buttonPlus = rootView.findViewById(id);
      if (buttonPlus == null) {
        break missingId;
      }
      id = R.id.buttonMax;
      MTextView buttonMax = rootView.findViewById(id);
      if (buttonMax == null) {
        break missingId;
      }
      id = R.id.incPayByAdvance;
      View incPayByAdvanceView = rootView.findViewById(id);
      if (incPayByAdvanceView == null) {
        break missingId;
      }
      // The nested bind runs before incPreciseTime is looked up, so if this included item lacks
      // item_icon, its NullPointerException names item_icon ahead of any later missing view of
      // this layout.
      CircularOptionItemBinding incPayByAdvance = CircularOptionItemBinding.bind(incPayByAdvanceView);
      id = R.id.incPreciseTime;
      View incPreciseTimeView = rootView.findViewById(id);
      if (incPreciseTimeView == null) {
        break missingId;
      }
      // The same CircularOptionItemBinding check, now for the second included row.
      CircularOptionItemBinding incPreciseTime = CircularOptionItemBinding.bind(incPreciseTimeView);
      id = R.id.buttonWithBackground;
      View buttonWithBackgroundView = rootView.findViewById(id);
      if (buttonWithBackgroundView == null) {
        break missingId;
      }
      // This nested bind runs before the cast of the root below, so any exception it throws
      // surfaces first.
      ButtonWithBackgroundBinding buttonWithBackground = ButtonWithBackgroundBinding.bind(buttonWithBackgroundView);
      // ClassCastException if the root is not a LinearLayout.
      return new CircularCalculatorBinding((LinearLayout) rootView, tvContentTitle, remainingTime, warningMessage, stepperLabel, currentAmount, endingDate, buttonMinus, buttonPlus, buttonMax, incPayByAdvance, incPreciseTime, buttonWithBackground);
    }
    // id here is the first missing view of this layout; with stepperLabel and endingDate both
    // absent it is stepperLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
