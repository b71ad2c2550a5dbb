/*
 * Dispatches a click to one of twelve actions, picked by the index fixed at construction, and
 * passes them the stored target and usually the clicked view. Handlers are declared on the
 * target's class. MessageSentFragment, for example, reaches a different handler through this
 * listener, MapClickListener and ProfileClickListener, so the listener class and the index
 * together select the action.
 */
package com.batch.android.click;

import android.view.View;

import com.batch.android.click.c_2;
import com.google.android.material.search.SearchView;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.adapter.HistoryJourneyJourneysViewHolder;

import group.flowbird.mpp.fragments.BaseEmailLoginFragment;
import group.flowbird.mpp.fragments.BaseVerificationCodeFragment;
import group.flowbird.mpp.fragments.MessageSentFragment;
import group.flowbird.mpp.fragments.account.AbstractAddressFragment;
import group.flowbird.mpp.fragments.account.productOrder.AccountProductOrderCartFragment;
import group.flowbird.mpp.fragments.more.FineSearchFragment;
import group.flowbird.mpp.fragments.tutorial.OptionsFragment;
import group.flowbird.transit.fragment.services.TransfolioServiceInfoFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Cast at click time to the type that handlerIndex expects. A mismatch shows up as
     * ClassCastException only when the view is clicked, not when the listener is built.
     */
    public final Object handlerTarget;
    /**
     * Indexes 0 to 10 have their own case. Every other value reaches the
     * TransfolioServiceInfoFragment handler.
     */
    public final int handlerIndex;

    public FragmentClickListener(Object handlerTarget, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        this.handlerTarget = handlerTarget;
    }

    @Override
    public final void onClick(View view) {
        int index = this.handlerIndex;
        Object target = this.handlerTarget;
        switch (index) {
            case 0:
                c_2.c((c_2) target, view);
                return;
            case 1:
                // This case ignores the clicked view and calls show() directly on the target
                // SearchView.
                SearchView searchView = (SearchView) target;
                int e = SearchView.E;
                searchView.show();
                return;
            case 2:
                JourneysFragment.s((JourneysFragment) target, view);
                return;
            case 3:
                // The view is passed first, and the target is treated as a Kotlin no-argument
                // function.
                HistoryJourneyJourneysViewHolder.a(view, (Function0) target);
                return;
            case 4:
                BaseEmailLoginFragment.onTutorialButtonClicked((BaseEmailLoginFragment) target, view);
                return;
            case 5:
                BaseVerificationCodeFragment.onViewClicked((BaseVerificationCodeFragment) target, view);
                return;
            case 6:
                MessageSentFragment.onPrimaryViewClicked((MessageSentFragment) target, view);
                return;
            case 7:
                AbstractAddressFragment.onViewClicked((AbstractAddressFragment) target, view);
                return;
            case 8:
                AccountProductOrderCartFragment.onViewClicked((AccountProductOrderCartFragment) target, view);
                return;
            case 9:
                FineSearchFragment.onViewClicked((FineSearchFragment) target, view);
                return;
            case 10:
                OptionsFragment.onOpenM1Clicked((OptionsFragment) target, view);
                return;
            // Reached by index 11 and by any value outside 0 to 10.
            default:
                TransfolioServiceInfoFragment.onViewClicked((TransfolioServiceInfoFragment) target, view);
        }
    }
}
