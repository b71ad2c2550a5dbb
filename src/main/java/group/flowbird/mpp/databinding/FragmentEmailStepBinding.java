/*
 * Gives typed access to the views in the fragment_email_step layout, with a LinearLayout as root.
 * inflate creates the view tree and passes it to bind, which looks up each child id in order and
 * throws an exception naming the first id that is missing. The container field is the root view
 * itself, cast rather than found by id, so it is the same object that getRoot returns.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MButton;
import group.flowbird.mpp.translation.model.MEditText;
import group.flowbird.mpp.translation.model.MTextView;

public final class FragmentEmailStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MButton btnOpenMailApp;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MEditText editTextEmail;

  @NonNull
  public final LinearLayout headerLinearLayout;

  @NonNull
  public final MTextView headerMessageTextView;

  @NonNull
  public final MTextView headerTextView;

  @NonNull
  public final AppCompatImageView iconEmail;

  @NonNull
  public final MTextView tvResendMessage;

  /**
   * rootView and container receive the same object from bind, so getRoot() and container always
   * refer to the same LinearLayout.
   */
  private FragmentEmailStepBinding(@NonNull LinearLayout rootView,
      @NonNull MButton btnOpenMailApp, @NonNull LinearLayout container,
      @NonNull MEditText editTextEmail, @NonNull LinearLayout headerLinearLayout,
      @NonNull MTextView headerMessageTextView, @NonNull MTextView headerTextView,
      @NonNull AppCompatImageView iconEmail, @NonNull MTextView tvResendMessage) {
    this.rootView = rootView;
    this.btnOpenMailApp = btnOpenMailApp;
    this.container = container;
    this.editTextEmail = editTextEmail;
    this.headerLinearLayout = headerLinearLayout;
    this.headerMessageTextView = headerMessageTextView;
    this.headerTextView = headerTextView;
    this.iconEmail = iconEmail;
    this.tvResendMessage = tvResendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind receives the layout's root rather than the
    // parent. Attachment happens afterwards through addView, which throws if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.fragment_email_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each break leaves id set to the lookup that returned null, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.btnOpenMailApp;
      MButton btnOpenMailApp = (MButton) rootView.findViewById(id);
      if (btnOpenMailApp == null) {
        break missingId;
      }

      // The root is cast directly and has no null check. If the layout's root is not a
      // LinearLayout, this throws a ClassCastException, but only after btnOpenMailApp has been
      // found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.editTextEmail;
      MEditText editTextEmail = (MEditText) rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.header_linear_layout;
      LinearLayout headerLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.headerMessageTextView;
      MTextView headerMessageTextView = (MTextView) rootView.findViewById(id);
      if (headerMessageTextView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      MTextView headerTextView = (MTextView) rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.iconEmail;
      AppCompatImageView iconEmail = (AppCompatImageView) rootView.findViewById(id);
      if (iconEmail == null) {
        break missingId;
      }

      id = R.id.tvResendMessage;
      MTextView tvResendMessage = (MTextView) rootView.findViewById(id);
      if (tvResendMessage == null) {
        break missingId;
      }

      // container is passed twice, once as rootView and once as the public container field.
      return new FragmentEmailStepBinding(container, btnOpenMailApp, container,
          editTextEmail, headerLinearLayout, headerMessageTextView, headerTextView, iconEmail,
          tvResendMessage);
    }
    // Runs only after a break, and converts the numeric id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
