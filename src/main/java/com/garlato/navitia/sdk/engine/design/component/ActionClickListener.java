/*
 * Routes clicks for three unrelated views through one listener class. The int kind, fixed at
 * construction, picks the static handler. That handler receives first, second and the clicked
 * view, so first and second must match the types that branch casts to.
 */
package com.garlato.navitia.sdk.engine.design.component;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import group.flowbird.mpp.fragments.account.productOrder.AccountSelectProductOrderFragment;
import group.flowbird.mpp.fragments.tickets.history.BaseHistoryListFragment;
import group.flowbird.mpp.model.history.model.SearchOderItemJson;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * For kind 0, first is a ClearableEditText and second an ImageView. A wrong pairing compiles
     * but throws ClassCastException only on the first click.
     */
    public final Object first;
    public final Object second;

    public ActionClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ClearableEditText.handleIconClick((ClearableEditText) first, (ImageView) second, view);
                break;
            case 1:
                AccountSelectProductOrderFragment.handleMenuItemClick((AccountSelectProductOrderFragment) first, (MenuItem) second, view);
                break;
            // Any kind other than 0 or 1, negative values included, lands here and is treated as a
            // history order item click.
            default:

                BaseHistoryListFragment.BaseHistoryElementViewHolder.handleOrderItemClick((BaseHistoryListFragment.BaseHistoryElementViewHolder) first, (SearchOderItemJson) second, view);
                break;
        }
    }
}
