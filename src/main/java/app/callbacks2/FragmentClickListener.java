/*
 * Click listener that holds a Fragment and one extra object and sends both, with the clicked view,
 * to one of three static handlers picked by mode. The fragment is typed as Fragment at
 * construction but is narrowed to a concrete subclass only inside onClick.
 */
package app.callbacks2;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;

import group.flowbird.mpp.databinding.AddDirectDebitFragmentBinding;
import group.flowbird.mpp.fragments.account.ProductOrderListFragment;
import group.flowbird.mpp.fragments.directDebit.AddDirectDebitFragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final int mode;
    public final Fragment fragment;
    /**
     * Its type depends on mode: an AppCompatImageView for 0, a MenuItem for 1, and an
     * AddDirectDebitFragmentBinding otherwise.
     */
    public final Object extra;

    public FragmentClickListener(Fragment fragment, Object extra, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        // Mode 2 and any other value besides 0 and 1 reach the default branch, which needs an
        // AddDirectDebitFragment and its binding.
        switch (mode) {
            case 0:
                JourneysFragment.k((JourneysFragment) fragment, (AppCompatImageView) extra, v);
                break;
            case 1:
                ProductOrderListFragment.onOrderMenuClick((ProductOrderListFragment) fragment, (MenuItem) extra, v);
                break;
            default:
                AddDirectDebitFragment.onRetrieveInfoClick((AddDirectDebitFragment) fragment, (AddDirectDebitFragmentBinding) extra, v);
                break;
        }
    }
}
