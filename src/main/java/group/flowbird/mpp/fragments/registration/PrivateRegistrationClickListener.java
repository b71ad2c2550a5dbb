/*
 * View click listener that passes each clicked view, together with the function supplied at
 * construction, to the static PrivateSecondStepRegistrationFragment$Listeners.onViewClick.
 */
package group.flowbird.mpp.fragments.registration;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class PrivateRegistrationClickListener implements View.OnClickListener {
    public final Function1 function;

    public PrivateRegistrationClickListener(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        PrivateSecondStepRegistrationFragment$Listeners.onViewClick(view, this.function);
    }
}
