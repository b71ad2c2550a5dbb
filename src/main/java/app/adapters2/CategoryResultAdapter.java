/*
 * Routes callbacks from four interfaces to one stored target, casting it in each method to the
 * type that method expects before forwarding the arguments to a static handler. The int selector
 * only affects onActivityResult, which can reach three different fragments; the other methods
 * ignore it. Calling an interface method whose cast the target does not fit throws
 * ClassCastException.
 */
package app.adapters2;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.roadmap.RoadmapFragment;

import group.flowbird.mpp.fragments.registration.PrivateSecondStepRegistrationFragment;
import group.flowbird.mpp.fragments.zone_code.ManualZoneEnterFragment;
import group.flowbird.transit.delegate.CategoryDelegate;

public final class CategoryResultAdapter implements DoubleFunction, Continuation, ActivityResultCallback, FragmentResultListener {

    public final Object target;

    // Selects which call onActivityResult makes on the target.
    public final int type;

    public CategoryResultAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d10) {
        return Rgb.k((TransferParameters) this.target, d10);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Selector 2 goes to RoadmapFragment.k and 3 to PrivateSecondStepRegistrationFragment. Any
        // other value, including 0 or 1, reaches ManualZoneEnterFragment, so that receiver is the
        // fallback rather than an explicit case.
        switch (this.type) {
            case 2:
                RoadmapFragment.k((RoadmapFragment) this.target, (ActivityResult) obj);
                return;
            case 3:
                PrivateSecondStepRegistrationFragment.onSecondStepActivityResult((PrivateSecondStepRegistrationFragment) this.target, (ActivityResult) obj);
                return;
            default:
                ManualZoneEnterFragment.onManualZoneActivityResult((ManualZoneEnterFragment) this.target, (ActivityResult) obj);
                return;
        }
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        CategoryDelegate.onCategoryFragmentResult((CategoryDelegate) this.target, str, bundle);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The value from Utils.a becomes the result of the continuation task this is chained onto.
        return Utils.a((TaskCompletionSource) this.target, task);
    }
}
