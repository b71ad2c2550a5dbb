/*
 * Dispatches a click to one of seven static handlers, selected by the mode stored at construction.
 * The single target is cast to the type that the selected handler expects and is passed together
 * with the clicked view. Modes 0 to 5 have their own cases, and everything else goes to the
 * validation-code handler.
 */
package app.callbacks2;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.FavoriteModalBottomSheetDialogFragment;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.adapter.AutocompletionGenericJourneysViewHolder;

import group.flowbird.mpp.fragments.BaseEmailLoginFragment;
import group.flowbird.mpp.fragments.PaymentSummaryFragment;
import group.flowbird.mpp.fragments.confirmation.BaseConfirmationFragment;
import group.flowbird.mpp.fragments.travel_card.TravelCardActiveFragment;
import group.flowbird.mpp.viewInitializers.ValidationCodeViewInitializer;

import kotlin.jvm.functions.Function0;

public final class LoginClickDispatcher implements View.OnClickListener {

    /**
     * Fixed for the instance. A value outside 0 to 5 does not fail; it silently takes the default
     * branch.
     */
    public final int mode;
    public final Object target;

    public LoginClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // For example, mode 4 casts the target to BaseConfirmationFragment and calls
        // onConfirmationClick with it and the view.
        switch (mode) {
            case 0:
                FavoriteModalBottomSheetDialogFragment.w((FavoriteModalBottomSheetDialogFragment) target, v);
                break;
            case 1:
                // The target is a Function0 here, and the view is the first argument.
                AutocompletionGenericJourneysViewHolder.b(v, (Function0) target);
                break;
            case 2:
                BaseEmailLoginFragment.onHelpButtonClick((BaseEmailLoginFragment) target, v);
                break;
            case 3:
                PaymentSummaryFragment.onDayCardWarningLinkClick((PaymentSummaryFragment) target, v);
                break;
            case 4:
                BaseConfirmationFragment.onConfirmationClick((BaseConfirmationFragment) target, v);
                break;
            case 5:
                TravelCardActiveFragment.onTravelCardClick((TravelCardActiveFragment) target, v);
                break;
            default:
                ValidationCodeViewInitializer.onValidationCodeClick((ValidationCodeViewInitializer) target, v);
                break;
        }
    }
}
