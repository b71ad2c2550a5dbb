/*
 * Binds the parking_ticket layout and exposes only its root, with no child fields, so inflate and
 * bind just create the tree and cast its root to LinearLayout.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;

public final class ParkingTicketBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    private ParkingTicketBinding(@NonNull LinearLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ParkingTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParkingTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parking_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParkingTicketBinding bind(@NonNull View rootView) {
        // Without this guard, a null rootView would pass the cast unchanged and yield a binding
        // whose getRoot returns null. The check throws NullPointerException naming the parameter
        // instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ParkingTicketBinding((LinearLayout) rootView);
    }
}
