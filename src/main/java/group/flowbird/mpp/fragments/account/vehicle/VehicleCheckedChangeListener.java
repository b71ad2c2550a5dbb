/*
 * Routes a compound button's checked-state change to one of two static handlers, chosen by the
 * mode fixed at construction. The untyped target is cast to what the chosen handler expects and
 * passed along with the button and its new state.
 */
package group.flowbird.mpp.fragments.account.vehicle;

import android.widget.CompoundButton;

import group.flowbird.mpp.databinding.FragmentSavePaymentMethodBinding;
import group.flowbird.mpp.fragments.save_payment_method.SavePaymentMethodFragment;

public final class VehicleCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final Object target;

    public VehicleCheckedChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        Object obj = this.target;
        // Mode 0 expects an AddVehicleFragment. Any other mode expects a
        // FragmentSavePaymentMethodBinding, not a fragment, so the target kind depends on the
        // mode.
        switch (i) {
            case 0:
                AddVehicleFragment.onSwitchCheckedChange((AddVehicleFragment) obj, compoundButton, z);
                return;
            default:
                SavePaymentMethodFragment.onSwitchCheckedChange((FragmentSavePaymentMethodBinding) obj, compoundButton, z);
                return;
        }
    }
}
