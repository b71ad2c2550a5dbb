/*
 * Passes the clicked view and a stored Function0 either to the favourite-place row handler or to
 * the thank-you screen handler. The callback is handed over, not invoked here.
 */
package app.clicks;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.adapter.FavoritePlaceJourneysViewHolder;

import group.flowbird.mpp.fragments.thank_you.BaseThankYouFragment;

import kotlin.jvm.functions.Function0;

public final class PlaceClickListener implements View.OnClickListener {
    public final int type;
    public final Function0 action;

    /**
     * The callback comes before the code in the argument list.
     */
    public PlaceClickListener(Function0 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Function0 action = this.action;
        // Only 0 selects the favourite-place path; every other value, negative ones included, goes
        // to the thank-you handler.
        if (type == 0) {
            FavoritePlaceJourneysViewHolder.b(view, action);
        } else {
            BaseThankYouFragment.onThankYouActionClicked(view, action);
        }
    }
}
