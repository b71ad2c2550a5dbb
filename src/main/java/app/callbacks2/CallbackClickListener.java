/*
 * Forwards a click to one of six static handlers, selected by a type fixed at construction, and
 * hands over the single stored target plus the clicked view. The casts happen only inside onClick.
 * A target whose class does not match its type therefore fails with a ClassCastException on the
 * first click, not when the listener is created.
 */
package app.callbacks2;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.ridesharing.adapter.RidesharingViewHolder;

import group.flowbird.mpp.fragments.account.AccountCompanyFragment;
import group.flowbird.mpp.fragments.account_setup.GASWarningFragment;
import group.flowbird.transit.fragment.TransitProposalFragment;
import group.flowbird.transit.fragment.dialog.BottomSheetActivationDialog;

import kotlin.jvm.functions.Function0;

// Shared click listener; the type selects which handler receives the captured value.
public final class CallbackClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * Unlike the listeners that carry an argument, this one takes the target first and the type
     * last.
     */
    public CallbackClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                JourneysFragment.b((JourneysFragment) this.target, view);
                return;
            case 1:
                // This handler takes the view first and the target second, as a Kotlin
                // zero-argument function.
                RidesharingViewHolder.a(view, (Function0) this.target);
                return;
            case 2:
                AccountCompanyFragment.onCompanyClick((AccountCompanyFragment) this.target, view);
                return;
            case 3:
                GASWarningFragment.onContinueClick((GASWarningFragment) this.target, view);
                return;
            case 4:
                TransitProposalFragment.onProposalClick((TransitProposalFragment) this.target, view);
                return;
            // Types outside 0 to 4, negatives included, all reach the activation dialog handler.
            default:
                BottomSheetActivationDialog.onActivateClick((BottomSheetActivationDialog) this.target, view);
                return;
        }
    }
}
