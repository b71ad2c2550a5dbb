/*
 * Wraps an intent in a new job work item on each call.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobWorkItem;
import android.content.Intent;

public final class U {
    public static JobWorkItem b(Intent intent) {
        return new JobWorkItem(intent);
    }
}
