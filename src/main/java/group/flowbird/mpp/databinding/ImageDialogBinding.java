/*
 * Gives typed access to a LinearLayout layout holding an image, two text views and an included
 * button, the button kept as its own nested binding. Only the three-argument inflate exists, so
 * callers always state the parent and whether to attach. bind finds the children in a fixed order
 * and either returns a full binding or throws naming the first id it could not find.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import group.flowbird.mpp.R;

/**
 * Binding for image_dialog: a title, an image (a ticket's code), a line of text and a button.
 */
public final class ImageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included button layout, not the raw view, so its inner views are
   * reached through that object.
   */
  @NonNull
  public final ButtonWithBackgroundBinding buttonWithBackground;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView passNumberText;

  @NonNull
  public final TextView title;

  private ImageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWithBackgroundBinding buttonWithBackground, @NonNull ImageView image,
      @NonNull TextView passNumberText, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonWithBackground = buttonWithBackground;
    this.image = image;
    this.passNumberText = passNumberText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonWithBackground;
      View buttonWithBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonWithBackground == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, ahead of the image and text lookups.
      ButtonWithBackgroundBinding binding_buttonWithBackground = ButtonWithBackgroundBinding.bind(buttonWithBackground);
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.passNumberText;
      TextView passNumberText = ViewBindings.findChildViewById(rootView, id);
      if (passNumberText == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new ImageDialogBinding((LinearLayout) rootView, binding_buttonWithBackground, image,
          passNumberText, title);
    }
    // For example, with only title missing, three lookups succeed, id is left at R.id.title, and
    // the message ends in ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
