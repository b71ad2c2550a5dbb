/*
 * Wraps the views of one inflated LinearLayout layout in a single object, so callers reach its two
 * buttons and four text views through typed fields instead of repeated lookups. Both inflate
 * overloads end in bind, which checks that every required child exists before the private
 * constructor runs, so a returned instance never holds a null field. The root is kept privately
 * and handed out through getRoot, which callers place on screen.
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
import androidx.viewbinding.ViewBindings;
import group.flowbird.mpp.R;

/**
 * Binding of fragment_thank_you: the thank-you screen after an account or payment method is set up.
 */
public final class FragmentThankYouBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the passed view to LinearLayout, so a layout with
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addCardButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView thankYouTitle;

  @NonNull
  public final TextView tvConfirmationEmail;

  @NonNull
  public final TextView tvPayYourParking;

  @NonNull
  public final TextView tvYouHaveAccess;

  private FragmentThankYouBinding(@NonNull LinearLayout rootView, @NonNull Button addCardButton, @NonNull Button skipButton, @NonNull TextView thankYouTitle, @NonNull TextView tvConfirmationEmail, @NonNull TextView tvPayYourParking, @NonNull TextView tvYouHaveAccess) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.skipButton = skipButton;
    this.thankYouTitle = thankYouTitle;
    this.tvConfirmationEmail = tvConfirmationEmail;
    this.tvPayYourParking = tvPayYourParking;
    this.tvYouHaveAccess = tvYouHaveAccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout parameters are resolved against it, while
    // attaching is done separately below; when attachToParent is true, parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThankYouBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup, so after a break id still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.addCardButton;
      // findChildViewById searches beneath the root, not the root itself, and returns null rather
      // than throwing when nothing matches.
      Button addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }
      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }
      id = R.id.thankYouTitle;
      TextView thankYouTitle = ViewBindings.findChildViewById(rootView, id);
      if (thankYouTitle == null) {
        break missingId;
      }
      id = R.id.tvConfirmationEmail;
      TextView tvConfirmationEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationEmail == null) {
        break missingId;
      }
      id = R.id.tvPayYourParking;
      TextView tvPayYourParking = ViewBindings.findChildViewById(rootView, id);
      if (tvPayYourParking == null) {
        break missingId;
      }
      id = R.id.tvYouHaveAccess;
      TextView tvYouHaveAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvYouHaveAccess == null) {
        break missingId;
      }

      return new FragmentThankYouBinding((LinearLayout) rootView, addCardButton, skipButton, thankYouTitle, tvConfirmationEmail, tvPayYourParking, tvYouHaveAccess);
    }
    // getResourceName turns the numeric id into the package:id/name form; for example, if only
    // tvConfirmationEmail is absent, the first three checks pass and the message ends in
    // ":id/tvConfirmationEmail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
