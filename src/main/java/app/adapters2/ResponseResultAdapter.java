/*
 * Connects Volley success responses and activity results to one stored target, plus a color
 * function that passes a Function1 target to Rgb.l. The selector only matters for activity
 * results, where it chooses between the payment-methods and registration fragments.
 */
package app.adapters2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import com.android.volley.Response;

import group.flowbird.mobile.feedback.sdk.reporting.interfaces.ReportSubmissionCallback;
import group.flowbird.mobile.feedback.sdk.util.LogUtil;
import group.flowbird.mpp.fragments.account.BasePaymentMethodsRecyclerFragment;
import group.flowbird.mpp.fragments.registration.AbstractRegistrationFragment;

import kotlin.jvm.functions.Function1;

public final class ResponseResultAdapter implements DoubleFunction, Response.Listener, ActivityResultCallback {

    public final Object target;

    // Selects which call onActivityResult makes on the target.
    public final int type;

    public ResponseResultAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d10) {
        return Rgb.l((Function1) this.target, d10);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Selector 2 routes to the payment-method handler; 0, 1 or any other value routes to the
        // registration handler.
        switch (this.type) {
            case 2:
                BasePaymentMethodsRecyclerFragment.onPaymentMethodActivityResult((BasePaymentMethodsRecyclerFragment) this.target, (ActivityResult) obj);
                return;
            default:
                AbstractRegistrationFragment.onRegistrationActivityResult((AbstractRegistrationFragment) this.target, (ActivityResult) obj);
                return;
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // The response body is ignored, and success depends only on this callback arriving. The
        // log line is written before onSuccess runs, so it appears even if the callback throws.
        ReportSubmissionCallback callback = (ReportSubmissionCallback) this.target;
        LogUtil.d("Attachments added successfully");
        callback.onSuccess();
    }
}
