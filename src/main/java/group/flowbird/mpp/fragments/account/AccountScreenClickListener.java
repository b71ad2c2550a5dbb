/*
 * Forwards view clicks to a handler on one of two screens, chosen by the stored mode. The owner
 * fragment is cast to the chosen screen's type before the call.
 */
package group.flowbird.mpp.fragments.account;

import android.view.View;

import group.flowbird.mpp.fragments.ScreenTrackAbstractFragment;

public final class AccountScreenClickListener implements View.OnClickListener {

    public final int mode;
    public final ScreenTrackAbstractFragment owner;

    public AccountScreenClickListener(ScreenTrackAbstractFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 expects a BaseAddressFragment owner and uses its nested AddressClickHandler. All
        // other modes expect a MyPersonalDataFragment owner.
        switch (this.mode) {
            case 0:
                BaseAddressFragment.AddressClickHandler.onViewClick((BaseAddressFragment) this.owner, view);
                return;
            default:
                MyPersonalDataFragment.onViewClick((MyPersonalDataFragment) this.owner, view);
                return;
        }
    }
}
