/*
 * Binds note_to_transaction_fragment to typed fields. inflate creates the view tree from the
 * layout and hands its root to bind. bind requires the delete and done buttons, the note input
 * field and the toolbar include, then wraps the toolbar in DefaultToolbarBinding before calling
 * the private constructor. Instances are fixed holders of these references, and getRoot returns
 * the LinearLayout root for the caller to show.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;
import group.flowbird.mpp.views.viewFields.MTextInputLayout;

/**
 * Binding for note_to_transaction_fragment: a toolbar, the note field and its done and delete
 * buttons.
 */
public final class NoteToTransactionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noteEditDeleteButton;

  @NonNull
  public final Button noteEditDoneButton;

  @NonNull
  public final MTextInputLayout noteTextInputField;

  @NonNull
  public final DefaultToolbarBinding toolbar;

  private NoteToTransactionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button noteEditDeleteButton, @NonNull Button noteEditDoneButton,
      @NonNull MTextInputLayout noteTextInputField, @NonNull DefaultToolbarBinding toolbar) {
    this.rootView = rootView;
    this.noteEditDeleteButton = noteEditDeleteButton;
    this.noteEditDoneButton = noteEditDoneButton;
    this.noteTextInputField = noteTextInputField;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteToTransactionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteToTransactionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards keeps the parent's layout
    // parameters on it, and bind always receives the layout's own root. A true attachToParent with
    // a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.note_to_transaction_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteToTransactionFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, only the first of them in
      // this order is reported.
      id = R.id.note_edit_delete_button;
      Button noteEditDeleteButton = rootView.findViewById(id);
      if (noteEditDeleteButton == null) {
        break missingId;
      }
      id = R.id.note_edit_done_button;
      Button noteEditDoneButton = rootView.findViewById(id);
      if (noteEditDoneButton == null) {
        break missingId;
      }
      id = R.id.noteTextInputField;
      // The assignment casts to MTextInputLayout, so a view with this id of another class throws
      // ClassCastException instead of taking the missing-id path.
      MTextInputLayout noteTextInputField = rootView.findViewById(id);
      if (noteTextInputField == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // The toolbar is found as a plain View because only DefaultToolbarBinding.bind reads the
      // views inside it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      return new NoteToTransactionFragmentBinding((LinearLayout) rootView, noteEditDeleteButton,
          noteEditDoneButton, noteTextInputField, DefaultToolbarBinding.bind(toolbar));
    }
    // Reached only through a break. Example: if only the done button is missing, id holds
    // R.id.note_edit_done_button and the message ends with package:id/note_edit_done_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
