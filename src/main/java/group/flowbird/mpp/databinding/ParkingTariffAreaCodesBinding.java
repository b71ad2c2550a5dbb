/*
 * Wraps the views of the parking_tariff_area_codes layout in one object, so callers reach each
 * child through a typed final field instead of looking it up by ID. inflate builds the view tree
 * and hands its root to bind, or a caller passes an already inflated root to bind directly. bind
 * checks each required child in a fixed order and stops at the first one that is absent. The
 * header and toolbar children are wrapped in their own binding objects rather than stored as raw
 * views.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MEditText;

public final class ParkingTariffAreaCodesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final HeaderBinding headerTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MEditText searchEditText;

    @NonNull
    public final AppCompatImageView searchIcon;

    /**
     * Holds the root view itself, not a looked-up child, so this field and getRoot() return the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final DefaultToolbarBinding toolbar;

    /**
     * Private, so instances only come from bind, which has already checked that every argument was
     * found.
     */
    private ParkingTariffAreaCodesBinding(@NonNull LinearLayout rootView,
            @NonNull HeaderBinding headerTextView, @NonNull RecyclerView recyclerView,
            @NonNull MEditText searchEditText, @NonNull AppCompatImageView searchIcon,
            @NonNull LinearLayout searchLayout, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull DefaultToolbarBinding toolbar) {
        this.rootLayout = rootView;
        this.headerTextView = headerTextView;
        this.recyclerView = recyclerView;
        this.searchEditText = searchEditText;
        this.searchIcon = searchIcon;
        this.searchLayout = searchLayout;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ParkingTariffAreaCodesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParkingTariffAreaCodesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params, then adds
        // the view by hand when asked. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.parking_tariff_area_codes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParkingTariffAreaCodesBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID it is about to search for in id before the lookup. Breaking out
        // of this labeled block therefore leaves id naming the first missing view, which the code
        // after the block reports.
        missingId: {
            id = R.id.header_text_view;
            View headerTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerTextView == null) {
                break missingId;
            }
            HeaderBinding binding_headerTextView = HeaderBinding.bind(headerTextView);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_edit_text;
            MEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.search_icon;
            AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            // No lookup happens here: the root is cast directly, which throws ClassCastException
            // if the layout root is not a LinearLayout.
            LinearLayout searchLayout = (LinearLayout) rootView;

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            DefaultToolbarBinding binding_toolbar = DefaultToolbarBinding.bind(toolbar);

            return new ParkingTariffAreaCodesBinding((LinearLayout) rootView,
                    binding_headerTextView, recyclerView, searchEditText, searchIcon, searchLayout,
                    swipeRefresh, binding_toolbar);
        }
        // getResourceName turns the numeric ID into its package:type/entry name. For example, a
        // missing recycler_view gives a message ending in id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
