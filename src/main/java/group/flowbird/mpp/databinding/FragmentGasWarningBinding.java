/*
 * Wraps an inflated fragment_gas_warning layout so callers reach its two labels and two buttons as
 * typed fields. Both inflate methods end in bind, and a caller with an already inflated root can
 * call bind directly. bind looks the four views up in a fixed order and builds the immutable
 * holder only when every one is present.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import group.flowbird.mpp.R;

/**
 * Binding for fragment_gas_warning: why the phone number must be verified, and the way on.
 */
public final class FragmentGasWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button cancelButton;

  private FragmentGasWarningBinding(@NonNull LinearLayout rootView, @NonNull TextView titleLabel, @NonNull TextView messageLabel, @NonNull Button continueButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.titleLabel = titleLabel;
    this.messageLabel = messageLabel;
    this.continueButton = continueButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGasWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGasWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent supply layout parameters while
    // attachment stays under the flag below. When attachToParent is true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_gas_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGasWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.title_label;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }
      id = R.id.message_label;
      TextView messageLabel = rootView.findViewById(id);
      if (messageLabel == null) {
        break missingId;
      }
      id = R.id.continue_button;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException unless the bound root is a LinearLayout.
      return new FragmentGasWarningBinding((LinearLayout) rootView, titleLabel, messageLabel, continueButton, cancelButton);
    }
    // For example, if message_label is absent, id still holds R.id.message_label and the message
    // ends with its full resource name, of the form package:id/message_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
