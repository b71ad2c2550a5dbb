/*
 * Supplies four calling codes whose country names are replaced by translated labels from the app's
 * resources.
 */
package group.flowbird.mpp.activities

import group.flowbird.mpp.R
import group.flowbird.mpp.holders.CountryHolder

class PrivateLocalizationPickerActivity : LocalizationPickerActivity() {

	override fun getListOverrideCountryCode(): List<Int> = listOf(86, 852, 853, 886)

	/**
	 * Codes outside the four leave the holder unchanged; the same holder is modified and returned,
	 * not copied.
	 */
	override fun overrideCountryName(countryCode: Int?, countryHolder: CountryHolder): CountryHolder {
		when (countryCode) {
			86 -> countryHolder.customName = getTranslatedString(R.string.general_country_china)
			852 -> countryHolder.customName = getTranslatedString(R.string.general_libphonenumber_hk_label)
			853 -> countryHolder.customName = getTranslatedString(R.string.general_libphonenumber_macau_label)
			886 -> countryHolder.customName = getTranslatedString(R.string.general_libphonenumber_taiwan_label)
		}
		return countryHolder
	}
}
