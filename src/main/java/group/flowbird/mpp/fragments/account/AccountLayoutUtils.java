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
     * The class-typed getSerializableExtra exists only from API level 33. It returns null when the
     * extra is absent.
     */
    public static Serializable getCountryLabel(Intent getCountryLabelCompat) {
        return getCountryLabelCompat.getSerializableExtra("com.parkeon-mpp.androidapp.country_label_bundle_key", CountryHolder.class);
    }

    /**
     * This eleven-argument BoringLayout constructor, whose last flag is fallback line spacing,
     * also needs API level 33.
     */
    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int i, Layout.Alignment alignment, float f, float f2, BoringLayout.Metrics metrics, boolean z, TextUtils.TruncateAt truncateAt, int i2, boolean z2) {
        return new BoringLayout(charSequence, textPaint, i, alignment, f, f2, metrics, z, truncateAt, i2, z2);
    }
}
