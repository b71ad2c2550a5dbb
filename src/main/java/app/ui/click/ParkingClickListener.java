/*
 * Sends a view click to one of four handlers chosen by kind. The stored target and argument are
 * cast to that branch's types and passed on with the clicked View. Kind 0 handles a card type row,
 * 1 a parking session, and 2 the QR scanner view, while any other value goes to
 * AddPaymentMethodFragment.
 */
package app.ui.click;

import android.view.View;

import group.flowbird.mpp.activities.AbstractActivity;
import group.flowbird.mpp.adapters.CardTypeAdapter;
import group.flowbird.mpp.databinding.FragmentScannerBinding;
import group.flowbird.mpp.enumeration.CardType;
import group.flowbird.mpp.fragments.AbstractParkingsFragment;
import group.flowbird.mpp.fragments.BaseQRScannerFragment;
import group.flowbird.mpp.fragments.account.AddPaymentMethodFragment;
import group.flowbird.mpp.model.offstreet.models.ParkingSessionRespModel;

public final class ParkingClickListener implements View.OnClickListener {
    // Selects which handler onClick() forwards to.
    public final int kind;
    public final Object target;
    /**
     * Typed by kind: a CardType, a ParkingSessionRespModel, a FragmentScannerBinding, or an
     * AbstractActivity for the default branch.
     */
    public final Object argument;

    public ParkingClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int kind1 = kind;
        Object argument1 = argument;
        Object target1 = target;
        switch (kind1) {
            case 0:
                CardTypeAdapter.ViewHolder.handleClick((CardTypeAdapter.ViewHolder) target1, (CardType) argument1, view);
                return;
            case 1:
                // Target is the AbstractParkingsFragment, not a view holder, even though the
                // handler belongs to AbstractParkingViewHolder.
                AbstractParkingsFragment.AbstractParkingViewHolder.onParkingSessionClick((AbstractParkingsFragment) target1, (ParkingSessionRespModel) argument1, view);
                return;
            case 2:
                BaseQRScannerFragment.onScannerViewClick((BaseQRScannerFragment) target1, (FragmentScannerBinding) argument1, view);
                return;
            // Any kind other than 0 to 2, for example 3 or -1, ends here, and ClassCastException
            // follows if the fields were built for another branch.
            default:
                AddPaymentMethodFragment.onAddPaymentClick((AddPaymentMethodFragment) target1, (AbstractActivity) argument1, view);
        }
    }
}
