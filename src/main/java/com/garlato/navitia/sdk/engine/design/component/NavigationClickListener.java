/*
 * Second click dispatcher, with nine branches chosen by kind. It passes the stored target and
 * clicked view to static handlers. Several targets also appear in FragmentClickListener:
 * TimeDialogFragment, ProductsAndServicesFragment and AddDirectDebitFragment. Here they reach
 * handleSecondaryClick instead, so one target can own two listeners for different buttons. Which
 * class gets the call depends entirely on kind, and target is cast only when the click fires.
 */
package com.garlato.navitia.sdk.engine.design.component;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.roadmap.RoadmapFragment;

import group.flowbird.mpp.fragments.account.AccountInformationFragment;
import group.flowbird.mpp.fragments.account.ProductsAndServicesFragment;
import group.flowbird.mpp.fragments.base_recycler.AbstractPagingRecyclerFragment;
import group.flowbird.mpp.fragments.directDebit.AddDirectDebitFragment;
import group.flowbird.mpp.fragments.epurse.OperationTypeDialog;
import group.flowbird.mpp.fragments.zone_code.ManualZoneEnterFragment;
import group.flowbird.transit.delegate.PurchaseViewDelegate;
import group.flowbird.transit.delegate.PurchaseViewDelegate$1;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Kind 0 here and kind 0 in FragmentClickListener both need a TimeDialogFragment
                // but run different handlers.
                TimeDialogFragment.handleSecondaryClick((TimeDialogFragment) target, view);
                break;
            case 1:
                RoadmapFragment.handleClick((RoadmapFragment) target, view);
                break;
            case 2:
                AccountInformationFragment.handleClick((AccountInformationFragment) target, view);
                break;
            case 3:
                ProductsAndServicesFragment.handleSecondaryClick((ProductsAndServicesFragment) target, view);
                break;
            case 4:
                // The handler is declared on the nested NetworkStateItemViewHolder, yet the object
                // cast and passed is the outer AbstractPagingRecyclerFragment.
                AbstractPagingRecyclerFragment.NetworkStateItemViewHolder.handleClick((AbstractPagingRecyclerFragment) target, view);
                break;

            case 5:
                AddDirectDebitFragment.handleSecondaryClick((AddDirectDebitFragment) target, view);
                break;

            case 6:
                OperationTypeDialog.handleClick((OperationTypeDialog) target, view);
                break;

            case 7:
                ManualZoneEnterFragment.handleClick((ManualZoneEnterFragment) target, view);
                break;


            // Kinds 8 and above, and negatives, land here. The handler lives on
            // PurchaseViewDelegate$1, while target must be a PurchaseViewDelegate.
            default:
                PurchaseViewDelegate$1.handleClick((PurchaseViewDelegate) target, view);
                break;
        }
    }
}
