/*
 * Packages one of three calls as a Runnable to be run later. The constructor stores a selector and
 * two untyped values, and run casts those values to the parameter types of the selected call.
 */
package app.dispatch;

import android.content.Context;

import androidx.window.embedding.ExtensionEmbeddingBackend;

import com.batch.android.m0.j;

import group.flowbird.easytick.sdk.StorageApi;

import java.util.List;

public final class ForwardingRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ForwardingRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind selects which deferred call receives target and argument
        switch (this.kind) {
            case 0:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) this.target, (List) this.argument);
                return;
            case 1:
                j.i((j) this.target, (Context) this.argument);
                return;
            // Every kind other than 0 and 1 falls here, so an out-of-range kind still runs this
            // call and then needs a StorageApi target and a String argument.
            default:
                StorageApi.saveTokenValue((StorageApi) this.target, (String) this.argument);
                return;
        }
    }
}
