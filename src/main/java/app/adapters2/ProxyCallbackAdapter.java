/*
 * Implements six callback interfaces around one untyped target and no selector, so the class of
 * that target decides which methods can be called without a ClassCastException. Each method casts
 * the target and forwards. Most methods delegate to a static handler; the Volley error path does
 * its own work, logging the failure and reporting it to a submission callback.
 */
package app.adapters2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;

import group.flowbird.easytick.sdk.EasytickProxy;
import group.flowbird.easytick.sdk.bean.manifest.ArtifactTypeAction;
import group.flowbird.mobile.feedback.sdk.reporting.interfaces.ReportSubmissionCallback;
import group.flowbird.mobile.feedback.sdk.util.LogUtil;
import group.flowbird.mpp.fragments.account.BasePaymentMethodsRecyclerFragment;
import group.flowbird.mpp.fragments.registration.AbstractRegistrationFragment;

import kotlin.jvm.functions.Function1;

public final class ProxyCallbackAdapter implements DoubleFunction, LoginClient.OnCompletedListener, ArtifactTypeAction, Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {

    public final Object target;

    public ProxyCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override // group.flowbird.easytick.sdk.bean.manifest.ArtifactTypeAction
    public final void execute(String str) {
        EasytickProxy.onAdsServiceArtifact((EasytickProxy) this.target, str);
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d10) {
        return Rgb.i((Function1) this.target, d10);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        AbstractRegistrationFragment.onGalleryResult((AbstractRegistrationFragment) this.target, (ActivityResult) obj);
    }

    @Override // com.facebook.login.LoginClient.OnCompletedListener
    public final void onCompleted(LoginClient.Result result) {
        LoginFragment.b((LoginFragment) this.target, result);
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // The target is cast before logging, so a wrong target type throws before anything is
        // logged.
        ReportSubmissionCallback callback = (ReportSubmissionCallback) this.target;
        LogUtil.d("Error attachments added", volleyError);
        // Every Volley error is reported under the NETWORK category whatever its subtype, and the
        // original error is passed along for detail.
        callback.onFailure(ReportSubmissionCallback.Error.NETWORK, volleyError);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // The refresh carries no arguments, so the fragment itself is the only input the handler
        // receives.
        BasePaymentMethodsRecyclerFragment.onSwipeRefresh((BasePaymentMethodsRecyclerFragment) this.target);
    }
}
