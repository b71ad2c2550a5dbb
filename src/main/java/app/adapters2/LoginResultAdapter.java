/*
 * Wraps one Function1 and exposes it through two interfaces. The color function passes it with the
 * argument to Rgb.j, and the activity-result callback passes it with the ActivityResult to
 * LoginFragment.c. Because the field is already typed, there is no selector and no cast of the
 * stored value; only the incoming result is cast.
 */
package app.adapters2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import com.facebook.login.LoginFragment;

import kotlin.jvm.functions.Function1;

public final class LoginResultAdapter implements DoubleFunction, ActivityResultCallback {

    public final Function1 function;

    public LoginResultAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d10) {
        return Rgb.j(this.function, d10);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        LoginFragment.c(this.function, (ActivityResult) obj);
    }
}
