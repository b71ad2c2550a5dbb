/*
 * Sends a click to one of eleven static handlers chosen by a type fixed at construction. Each
 * handler receives the single stored target, cast to its own class, and the clicked view. The
 * target is held as an Object, so it may be a fragment, a binding or a Kotlin function depending
 * on the type. Nothing ties type and target together before onClick runs, and a mismatch shows up
 * as a ClassCastException on the click.
 */
package app.callbacks2;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.adapter.HistoryJourneyJourneysViewHolder;

import group.flowbird.mpp.databinding.EulaLayoutBinding;
import group.flowbird.mpp.fragments.BaseVerificationCodeFragment;
import group.flowbird.mpp.fragments.MessageSentFragment;
import group.flowbird.mpp.fragments.account.AbstractAddressFragment;
import group.flowbird.mpp.fragments.account.productOrder.AccountProductOrderCartFragment;
import group.flowbird.mpp.fragments.account_setup.BillingAddressStepFragment;
import group.flowbird.mpp.fragments.more.FineSearchFragment;
import group.flowbird.mpp.fragments.registration.AbstractRegistrationFragment;
import group.flowbird.mpp.fragments.vehicles.AddPickVehicleListFragment;
import group.flowbird.transit.fragment.details.TransfolioActiveDetailsTicketFragment;

import kotlin.jvm.functions.Function0;

// Shared click listener; the type selects which handler receives the captured value.
public final class HistoryClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * Target first, type last, matching CallbackClickListener and ViewClickListener.
     */
    public HistoryClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                JourneysFragment.l((JourneysFragment) this.target, view);
                return;
            case 1:
                // The argument order flips here: the view comes first, and the target, a Kotlin
                // zero-argument function, comes second.
                HistoryJourneyJourneysViewHolder.b(view, (Function0) this.target);
                return;
            case 2:
                BaseVerificationCodeFragment.onResendClick((BaseVerificationCodeFragment) this.target, view);
                return;
            case 3:
                MessageSentFragment.onContinueClick((MessageSentFragment) this.target, view);
                return;
            case 4:
                AbstractAddressFragment.onAddressClick((AbstractAddressFragment) this.target, view);
                return;
            case 5:
                AccountProductOrderCartFragment.onCheckoutClick((AccountProductOrderCartFragment) this.target, view);
                return;
            case 6:
                BillingAddressStepFragment.onNextClick((BillingAddressStepFragment) this.target, view);
                return;
            case 7:
                // FineSearchFragment's search handler is wired through ViewClickListener type 7;
                // this type reaches its info handler instead.
                FineSearchFragment.onInfoClick((FineSearchFragment) this.target, view);
                return;
            case 8:
                // For type 8 the target must be an EulaLayoutBinding, not a fragment, even though
                // the handler lives on AbstractRegistrationFragment.
                AbstractRegistrationFragment.onEulaClick((EulaLayoutBinding) this.target, view);
                return;
            case 9:
                AddPickVehicleListFragment.onAddVehicleClicked((AddPickVehicleListFragment) this.target, view);
                return;
            // Reached by type 10 and by any value outside 0 to 9, negatives included.
            default:
                TransfolioActiveDetailsTicketFragment.onTicketActionClick((TransfolioActiveDetailsTicketFragment) this.target, view);
                return;
        }
    }
}
