/*
 * Maps the construction-time index to one of nine static click handlers and calls it with the
 * stored target and the clicked view. The target is held as a plain Object and cast per case, so
 * callers must pair each index with a target of the matching type.
 */
package com.batch.android.click;

import android.view.View;

import com.batch.android.click.d_2;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;

import group.flowbird.mpp.fragments.BaseMapFiltersFragment;
import group.flowbird.mpp.fragments.MessageSentFragment;
import group.flowbird.mpp.fragments.epurse.EPurseFragment;
import group.flowbird.mpp.fragments.registration.AbstractRegistrationFragment;
import group.flowbird.mpp.fragments.thank_you.ThankYouDirectDebitValidationFragment;
import group.flowbird.mpp.views.CodeEditText;
import group.flowbird.transit.customview.NumberPlusMinusView;

import kotlin.jvm.functions.Function0;

public final class MapClickListener implements View.OnClickListener {
    /**
     * Held for the listener's lifetime, so the listener keeps its fragment or view reachable while
     * it stays attached.
     */
    public final Object handlerTarget;
    /**
     * 0 to 7 select explicit cases. 8 and every other value fall to the NumberPlusMinusView
     * handler.
     */
    public final int handlerIndex;

    public MapClickListener(Object handlerTarget, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        this.handlerTarget = handlerTarget;
    }

    @Override
    public final void onClick(View view) {
        int index = this.handlerIndex;
        Object target = this.handlerTarget;
        switch (index) {
            case 0:
                d_2.c((d_2) target, view);
                return;
            case 1:
                // The argument order is reversed here: the target is passed after the view, as a
                // Kotlin no-argument function.
                JourneysFragment.E(view, (Function0) target);
                return;
            case 2:
                BaseMapFiltersFragment.onPrimaryViewClicked((BaseMapFiltersFragment) target, view);
                return;
            case 3:
                MessageSentFragment.onSecondaryViewClicked((MessageSentFragment) target, view);
                return;
            case 4:
                EPurseFragment.onPrimaryViewClicked((EPurseFragment) target, view);
                return;
            case 5:
                AbstractRegistrationFragment.onPrimaryViewClicked((AbstractRegistrationFragment) target, view);
                return;
            case 6:
                ThankYouDirectDebitValidationFragment.onAddCardClicked((ThankYouDirectDebitValidationFragment) target, view);
                return;
            case 7:
                // Targets need not be fragments; this case and the default case receive custom
                // view instances.
                CodeEditText.onViewClicked((CodeEditText) target, view);
                return;
            default:
                NumberPlusMinusView.onPrimaryViewClicked((NumberPlusMinusView) target, view);
        }
    }
}
