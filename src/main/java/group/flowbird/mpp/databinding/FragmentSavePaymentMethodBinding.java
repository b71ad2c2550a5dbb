/*
 * Collects the fifteen views of fragment_save_payment_method into a single immutable holder, so
 * the screen code can read and set them without lookups. Both inflate methods inflate the layout
 * and pass the root to bind. bind checks the ids in alphabetical order, stops at the first one
 * missing and reports it by resource name. okButton is the one included layout: bind finds it as a
 * plain View and wraps it in FloatingBottomButtonBinding. getRoot returns the LinearLayout under
 * which all fifteen were found.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import group.flowbird.mpp.R;

/**
 * Binding of fragment_save_payment_method: the offer to save a payment method just used, with its options.
 */
public final class FragmentSavePaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final ImageView infoButton;

  /**
   * A TextInputLayout wrapper, so any typed label is read through its getEditText(), not from this
   * field directly.
   */
  @NonNull
  public final TextInputLayout labelTextInput;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final CheckBox makeDefaultCheckbox;

  @NonNull
  public final Button maybeNextTimeButton;

  /**
   * A nested binding, not a Button, so the button's own views are reached through
   * FloatingBottomButtonBinding.
   */
  @NonNull
  public final FloatingBottomButtonBinding okButton;

  @NonNull
  public final TextView primaryTitle;

  @NonNull
  public final LinearLayout saveBankCardLayout;

  @NonNull
  public final CheckBox saveCardCheckbox;

  @NonNull
  public final TextView saveCardDescription;

  @NonNull
  public final TextView saveCardTitle;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final CheckBox useForBusinessParkingCheckbox;

  private FragmentSavePaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardIcon, @NonNull TextView cardLabel, @NonNull ImageView infoButton, @NonNull TextInputLayout labelTextInput, @NonNull ImageView mainIcon, @NonNull CheckBox makeDefaultCheckbox, @NonNull Button maybeNextTimeButton, @NonNull FloatingBottomButtonBinding okButton, @NonNull TextView primaryTitle, @NonNull LinearLayout saveBankCardLayout, @NonNull CheckBox saveCardCheckbox, @NonNull TextView saveCardDescription, @NonNull TextView saveCardTitle, @NonNull TextView secondaryTitle, @NonNull CheckBox useForBusinessParkingCheckbox) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardLabel = cardLabel;
    this.infoButton = infoButton;
    this.labelTextInput = labelTextInput;
    this.mainIcon = mainIcon;
    this.makeDefaultCheckbox = makeDefaultCheckbox;
    this.maybeNextTimeButton = maybeNextTimeButton;
    this.okButton = okButton;
    this.primaryTitle = primaryTitle;
    this.saveBankCardLayout = saveBankCardLayout;
    this.saveCardCheckbox = saveCardCheckbox;
    this.saveCardDescription = saveCardDescription;
    this.saveCardTitle = saveCardTitle;
    this.secondaryTitle = secondaryTitle;
    this.useForBusinessParkingCheckbox = useForBusinessParkingCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that attaching happens only through addView below. That path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_save_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavePaymentMethodBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the first id that was not
    // found.
    int id;
    missingId: {
      id = R.id.cardIcon;
      // ViewBindings.findChildViewById searches only the root's descendants, never the root
      // itself. A view of the wrong class found here throws ClassCastException on assignment.
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }
      id = R.id.cardLabel;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }
      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      id = R.id.labelTextInput;
      TextInputLayout labelTextInput = ViewBindings.findChildViewById(rootView, id);
      if (labelTextInput == null) {
        break missingId;
      }
      id = R.id.mainIcon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }
      id = R.id.makeDefaultCheckbox;
      CheckBox makeDefaultCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (makeDefaultCheckbox == null) {
        break missingId;
      }
      id = R.id.maybeNextTimeButton;
      Button maybeNextTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (maybeNextTimeButton == null) {
        break missingId;
      }
      id = R.id.okButton;
      // Fetched as a plain View because only the nested binding built from it is kept.
      View okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }
      // Any exception from FloatingBottomButtonBinding.bind is raised here, before primaryTitle
      // and the remaining seven ids are checked.
      FloatingBottomButtonBinding binding_okButton = FloatingBottomButtonBinding.bind(okButton);
      id = R.id.primaryTitle;
      TextView primaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryTitle == null) {
        break missingId;
      }
      id = R.id.saveBankCardLayout;
      LinearLayout saveBankCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveBankCardLayout == null) {
        break missingId;
      }
      id = R.id.saveCardCheckbox;
      CheckBox saveCardCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (saveCardCheckbox == null) {
        break missingId;
      }
      id = R.id.saveCardDescription;
      TextView saveCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (saveCardDescription == null) {
        break missingId;
      }
      id = R.id.saveCardTitle;
      TextView saveCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveCardTitle == null) {
        break missingId;
      }
      id = R.id.secondaryTitle;
      TextView secondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitle == null) {
        break missingId;
      }
      id = R.id.useForBusinessParkingCheckbox;
      CheckBox useForBusinessParkingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (useForBusinessParkingCheckbox == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new FragmentSavePaymentMethodBinding((LinearLayout) rootView, cardIcon, cardLabel, infoButton, labelTextInput, mainIcon, makeDefaultCheckbox, maybeNextTimeButton, binding_okButton, primaryTitle, saveBankCardLayout, saveCardCheckbox, saveCardDescription, saveCardTitle, secondaryTitle, useForBusinessParkingCheckbox);
    }
    // For example, if makeDefaultCheckbox and saveCardTitle are both absent, only
    // makeDefaultCheckbox is reported. id holds R.id.makeDefaultCheckbox when the block is left,
    // and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
