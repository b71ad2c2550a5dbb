/*
 * View click listener that passes each clicked view to BaseHistoryListFragment.onHistoryViewClick.
 */
package group.flowbird.mpp.fragments.tickets.history;

import android.view.View;

public final class BaseHistoryClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        BaseHistoryListFragment.onHistoryViewClick(view);
    }
}
