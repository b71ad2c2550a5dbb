/*
 * Click dispatcher that picks one of seven static handlers by kind, each receiving the stored
 * target and the clicked view. target is an untyped Object, so nothing checks at construction that
 * it suits kind. A mismatch shows up as ClassCastException when the view is clicked.
 */
package com.garlato.navitia.sdk.engine.design.component;

import android.view.View;

import group.flowbird.mpp.activities.AbstractActivity;
import group.flowbird.mpp.fragments.account.BaseReminderFragment;
import group.flowbird.mpp.fragments.account.ProductsAndServicesFragment;
import group.flowbird.mpp.fragments.directDebit.AddDirectDebitFragment;
import group.flowbird.mpp.fragments.parking.ParkingPayBySpaceFragment;
import group.flowbird.mpp.onboarding.OnBoardingLayoutManage;
import group.flowbird.transit.delegate.PurchaseViewDelegate;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Held as Object because the targets share no common type here. They include fragments, an
     * activity and a PurchaseViewDelegate.
     */
    public final Object target;

    public FragmentClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                TimeDialogFragment.handleClick((TimeDialogFragment) target, view);
                break;
            case 1:
                BaseReminderFragment.handleClick((BaseReminderFragment) target, view);
                break;
            case 2:
                ProductsAndServicesFragment.handleClick((ProductsAndServicesFragment) target, view);
                break;
            case 3:
                AddDirectDebitFragment.handleClick((AddDirectDebitFragment) target, view);
                break;
            case 4:
                ParkingPayBySpaceFragment.handleClick((ParkingPayBySpaceFragment) target, view);
                break;

            // Here the handler belongs to OnBoardingLayoutManage, but target is cast to
            // AbstractActivity. The object passed in must therefore be an activity, not an
            // OnBoardingLayoutManage.
            case 5:
                OnBoardingLayoutManage.handleClick((AbstractActivity) target, view);
                break;

            // Kinds 6 and above, and negative kinds, all call PurchaseViewDelegate.handleClick.
            default:

                PurchaseViewDelegate.handleClick((PurchaseViewDelegate) target, view);
                break;
        }
    }
}
