/*
 * Wraps one of two deferred calls in a Runnable, picked by kind at construction. Kind 0 casts
 * target to String for CodelessManager.a, and any other kind casts it to
 * AccountCompanyFragmentBinding for AccountCompanyFragment.applyBindingUpdate.
 */
package R;

import com.facebook.appevents.codeless.CodelessManager;

import group.flowbird.mpp.databinding.AccountCompanyFragmentBinding;
import group.flowbird.mpp.fragments.account.AccountCompanyFragment;

public final class CodelessSwitchRunnable implements Runnable {
    // Selects which call run() forwards to.
    public final int kind;
    /**
     * Its runtime type must match kind, otherwise run() throws ClassCastException.
     */
    public final Object target;

    public CodelessSwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind1 = kind;
        Object target1 = target;
        // Only 0 is singled out, so kind 1 or -5 both reach the default branch.
        switch (kind1) {
            case 0:
                CodelessManager.a((String) target1);
                return;
            default:
                AccountCompanyFragment.applyBindingUpdate((AccountCompanyFragmentBinding) target1);
                return;
        }
    }
}
