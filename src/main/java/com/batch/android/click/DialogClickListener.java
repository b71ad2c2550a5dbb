/*
 * Routes a click to one of twelve static handlers, chosen by the integer fixed at construction,
 * and passes each handler the stored target together with the clicked view. Each handler is
 * declared on the target's own class, so one listener class serves many unrelated screens and
 * views. The index and the target's type must be chosen together, because the target is only cast
 * when a click arrives.
 */
package com.batch.android.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.batch.android.click.d_2;
import com.garlato.navitia.sdk.ui.journey.presentation.component.RidesharingRedirectionDialog;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;

import group.flowbird.mpp.activities.NoTitleActivity;
import group.flowbird.mpp.fragments.account.AccountCompanyFragment;
import group.flowbird.mpp.fragments.account.MyPersonalDataFragment;
import group.flowbird.mpp.fragments.account_setup.BillingAddressStepFragment;
import group.flowbird.mpp.fragments.confirmation.StopConfirmationFragment;
import group.flowbird.mpp.fragments.epurse.EPurseFragment;
import group.flowbird.transit.customview.ParameterBinaryView;
import group.flowbird.transit.fragment.TransitProposalFragment;
import group.flowbird.transit.fragment.dialog.AccountInfoDialog;

import kotlin.jvm.functions.Function1;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Kept for as long as the view holds this listener. Its runtime type must match the cast made
     * for handlerIndex, or onClick throws ClassCastException.
     */
    public final Object handlerTarget;
    /**
     * Values 0 to 10 pick a named case. Any other value, whether negative or above 10, falls
     * through to the AccountInfoDialog handler.
     */
    public final int handlerIndex;

    public DialogClickListener(Object handlerTarget, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        this.handlerTarget = handlerTarget;
    }

    @Override
    public final void onClick(View view) {
        int index = this.handlerIndex;
        Object target = this.handlerTarget;
        switch (index) {
            case 0:
                d_2.d((d_2) target, view);
                return;
            case 1:
                RidesharingRedirectionDialog.c((RidesharingRedirectionDialog) target, view);
                return;
            case 2:
                JourneysFragment.q((JourneysFragment) target, view);
                return;
            case 3:
                // Here the target is the AlertDialog itself, not an activity instance. The handler
                // that receives it is declared on NoTitleActivity.
                NoTitleActivity.onDialogViewClicked((AlertDialog) target, view);
                return;
            case 4:
                AccountCompanyFragment.onPrimaryViewClicked((AccountCompanyFragment) target, view);
                return;
            case 5:
                MyPersonalDataFragment.onSecondaryViewClicked((MyPersonalDataFragment) target, view);
                return;
            case 6:
                BillingAddressStepFragment.onViewClicked((BillingAddressStepFragment) target, view);
                return;
            case 7:
                StopConfirmationFragment.onOkClick((StopConfirmationFragment) target, view);
                return;
            case 8:
                EPurseFragment.onTertiaryViewClicked((EPurseFragment) target, view);
                return;
            case 9:
                // The argument order is reversed in this case: the view comes first and the target
                // is treated as a Kotlin one-argument function.
                ParameterBinaryView.onViewClicked(view, (Function1) target);
                return;
            case 10:
                TransitProposalFragment.onPrimaryViewClicked((TransitProposalFragment) target, view);
                return;
            default:
                AccountInfoDialog.onViewClicked((AccountInfoDialog) target, view);
        }
    }
}
