/*
 * Sends a view click and the stored Function1 callback to one of two static handlers, chosen once
 * by the type integer given to the constructor.
 */
package group.flowbird.mpp.fragments.epurse;

import android.view.View;

import group.flowbird.transit.customview.ParameterBinaryView;

import kotlin.jvm.functions.Function1;

// Shared click listener; the type selects which view handles the click.
public final class EPurseViewClickListener implements View.OnClickListener {
    public final int type;
    public final Function1 callback;

    /**
     * The callback comes first and the type second, and the callback is passed on without being
     * called here.
     */
    public EPurseViewClickListener(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Function1 callback = this.callback;
        // Only 0 selects EPurseFragment.onViewClick; every other type, not just 1, selects
        // ParameterBinaryView.onBinaryClick.
        switch (type) {
            case 0:
                EPurseFragment.onViewClick(view, callback);
                return;
            default:
                ParameterBinaryView.onBinaryClick(view, callback);
                return;
        }
    }
}
