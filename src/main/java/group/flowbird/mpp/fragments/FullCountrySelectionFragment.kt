package group.flowbird.mpp.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import group.flowbird.mpp.holders.CountryHolder
import java.util.Locale

/**
 * Every country the caller allows (all of them by default).
 */
class FullCountrySelectionFragment : BaseCountrySelectionFragment() {

    override fun initList(): List<CountryHolder> = countriesOf(countryCodes ?: Locale.getISOCountries().toList())

    companion object {
        /** The arguments of the three fragments of the country selection screen. */
        fun getArguments(
            countryList: ArrayList<String>?,
            withPhonePrefixes: Boolean,
            showFavoritePopup: Boolean,
            showBackButton: Boolean
        ): Bundle = bundleOf(
            COUNTRY_LIST to countryList,
            WITH_PHONE_PREFIXES to withPhonePrefixes,
            SHOW_FAVORITE_POPUP to showFavoritePopup,
            SHOW_BACK_BUTTON to showBackButton
        )
    }
}
