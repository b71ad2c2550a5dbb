package group.flowbird.mpp.views.viewFields

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * A phone number field: the flag and the calling code of its region come before the number.
 */
class PhoneTextInputLayout : FlagInputLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /** The region of the number; the device's country until one is set. */
    override val regionCode: String
        get() = super.regionCode ?: Locale.getDefault().country

    override fun setRegionCode(code: String?) {
        super.setRegionCode(code)
        val callingCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode)
        if (callingCode != 0) prefixText = listOfNotNull(flagOf(regionCode).takeIf { isFlagShown }, "+$callingCode").joinToString(" ")
    }

    private var isFlagShown = true

    /** Shows (View.VISIBLE) or hides the flag before the calling code. */
    fun setPhoneIconVisibility(visibility: Int) {
        isFlagShown = visibility == View.VISIBLE
        setRegionCode(regionCode)
    }
}
