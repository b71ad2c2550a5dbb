/*
 * Exposes the eleven content views of the parking_ticket_body_content_layout layout: time text
 * views, paid and note indicators, and an extend button. inflate builds the tree from the layout
 * resource and delegates to bind. bind resolves each child by ID beneath the root in a fixed
 * sequence and constructs the binding only if all eleven exist. The first absent ID stops the
 * sequence and is reported by name through a NullPointerException, so a partially bound object is
 * never returned.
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
import androidx.viewbinding.ViewBindings;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MButton;
import group.flowbird.mpp.translation.model.MTextView;

public final class ParkingTicketBodyContentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final MTextView categoryNoteText;

    @NonNull
    public final MTextView endTimeTextView;

    @NonNull
    public final MTextView endTimeTitleTextView;

    @NonNull
    public final MButton extendButton;

    @NonNull
    public final AppCompatImageView noteCategoryIcon;

    @NonNull
    public final AppCompatImageView noteIcon;

    @NonNull
    public final AppCompatImageView paidIcon;

    @NonNull
    public final MTextView paidTextView;

    @NonNull
    public final MTextView remainingTimeTextView;

    @NonNull
    public final MTextView startTimeTextView;

    @NonNull
    public final MTextView timeLeftTextView;

    /**
     * Private, so a binding can only be built by bind after all eleven lookups succeed.
     */
    private ParkingTicketBodyContentLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull MTextView categoryNoteText, @NonNull MTextView endTimeTextView,
            @NonNull MTextView endTimeTitleTextView, @NonNull MButton extendButton,
            @NonNull AppCompatImageView noteCategoryIcon, @NonNull AppCompatImageView noteIcon,
            @NonNull AppCompatImageView paidIcon, @NonNull MTextView paidTextView,
            @NonNull MTextView remainingTimeTextView, @NonNull MTextView startTimeTextView,
            @NonNull MTextView timeLeftTextView) {
        this.rootLayout = rootView;
        this.categoryNoteText = categoryNoteText;
        this.endTimeTextView = endTimeTextView;
        this.endTimeTitleTextView = endTimeTitleTextView;
        this.extendButton = extendButton;
        this.noteCategoryIcon = noteCategoryIcon;
        this.noteIcon = noteIcon;
        this.paidIcon = paidIcon;
        this.paidTextView = paidTextView;
        this.remainingTimeTextView = remainingTimeTextView;
        this.startTimeTextView = startTimeTextView;
        this.timeLeftTextView = timeLeftTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ParkingTicketBodyContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParkingTicketBodyContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so layout params come from parent without attaching; when
        // attachToParent is true the view is added by hand, and parent must then be non-null.
        View root = inflater.inflate(R.layout.parking_ticket_body_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParkingTicketBodyContentLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips construction. id still holds the ID assigned
        // just before the failed lookup, and the code after the block reports it.
        missingId: {
            id = R.id.category_note_text;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment; a view of another class under this ID throws ClassCastException here
            // rather than returning null.
            MTextView categoryNoteText = ViewBindings.findChildViewById(rootView, id);
            if (categoryNoteText == null) {
                break missingId;
            }

            id = R.id.end_time_text_view;
            MTextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (endTimeTextView == null) {
                break missingId;
            }

            id = R.id.end_time_title_text_view;
            MTextView endTimeTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (endTimeTitleTextView == null) {
                break missingId;
            }

            // The lookup is confined to this root's subtree, so an extend_button ID used in
            // another layout does not interfere with this one.
            id = R.id.extend_button;
            MButton extendButton = ViewBindings.findChildViewById(rootView, id);
            if (extendButton == null) {
                break missingId;
            }

            id = R.id.note_category_icon;
            AppCompatImageView noteCategoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (noteCategoryIcon == null) {
                break missingId;
            }

            id = R.id.note_icon;
            AppCompatImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
            if (noteIcon == null) {
                break missingId;
            }

            id = R.id.paid_icon;
            AppCompatImageView paidIcon = ViewBindings.findChildViewById(rootView, id);
            if (paidIcon == null) {
                break missingId;
            }

            id = R.id.paid_text_view;
            MTextView paidTextView = ViewBindings.findChildViewById(rootView, id);
            if (paidTextView == null) {
                break missingId;
            }

            id = R.id.remaining_time_text_view;
            MTextView remainingTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (remainingTimeTextView == null) {
                break missingId;
            }

            id = R.id.start_time_text_view;
            MTextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (startTimeTextView == null) {
                break missingId;
            }

            id = R.id.time_left_text_view;
            MTextView timeLeftTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeLeftTextView == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. The root cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ParkingTicketBodyContentLayoutBinding((LinearLayout) rootView,
                    categoryNoteText, endTimeTextView, endTimeTitleTextView, extendButton,
                    noteCategoryIcon, noteIcon, paidIcon, paidTextView, remainingTimeTextView,
                    startTimeTextView, timeLeftTextView);
        }
        // Example: if note_icon were absent, id would hold R.id.note_icon and the message would
        // end with its resource name, package:id/note_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
