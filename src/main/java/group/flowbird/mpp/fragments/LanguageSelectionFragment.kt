/*
 * Offers two app languages, US English and Hong Kong Chinese, each as a CountryHolder marked as a
 * language instead of a country.
 */
package group.flowbird.mpp.fragments

import group.flowbird.mpp.holders.CountryHolder
import java.util.Locale

/**
 * The languages of the app.
 */
class LanguageSelectionFragment : BaseCountrySelectionFragment() {

    override val resultKey = "com.parkeon-mpp.androidapp.language_label_bundle_key"

    override fun initList(): List<CountryHolder> = listOf(Locale("en", "us"), Locale("zh", "hk")).map {
        CountryHolder().apply {
            locale = it
            isLanguage = true
        }
    }
}
