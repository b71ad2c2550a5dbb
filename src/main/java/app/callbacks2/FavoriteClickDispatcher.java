/*
 * Maps a single stored target and a fixed mode onto one of eight static click handlers. Each
 * handler receives the clicked view. The mode never changes after construction, so each instance
 * stands for exactly one action. Modes 0 to 6 each have a case, and anything else reaches the
 * default.
 */
package app.callbacks2;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.FavoriteModalBottomSheetDialogFragment;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.adapter.FavoriteAddressJourneysViewHolder;

import group.flowbird.mpp.fragments.LoginFragment;
import group.flowbird.mpp.fragments.PaymentSummaryFragment;
import group.flowbird.mpp.fragments.directDebit.DirectDebitValidationFragment;
import group.flowbird.mpp.fragments.terms_conditions_and_privacy_policy.YBConditionAcceptanceFragment;
import group.flowbird.transit.fragment.InactiveDetailsTicketFragment;
import group.flowbird.transit.fragment.scanner.TransitQrScannerFragment;

import kotlin.jvm.functions.Function0;

public final class FavoriteClickDispatcher implements View.OnClickListener {

    /**
     * Must agree with the runtime type of target, because the casts below are checked only when a
     * click arrives.
     */
    public final int mode;
    public final Object target;

    public FavoriteClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // For example, with mode 2 and a LoginFragment target, each click calls
        // LoginFragment.onLoginClick with that fragment and the view.
        switch (mode) {
            case 0:
                FavoriteModalBottomSheetDialogFragment.y((FavoriteModalBottomSheetDialogFragment) target, v);
                break;
            case 1:
                // Here the target is a Function0, and the view is passed before it.
                FavoriteAddressJourneysViewHolder.a(v, (Function0) target);
                break;
            case 2:
                LoginFragment.onLoginClick((LoginFragment) target, v);
                break;
            case 3:
                PaymentSummaryFragment.onLegalReferenceLinkClick((PaymentSummaryFragment) target, v);
                break;
            case 4:
                DirectDebitValidationFragment.onSecondaryButtonClick((DirectDebitValidationFragment) target, v);
                break;
            case 5:
                YBConditionAcceptanceFragment.onSecondaryButtonClick((YBConditionAcceptanceFragment) target, v);
                break;
            case 6:
                InactiveDetailsTicketFragment.onInactiveTicketClick((InactiveDetailsTicketFragment) target, v);
                break;
            // Covers mode 7 and any value not listed above.
            default:
                TransitQrScannerFragment.onSecondaryButtonClick((TransitQrScannerFragment) target, v);
                break;
        }
    }
}
