package group.flowbird.mpp.fragments.more

import group.flowbird.mpp.model.pojo.Country
import io.reactivex.functions.Consumer

/**
 * Hands the customer's country, fetched for its legal links, to the legal information screen.
 */
class CountryResponseConsumer(private val fragment: LegalInfoFragment) : Consumer<Country> {
    override fun accept(country: Country) = fragment.onCountryLoaded(country)
}
