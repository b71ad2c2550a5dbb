/*
 * Forwards a click, with a target and one extra object, to one of three static handlers picked by
 * mode.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.guidance.GuidanceFragment;

import group.flowbird.mpp.initializers.pos.PromotionPosDetails;
import group.flowbird.transit.fragment.TransitTicketBuyPassCartFragment;

public final class PromotionClickDispatcher implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final Object extra;

    public PromotionClickDispatcher(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        // The extra slot changes meaning with mode. It is a FloatingActionButton for 0, a Context
        // for 1, and a cart ticket for any other value.
        switch (mode) {
            case 0:
                GuidanceFragment.d((GuidanceFragment) target, (FloatingActionButton) extra, v);
                break;
            case 1:
                PromotionPosDetails.onPromotionClick((PromotionPosDetails) target, (Context) extra, v);
                break;
            default:
                // Reached for mode 2 and for any value other than 0 and 1.
                TransitTicketBuyPassCartFragment.TicketToBuy.onPrimaryButtonClick((TransitTicketBuyPassCartFragment) target, (TransitTicketBuyPassCartFragment.TicketToBuy) extra, v);
                break;
        }
    }
}
