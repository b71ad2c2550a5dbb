/*
 * Lets one View.OnClickListener type serve nine different click actions. The int mode, set once in
 * the constructor, selects which static handler receives the stored target and the clicked view.
 * The target is kept as Object and cast only inside onClick, so its runtime type must match what
 * the chosen case expects. Modes 0 through 7 each have their own case, and 8 or any other value
 * falls to the default.
 */
package app.callbacks2;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.FavoriteModalBottomSheetDialogFragment;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.adapter.AutocompletionGenericJourneysViewHolder;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.roadmap.RoadmapFragment;

import group.flowbird.mpp.fragments.PaymentSummaryFragment;
import group.flowbird.mpp.fragments.directDebit.DirectDebitValidationFragment;
import group.flowbird.mpp.fragments.terms_conditions_and_privacy_policy.YBConditionAcceptanceFragment;
import group.flowbird.mpp.pdfDownload.AbstractTicketPdfDownloader;
import group.flowbird.transit.fragment.AuthorizationServiceFragment;
import group.flowbird.transit.fragment.scanner.TransitQrScannerFragment;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ActionClickDispatcher implements View.OnClickListener {

    /**
     * Final, so a given instance always dispatches to the same handler for its whole life.
     */
    public final int mode;
    public final Object target;

    public ActionClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // For example, new ActionClickDispatcher(fragment, 3) sends every click to
        // PaymentSummaryFragment.onLegalInfoLinkClick. If the target has the wrong type, the cast
        // fails with ClassCastException at click time.
        switch (mode) {
            case 0:
                FavoriteModalBottomSheetDialogFragment.z((FavoriteModalBottomSheetDialogFragment) target, v);
                break;
            case 1:
                // In this case the target is a Function0, and the view is the first argument
                // rather than the last.
                AutocompletionGenericJourneysViewHolder.a(v, (Function0) target);
                break;
            case 2:
                RoadmapFragment.h((RoadmapFragment) target, v);
                break;
            case 3:
                PaymentSummaryFragment.onLegalInfoLinkClick((PaymentSummaryFragment) target, v);
                break;
            case 4:
                DirectDebitValidationFragment.onPrimaryButtonClick((DirectDebitValidationFragment) target, v);
                break;
            case 5:
                YBConditionAcceptanceFragment.onPrimaryButtonClick((YBConditionAcceptanceFragment) target, v);
                break;
            case 6:
                // Mode 6 expects a kotlin Pair as its target instead of a screen component.
                AbstractTicketPdfDownloader.onDownloadClick((Pair) target, v);
                break;
            case 7:
                AuthorizationServiceFragment.dispatchRegisterClick((AuthorizationServiceFragment) target, v);
                break;
            default:
                TransitQrScannerFragment.onPrimaryButtonClick((TransitQrScannerFragment) target, v);
                break;
        }
    }
}
