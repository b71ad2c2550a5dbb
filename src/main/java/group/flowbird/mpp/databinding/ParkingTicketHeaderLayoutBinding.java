/*
 * Binds the parking_ticket_header_layout layout, whose root is a RelativeLayout holding a location
 * text, a facility name text and an icon. inflate creates the tree and calls bind. bind looks up
 * the three children by ID in order and returns a binding only when all are present; otherwise it
 * throws with the resource name of the first missing ID.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

public final class ParkingTicketHeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final MTextView locationTextView;

    @NonNull
    public final MTextView parkFacilityNameTextView;

    @NonNull
    public final AppCompatImageView posIcon;

    private ParkingTicketHeaderLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull MTextView locationTextView, @NonNull MTextView parkFacilityNameTextView,
            @NonNull AppCompatImageView posIcon) {
        this.rootLayout = rootView;
        this.locationTextView = locationTextView;
        this.parkFacilityNameTextView = parkFacilityNameTextView;
        this.posIcon = posIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ParkingTicketHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParkingTicketHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only provides layout params. parent is dereferenced
        // only when attachToParent is true, and must then be non-null.
        View root = inflater.inflate(R.layout.parking_ticket_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParkingTicketHeaderLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each assignment to id precedes its lookup, so when a lookup returns null and breaks out,
        // id names exactly that view for the message below.
        missingId: {
            id = R.id.location_text_view;
            MTextView locationTextView = ViewBindings.findChildViewById(rootView, id);
            if (locationTextView == null) {
                break missingId;
            }

            id = R.id.park_facility_name_text_view;
            MTextView parkFacilityNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (parkFacilityNameTextView == null) {
                break missingId;
            }

            id = R.id.pos_icon;
            AppCompatImageView posIcon = ViewBindings.findChildViewById(rootView, id);
            if (posIcon == null) {
                break missingId;
            }

            // Unlike the other ticket bindings, the root is cast to RelativeLayout, so getRoot
            // returns a RelativeLayout and a layout root of another type throws
            // ClassCastException.
            return new ParkingTicketHeaderLayoutBinding((RelativeLayout) rootView, locationTextView,
                    parkFacilityNameTextView, posIcon);
        }
        // Example: a layout without pos_icon produces a message ending in package:id/pos_icon,
        // since the first two lookups succeeded before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
