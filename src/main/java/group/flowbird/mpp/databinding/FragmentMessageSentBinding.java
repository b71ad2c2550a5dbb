/*
 * Gives typed access to the label and OK button of fragment_message_sent, so callers can set the
 * text and handle the tap without their own lookups. Inflation always passes through bind, which
 * finds both views in turn and builds the holder, or throws naming the first missing id.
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
 * Binding for fragment_message_sent: where the message went, and an OK button.
 */
public final class FragmentMessageSentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final Button okButton;

  private FragmentMessageSentBinding(@NonNull LinearLayout rootView, @NonNull TextView messageLabel, @NonNull Button okButton) {
    this.rootView = rootView;
    this.messageLabel = messageLabel;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that attaching happens only through addView below, and then only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.message_label;
      TextView messageLabel = rootView.findViewById(id);
      if (messageLabel == null) {
        break missingId;
      }
      id = R.id.ok_button;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentMessageSentBinding((LinearLayout) rootView, messageLabel, okButton);
    }
    // If ok_button alone is missing, id is R.id.ok_button and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
