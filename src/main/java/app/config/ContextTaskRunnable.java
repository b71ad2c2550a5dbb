/*
 * Defers one of two calls behind a Runnable, selected by kind. Kind 0 passes a Context and an
 * AppEventsLoggerImpl to AppEventsLoggerImpl.Companion.b. Any other value passes a StorageApi and
 * a String to StorageApi.deleteDataBlock.
 */
package app.config;

import android.content.Context;

import com.facebook.appevents.AppEventsLoggerImpl;

import group.flowbird.easytick.sdk.StorageApi;

public final class ContextTaskRunnable implements Runnable {
    // Selects which call run() forwards to.
    public final int kind;
    public final Object target;
    public final Object argument;

    public ContextTaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind1 = kind;
        Object argument1 = argument;
        Object target1 = target;
        // Each branch casts the fields, so a kind that does not match the stored types throws
        // ClassCastException when run.
        switch (kind1) {
            case 0:
                AppEventsLoggerImpl.Companion.b((Context) target1, (AppEventsLoggerImpl) argument1);
                return;
            default:
                StorageApi.deleteDataBlock((StorageApi) target1, (String) argument1);
                return;
        }
    }
}
