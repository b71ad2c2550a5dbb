/*
 * Gives typed access to the action controls of the parking_ticket_actions_body_layout layout: an
 * auto-renew switch and its divider, a button row container, several buttons and two spacer views.
 * inflate creates the view tree and passes the root to bind. bind looks up each of the ten
 * required children by ID under the root, one after another, and builds the binding only when all
 * are found. A missing child raises an exception naming its resource ID, so a layout edit that
 * drops or renames an ID fails at bind time rather than later on field access.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MButton;
import group.flowbird.mpp.translation.model.MSwitch;
import group.flowbird.mpp.views.MMaterialButton;

/**
 * Every public field is final and set once in the private constructor, so a binding never points
 * at a different view after bind returns.
 */
public final class ParkingTicketActionsBodyLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final View autoRenewDivider;

    @NonNull
    public final MSwitch autoRenewSwitch;

    @NonNull
    public final LinearLayout buttonsActionLl;

    @NonNull
    public final MMaterialButton cancelConnectionButton;

    @NonNull
    public final MButton extendButton;

    @NonNull
    public final View firstSpace;

    @NonNull
    public final MMaterialButton pedestrianDoor;

    @NonNull
    public final View secondSpace;

    @NonNull
    public final MButton stopButton;

    @NonNull
    public final MButton updatePlateButton;

    /**
     * Receives views that bind has already found and null-checked; it only stores them.
     */
    private ParkingTicketActionsBodyLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull View autoRenewDivider, @NonNull MSwitch autoRenewSwitch,
            @NonNull LinearLayout buttonsActionLl,
            @NonNull MMaterialButton cancelConnectionButton, @NonNull MButton extendButton,
            @NonNull View firstSpace, @NonNull MMaterialButton pedestrianDoor,
            @NonNull View secondSpace, @NonNull MButton stopButton,
            @NonNull MButton updatePlateButton) {
        this.rootLayout = rootView;
        this.autoRenewDivider = autoRenewDivider;
        this.autoRenewSwitch = autoRenewSwitch;
        this.buttonsActionLl = buttonsActionLl;
        this.cancelConnectionButton = cancelConnectionButton;
        this.extendButton = extendButton;
        this.firstSpace = firstSpace;
        this.pedestrianDoor = pedestrianDoor;
        this.secondSpace = secondSpace;
        this.stopButton = stopButton;
        this.updatePlateButton = updatePlateButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ParkingTicketActionsBodyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParkingTicketActionsBodyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only lends layout params; the view is added
        // afterwards when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.parking_ticket_actions_body_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParkingTicketActionsBodyLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so after a break it holds the ID that was not
        // found, and the code after the block uses it for the message.
        missingId: {
            id = R.id.auto_renew_divider;
            // findChildViewById searches the descendants of rootView, so these views may sit at
            // any depth below the root, not only as direct children.
            View autoRenewDivider = ViewBindings.findChildViewById(rootView, id);
            if (autoRenewDivider == null) {
                break missingId;
            }

            id = R.id.auto_renew_switch;
            MSwitch autoRenewSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoRenewSwitch == null) {
                break missingId;
            }

            id = R.id.buttons_action_ll;
            LinearLayout buttonsActionLl = ViewBindings.findChildViewById(rootView, id);
            if (buttonsActionLl == null) {
                break missingId;
            }

            id = R.id.cancel_connection_button;
            MMaterialButton cancelConnectionButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelConnectionButton == null) {
                break missingId;
            }

            id = R.id.extend_button;
            MButton extendButton = ViewBindings.findChildViewById(rootView, id);
            if (extendButton == null) {
                break missingId;
            }

            // The spacer views are typed as plain View, so they are checked for presence only and
            // their widget class is not pinned.
            id = R.id.first_space;
            View firstSpace = ViewBindings.findChildViewById(rootView, id);
            if (firstSpace == null) {
                break missingId;
            }

            id = R.id.pedestrian_door;
            MMaterialButton pedestrianDoor = ViewBindings.findChildViewById(rootView, id);
            if (pedestrianDoor == null) {
                break missingId;
            }

            id = R.id.second_space;
            View secondSpace = ViewBindings.findChildViewById(rootView, id);
            if (secondSpace == null) {
                break missingId;
            }

            id = R.id.stop_button;
            MButton stopButton = ViewBindings.findChildViewById(rootView, id);
            if (stopButton == null) {
                break missingId;
            }

            id = R.id.update_plate_button;
            MButton updatePlateButton = ViewBindings.findChildViewById(rootView, id);
            if (updatePlateButton == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after every child lookup has passed, and it
            // throws ClassCastException if the layout root changes type.
            return new ParkingTicketActionsBodyLayoutBinding((LinearLayout) rootView,
                    autoRenewDivider, autoRenewSwitch, buttonsActionLl, cancelConnectionButton,
                    extendButton, firstSpace, pedestrianDoor, secondSpace, stopButton,
                    updatePlateButton);
        }
        // Converts the failing ID to a name such as package:id/stop_button, so the exception says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
