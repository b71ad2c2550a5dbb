/*
 * Bundles six unrelated callback interfaces behind one object holding a single target and an int
 * selector; each callback casts the target to the type it needs and forwards its arguments to a
 * static handler. An instance only works for interfaces whose cast matches the target's class, and
 * any other method throws ClassCastException. The selector matters only in onFragmentResult. Both
 * fields are final, so an instance's routing never changes after construction.
 */
package app.adapters2;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import com.batch.android.Batch;
import com.batch.android.Config;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.guidance.GuidanceFragment;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.roadmap.RoadmapFragment;

import group.flowbird.mpp.fragments.EvCircularPaymentFragment;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BatchConfigAdapter implements DoubleFunction, FragmentResultListener, com.batch.android.z0.a_2, Continuation, OnSuccessListener, ActivityResultCallback {

    // Selects which call onFragmentResult makes on the target.
    public final int type;

    public final Object target;

    /**
     * No checks are made here: a null target or unknown selector is accepted and only shows up
     * later, when a callback casts or dispatches.
     */
    public BatchConfigAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d10) {
        return Rgb.d((TransferParameters) this.target, d10);
    }

    @Override // com.batch.android.z0.a_2
    public final com.batch.android.z0.e a(com.batch.android.z0.e eVar) {
        return Batch.k((Config) this.target, eVar);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        EvCircularPaymentFragment.onEvPaymentActivityResult((EvCircularPaymentFragment) this.target, (ActivityResult) obj);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        GuidanceFragment.e(obj, (Function1) this.target);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Whatever Utils.c returns becomes the result of the continuation task, so the next task
        // in the chain receives that value.
        return Utils.c((CountDownLatch) this.target, task);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        // Selector 1 routes to FragmentKt.a with the target as a Function2. Every other value,
        // such as 0 or 2, falls to default and treats the target as a RoadmapFragment, so a
        // mismatched selector fails on the cast instead of being ignored.
        switch (this.type) {
            case 1:
                FragmentKt.a((Function2) this.target, str, bundle);
                return;
            default:
                RoadmapFragment.g((RoadmapFragment) this.target, str, bundle);
                return;
        }
    }
}
