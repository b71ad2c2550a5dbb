/*
 * Gives typed access to the views of the tutorial_fragment5 layout. Both inflate overloads end in
 * bind, which looks up each required child by ID and either builds the binding or throws with the
 * name of the first child it could not find. getRoot returns the root ConstraintLayout for use as
 * the fragment's view.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

public final class TutorialFragment5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MTextView title;

  @NonNull
  public final MTextView tvStepText1;

  @NonNull
  public final MTextView tvStepText2;

  private TutorialFragment5Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MTextView title, @NonNull MTextView tvStepText1,
      @NonNull MTextView tvStepText2) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvStepText1 = tvStepText1;
    this.tvStepText2 = tvStepText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFragment5Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFragment5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the layout is inflated unattached and added afterwards, the view passed to bind is
    // the layout's own root and not the parent. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tutorial_fragment5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFragment5Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed. The lookups
    // run in this order: recycler_view, title, tvStepText1, tvStepText2.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      MTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvStepText1;
      MTextView tvStepText1 = rootView.findViewById(id);
      if (tvStepText1 == null) {
        break missingId;
      }

      id = R.id.tvStepText2;
      MTextView tvStepText2 = rootView.findViewById(id);
      if (tvStepText2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TutorialFragment5Binding((ConstraintLayout) rootView, recyclerView, title,
          tvStepText1, tvStepText2);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
