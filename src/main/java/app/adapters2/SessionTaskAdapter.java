/*
 * Routes a color function, a task continuation and activity results to one stored target.
 * Depending on the method called, the target is cast to TransferParameters,
 * SessionReportingCoordinator or a selector-chosen receiver.
 */
package app.adapters2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import group.flowbird.mpp.activities.ResultActivity;
import group.flowbird.transit.fragment.TransitTicketBuyPassCartFragment;

import java.util.Map;

public final class SessionTaskAdapter implements DoubleFunction, Continuation, ActivityResultCallback {

    public final Object target;

    // Selects which call onActivityResult makes on the target.
    public final int type;

    public SessionTaskAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d10) {
        return Rgb.m((TransferParameters) this.target, d10);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Selector 2 casts the result to a Map, so the launcher must deliver a Map rather than an
        // ActivityResult. All other values treat the result as an ActivityResult for the pass cart
        // fragment.
        switch (this.type) {
            case 2:
                ResultActivity.onPermissionsResult((ResultActivity) this.target, (Map) obj);
                return;
            default:
                TransitTicketBuyPassCartFragment.onPassActivityResult((TransitTicketBuyPassCartFragment) this.target, (ActivityResult) obj);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The coordinator is cast before the call, and the returned object becomes the result of
        // the chained task.
        return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
    }
}
