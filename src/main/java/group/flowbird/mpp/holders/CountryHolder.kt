package group.flowbird.mpp.holders

import group.flowbird.mpp.model.viewModels.AbstractViewModel
import java.io.Serializable
import java.util.Locale

/**
 * A country (or, with isLanguage, a language) of the pickers. customName, when set, replaces
 * the name the locale gives; a header row of the list holds only a one-letter customName.
 */
class CountryHolder : AbstractViewModel(), Serializable, Comparable<CountryHolder> {

    var locale: Locale? = null
    var isLanguage: Boolean = false
    var customName: String? = null

    /**
     * Drawable id of the flag, 0 until it is looked up.
     */
    var flagId: Int = 0

    val name: String
        get() = customName ?: locale?.let {
            if (isLanguage) it.getDisplayLanguage(it).replaceFirstChar { c -> c.titlecase(it) }
            else it.displayCountry
        } ?: ""

    /**
     * The ISO 3166 country code of the locale ("" without one).
     */
    val isoLocale: String
        get() = locale?.country ?: ""

    override fun compareTo(other: CountryHolder): Int = name.compareTo(other.name, true)

    override fun equals(other: Any?): Boolean =
        other is CountryHolder && other.locale == locale && other.isLanguage == isLanguage && other.customName == customName

    override fun hashCode(): Int = (locale?.hashCode() ?: 0) * 31 + (customName?.hashCode() ?: 0)
}
