/*
 * Stateless adapter with no fields: the color function passes its argument straight to
 * ColorSpaces.b, and the feature callback passes its boolean to FacebookSdk.g, so any two
 * instances behave identically.
 */
package app.adapters2;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

public final class FeatureCallbackAdapter implements DoubleFunction, FeatureManager.Callback {
    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d10) {
        return ColorSpaces.b(d10);
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean z) {
        FacebookSdk.g(z);
    }
}
