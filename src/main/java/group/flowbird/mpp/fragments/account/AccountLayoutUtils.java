/*
 * Static helpers for account screens: one reads a typed country extra from an Intent, the other
 * builds a BoringLayout from every constructor argument.
 */
package group.flowbird.mpp.fragments.account;

import android.content.Intent;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

import group.flowbird.mpp.holders.CountryHolder;

import java.io.Serializable;

public final class AccountLayoutUtils {

    /**
     * Uses the class-checked getSerializableExtra overload, which returns null when the key is
     * absent or the stored value is not a CountryHolder, so callers must handle null.
     */
    public static Serializable getCountryLabel(Intent intent) {
        return intent.getSerializableExtra("com.parkeon-mpp.androidapp.country_label_bundle_key", CountryHolder.class);
    }

    /**
     * Passes all eleven arguments unchanged to the BoringLayout constructor that accepts
     * useFallbackLineSpacing, and adds no defaults or checks of its own.
     */
    public static BoringLayout createBoringLayout(CharSequence source, TextPaint paint, int outerWidth, Layout.Alignment align, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth, boolean useFallbackLineSpacing) {
        return new BoringLayout(source, paint, outerWidth, align, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }
}
