/*
 * Implements two unrelated single-method interfaces over one stored pair, so what target and
 * argument mean depends on which method is called. execute() casts them to Uploader and
 * TransportContext and returns the result of Uploader.d. onShake() casts them to
 * FetchedAppSettings and String for CodelessManager.b.
 */
package R;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ShakeAndUploadHandler implements ViewIndexingTrigger.OnShakeListener, SynchronizationGuard.CriticalSection {
    public final Object target;
    public final Object argument;

    public ShakeAndUploadHandler(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        // Throws ClassCastException if this instance was built with the objects meant for
        // onShake().
        return Uploader.d((Uploader) target, (TransportContext) argument);
    }

    @Override
    public final void onShake() {
        CodelessManager.b((FetchedAppSettings) target, (String) argument);
    }
}
