/*
 * Holds a customer's optional civil-status details and derives display values from them the first
 * time they are read.
 */
package group.flowbird.mpp.model.customer

import group.flowbird.mpp.enumeration.USState
import java.text.DateFormat
import java.util.Date

data class CivilStatusModel(
    var firstName: String? = null,
    var lastName: String? = null,
    val gender: String? = null,
    val birthCity: String? = null,
    val birthDate: Date? = null,
    val birthCountry: String? = null,
    val birthState: USState? = null,
    val job: String? = null
) {

    /**
     * Computed once on first access and then cached, using the default locale's default date
     * style; null when birthDate is null.
     */
    val formattedBirthDate: String? by lazy {
        birthDate?.let { DateFormat.getDateInstance().format(it) }
    }

    val birthLocality: String? by lazy {
        birthCity
    }

}
