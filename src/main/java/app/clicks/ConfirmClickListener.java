/*
 * Forwards a click, with three captured objects, to a favourite journey row, a parking arrival
 * button, or a confirmation screen button. The code set at construction selects the handler. It
 * also fixes which type each of first, second and third must hold, because onClick casts them
 * without checks.
 */
package app.clicks;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.model.FavoriteJourneyModel;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.adapter.FavoriteJourneyJourneysViewHolder;

import group.flowbird.mpp.activities.AbstractActivity;
import group.flowbird.mpp.activities.AuthenticatedActivity;
import group.flowbird.mpp.databinding.FragmentConfirmationBinding;
import group.flowbird.mpp.fragments.AbstractParkingsFragment;
import group.flowbird.mpp.fragments.confirmation.BaseConfirmationFragment;
import group.flowbird.mpp.model.offstreet.models.BookingModel;

import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The slots change role with the code: code 1 expects activity, booking, fragment, while code
     * 2 expects binding, fragment, activity.
     */
    public ConfirmClickListener(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            FavoriteJourneyJourneysViewHolder.b((FavoriteJourneyModel) this.first, (FavoriteJourneyJourneysViewHolder) this.second, (Function0) this.third, view);
        } else if (type == 1) {
            AbstractParkingsFragment.ArriveViewHolder.onArriveClicked((AbstractActivity) this.first, (BookingModel) this.second, (AbstractParkingsFragment) this.third, view);
        } else {
            BaseConfirmationFragment.onConfirmClicked((FragmentConfirmationBinding) this.first, (BaseConfirmationFragment) this.second, (AuthenticatedActivity) this.third, view);
        }
    }
}
