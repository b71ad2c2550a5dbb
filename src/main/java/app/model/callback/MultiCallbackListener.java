/*
 * Implements four callback interfaces over one stored target, and the entry point the caller uses
 * decides how target is cast. logEvent(), onComplete() and onFragmentResult() ignore kind and
 * forward at once with their own arguments. Only onActivityResult() reads kind to choose between
 * two fragments' handlers.
 */
package app.model.callback;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.FavoriteModalBottomSheetDialogFragment;

import group.flowbird.mpp.fragments.BaseEmailLoginFragment;
import group.flowbird.mpp.fragments.terms_conditions_and_privacy_policy.YBConditionAcceptanceFragment;

import java.io.File;
import java.util.List;

public final class MultiCallbackListener implements FileDownloadTask.Callback, AnalyticsEventLogger, FragmentResultListener, ActivityResultCallback {
    // Selects which handler onActivityResult() forwards to.
    public final int kind;
    /**
     * Must be an AnalyticsDeferredProxy, a List, a FavoriteModalBottomSheetDialogFragment or one
     * of the two fragments, to match the entry point used; a mismatch throws ClassCastException.
     */
    public final Object target;

    public MultiCallbackListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void logEvent(String eventName, Bundle bundle) {
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) target, eventName, bundle);
    }

    @Override
    public final void onActivityResult(Object result) {
        int kind1 = kind;
        Object target1 = target;
        // Only kind 3 reaches BaseEmailLoginFragment. Every other value, such as 0 or 4, goes to
        // YBConditionAcceptanceFragment, and both branches cast result to ActivityResult.
        switch (kind1) {
            case 3:
                BaseEmailLoginFragment.onForgotPasswordResult((BaseEmailLoginFragment) target1, (ActivityResult) result);
                return;
            default:
                YBConditionAcceptanceFragment.onConditionActivityResult((YBConditionAcceptanceFragment) target1, (ActivityResult) result);
        }
    }

    @Override
    public final void onComplete(File file) {
        // Here target must be a List, and the downloaded File is passed along with it.
        ModelManager.TaskHandler.Companion.a((List) target, file);
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        FavoriteModalBottomSheetDialogFragment.x((FavoriteModalBottomSheetDialogFragment) target, requestKey, bundle);
    }
}
