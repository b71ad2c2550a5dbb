/*
 * Forwards a color-space function call and an activity result to a single stored target. The
 * target's expected type depends on which method is called and, for results, on the int selector.
 */
package app.adapters2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.guidance.GuidanceFragment;

import group.flowbird.mpp.fragments.BaseParkingMapFragment;

import kotlin.jvm.functions.Function1;

public final class GuidanceResultAdapter implements DoubleFunction, ActivityResultCallback {

    public final Object target;

    // Selects which call onActivityResult makes on the target.
    public final int type;

    public GuidanceResultAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d10) {
        return Rgb.f((Function1) this.target, d10);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Selector 1 expects the launcher to deliver a Boolean rather than an ActivityResult, so
        // it only fits a contract with Boolean output. Any other selector treats the result as an
        // ActivityResult for BaseParkingMapFragment.
        switch (this.type) {
            case 1:
                GuidanceFragment.f((GuidanceFragment) this.target, (Boolean) obj);
                return;
            default:
                BaseParkingMapFragment.onParkingMapActivityResult((BaseParkingMapFragment) this.target, (ActivityResult) obj);
                return;
        }
    }
}
