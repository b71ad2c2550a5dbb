/*
 * Adapts one stored target to three interfaces: an Easytick lambda that returns the proxy's
 * context, a color function over an Rgb target, and an activity-result callback whose receiver the
 * selector picks. Each method casts the target independently, so calling a role whose type the
 * target lacks throws ClassCastException.
 */
package app.adapters2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import group.flowbird.easytick.sdk.EasytickProxy;
import group.flowbird.easytick.sdk.util.lambda.ReturnArgLambda;
import group.flowbird.mpp.fragments.registration.BasePrivateRegistrationFragment;
import group.flowbird.transit.fragment.TransitTicketBuyPassCartFragment;

public final class TransitResultAdapter implements DoubleFunction, ReturnArgLambda, ActivityResultCallback {

    public final Object target;

    // Selects which call onActivityResult makes on the target.
    public final int type;

    public TransitResultAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // group.flowbird.easytick.sdk.util.lambda.ReturnArgLambda
    public final Object execute() {
        // Takes no argument: the context comes entirely from the stored proxy and is returned
        // unchanged.
        return EasytickProxy.provideContext((EasytickProxy) this.target);
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d10) {
        return Rgb.e((Rgb) this.target, d10);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Selector 2 reaches the private registration fragment. Other values reach
        // onCartActivityResult, which is a different TransitTicketBuyPassCartFragment handler from
        // the one SessionTaskAdapter's default uses.
        switch (this.type) {
            case 2:
                BasePrivateRegistrationFragment.onPrivateRegistrationActivityResult((BasePrivateRegistrationFragment) this.target, (ActivityResult) obj);
                return;
            default:
                TransitTicketBuyPassCartFragment.onCartActivityResult((TransitTicketBuyPassCartFragment) this.target, (ActivityResult) obj);
                return;
        }
    }
}
