/*
 * Dispatches a click to one of four handlers, picked by the integer code given at construction: a
 * journey result row, a company entry in the account screen, a bookmark button on a confirmation
 * screen, or a park-only button on a charging point screen. Each handler receives both stored
 * objects, cast to the types it expects, followed by the clicked view.
 */
package app.clicks;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.model.JourneyResultModel;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.adapter.JourneysAdapter;

import group.flowbird.mpp.activities.AuthenticatedActivity;
import group.flowbird.mpp.fragments.account.AccountCompanyFragment;
import group.flowbird.mpp.fragments.confirmation.StartConfirmationFragment;
import group.flowbird.mpp.initializers.pos.EVPosDetails;
import group.flowbird.mpp.initializers.pos.PosDetailsInitData;
import group.flowbird.mpp.model.customer.CustomerModel;

import kotlin.jvm.functions.Function1;

public final class AccountClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * The order of first and second depends on the code: for code 0, first is the
     * JourneyResultModel and second the adapter, while for code 3, first is the Function1
     * callback.
     */
    public AccountClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            JourneysAdapter.b((JourneyResultModel) this.first, (JourneysAdapter) this.second, view);
        } else if (type == 1) {
            AccountCompanyFragment.onCompanyClicked((AccountCompanyFragment) this.first, (CustomerModel) this.second, view);
        } else if (type == 2) {
            StartConfirmationFragment.onAddToBookmarkClick((StartConfirmationFragment) this.first, (AuthenticatedActivity) this.second, view);
        } else {
            EVPosDetails.onParkOnlyClicked((Function1) this.first, (PosDetailsInitData) this.second, view);
        }
    }
}
