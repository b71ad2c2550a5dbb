/*
 * Runnable holding a kind, a target and an argument. On run, it casts the pair by kind and passes
 * it to one of three static methods. Kind 0 gives FragmentStrictMode a String and a Violation,
 * kind 1 gives BatchBannerView a banner view and a View, and any other kind gives ViewKt a View
 * and a Function1.
 */
package views;

import android.view.View;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.batch.android.BatchBannerView;
import com.garlato.navitia.sdk.engine.design.extension.ViewKt;

import kotlin.jvm.functions.Function1;

public final class ViewActionRunnable implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    /**
     * The parameter order is kind, target, argument; a mismatch between kind and the object types
     * surfaces only at run time as ClassCastException.
     */
    public ViewActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                FragmentStrictMode.a((String) target, (Violation) argument);
                return;
            case 1:
                BatchBannerView.b((BatchBannerView) target, (View) argument);
                return;
            default:
                // In this default branch, taken for any kind but 0 and 1, the roles swap: argument
                // must be the View and target the function.
                ViewKt.a((View) argument, (Function1) target);
                return;
        }
    }
}
