/*
 * Selects one of thirteen static click handlers by the index fixed when the listener is built,
 * then calls it with the stored target and the clicked view. Several target types here are also
 * bound to other handlers in the sibling listeners. For example, EPurseFragment's primary handler
 * is in MapClickListener and its secondary one is here. An index therefore has meaning only
 * together with this class.
 */
package com.batch.android.click;

import android.view.View;

import com.batch.android.click.d_2;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;

import group.flowbird.mpp.adapters.vehicle.viewHolder.EditVehicleViewHolder;
import group.flowbird.mpp.fragments.BaseMapFiltersFragment;
import group.flowbird.mpp.fragments.MessageSentFragment;
import group.flowbird.mpp.fragments.account.AccountCompanyFragment;
import group.flowbird.mpp.fragments.account.MyPersonalDataFragment;
import group.flowbird.mpp.fragments.confirmation.StartConfirmationFragment;
import group.flowbird.mpp.fragments.epurse.EPurseFragment;
import group.flowbird.mpp.fragments.registration.AbstractRegistrationFragment;
import group.flowbird.mpp.ticketSearch.PickValueInputField;
import group.flowbird.transit.customview.NumberPlusMinusView;
import group.flowbird.transit.fragment.TransitProposalFragment;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Its runtime type must match the cast made for handlerIndex. A wrong pairing throws
     * ClassCastException on click, not at construction.
     */
    public final Object handlerTarget;
    /**
     * This class has the widest range: 0 to 11 are explicit, and any other value, including a
     * negative one, runs the TransitProposalFragment handler.
     */
    public final int handlerIndex;

    public ProfileClickListener(Object handlerTarget, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        this.handlerTarget = handlerTarget;
    }

    @Override
    public final void onClick(View view) {
        int index = this.handlerIndex;
        Object target = this.handlerTarget;
        switch (index) {
            case 0:
                d_2.b((d_2) target, view);
                return;
            case 1:
                JourneysFragment.j((JourneysFragment) target, view);
                return;
            case 2:
                // The target need not be a fragment; here it is an EditVehicleViewHolder, and the
                // cast alone checks that.
                EditVehicleViewHolder.onInfoClick((EditVehicleViewHolder) target, view);
                return;
            case 3:
                BaseMapFiltersFragment.onSecondaryViewClicked((BaseMapFiltersFragment) target, view);
                return;
            case 4:
                MessageSentFragment.onTertiaryViewClicked((MessageSentFragment) target, view);
                return;
            case 5:
                AccountCompanyFragment.onSecondaryViewClicked((AccountCompanyFragment) target, view);
                return;
            case 6:
                MyPersonalDataFragment.onPrimaryViewClicked((MyPersonalDataFragment) target, view);
                return;
            case 7:
                StartConfirmationFragment.onOkClick((StartConfirmationFragment) target, view);
                return;
            case 8:
                EPurseFragment.onSecondaryViewClicked((EPurseFragment) target, view);
                return;
            case 9:
                AbstractRegistrationFragment.onSecondaryViewClicked((AbstractRegistrationFragment) target, view);
                return;
            case 10:
                PickValueInputField.onViewClicked((PickValueInputField) target, view);
                return;
            case 11:
                // NumberPlusMinusView's secondary handler is reached here with index 11, while its
                // primary handler is the default case of MapClickListener.
                NumberPlusMinusView.onSecondaryViewClicked((NumberPlusMinusView) target, view);
                return;
            default:
                TransitProposalFragment.onSecondaryViewClicked((TransitProposalFragment) target, view);
        }
    }
}
