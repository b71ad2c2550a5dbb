/*
 * Checks licence plates against regular expressions held as string-array resources for each
 * locale. It also asks the backend whether a plate belongs to an electric vehicle. Formats are
 * looked up again on every valid call.
 */
package group.flowbird.mpp.validation

import android.content.Context

import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.ParkeonUtils

import java.util.Locale

class PlateFormatValidator (val context: Context, private val isoLocale: String) {

    private fun loadPlateFormats(isoLocale: String): List<String> {
        val regularExpressions = ArrayList<String>()
        val resources = context.resources
        // With null type and package, the name must be the full resource reference. For example,
        // isoLocale "FR" is appended as "fr" to the prefix. A result of 0 means no such array
        // exists.
        val identifier = resources.getIdentifier(
            String.format(
                "%s%s",
                ParkeonUtils.getPlateUri(context),
                isoLocale.lowercase(Locale.US)
            ),
            null,
            null
        )
        if (identifier != 0) {
            val array = resources.getStringArray(identifier)
            regularExpressions.addAll(listOf(*array))
        }
        return regularExpressions
    }

    suspend fun isEVPlate(licensePlate: String): Boolean {
        val response = Rest.lookupEVehicle(licensePlate,isoLocale)
        // The result is false when the response has no body as well as when the vehicle is not
        // electrical.
        return response.body()?.isElectrical()==true
    }

    fun valid(licensePlate: String): Boolean {
        val plateFormats = loadPlateFormats(isoLocale)
        // No known formats for this locale: any plate is accepted
        return plateFormats.isEmpty() || ParkeonUtils.verifyPlate(licensePlate, plateFormats)
    }
}
