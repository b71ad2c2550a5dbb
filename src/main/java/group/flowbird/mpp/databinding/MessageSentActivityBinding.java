/*
 * Binds the message_sent_activity layout. It exposes the LinearLayout root twice, as rootView and
 * as container, plus one FrameLayout found by id. Both inflate overloads lead to bind, which
 * either returns the binding or throws an exception naming the missing view.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;

public final class MessageSentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout contentFrame;

  private MessageSentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.container = container;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.message_sent_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSentActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before the content_frame check can report anything.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      return new MessageSentActivityBinding((LinearLayout) rootView, container, contentFrame);
    }
    // Reached only through the break, when content_frame was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
