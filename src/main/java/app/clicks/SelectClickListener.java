/*
 * Hands the clicked view and a stored Function0 to a favourite-address row handler or to a
 * blocking-disruption roadmap handler, chosen by the code. The callback is passed along, not run
 * here.
 */
package app.clicks;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.adapter.FavoriteAddressJourneysViewHolder;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.roadmap.adapter.BlockingDisruptionRoadmapViewHolder;

import kotlin.jvm.functions.Function0;

public final class SelectClickListener implements View.OnClickListener {
    public final int type;
    public final Function0 action;

    /**
     * The callback comes first and the code second, the same order as PlaceClickListener.
     */
    public SelectClickListener(Function0 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Function0 action = this.action;
        // Only code 0 reaches the favourite-address handler; every other value, including 1, goes
        // to BlockingDisruptionRoadmapViewHolder.a.
        if (type == 0) {
            FavoriteAddressJourneysViewHolder.b(view, action);
        } else {
            BlockingDisruptionRoadmapViewHolder.a(view, action);
        }
    }
}
