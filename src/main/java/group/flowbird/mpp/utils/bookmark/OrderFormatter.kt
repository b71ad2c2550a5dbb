/*
 * Builds display strings for an order: billing duration, location text and car name, all from
 * companion functions. Null inputs yield null or an empty string rather than an error.
 */
package group.flowbird.mpp.utils.bookmark

import android.content.Context
import group.flowbird.mpp.R
import group.flowbird.mpp.model.Area
import group.flowbird.mpp.model.DateHolder

class OrderFormatter {


    companion object {


        /**
         * Prefers the paid-and-free duration and falls back to the plain duration; returns null
         * when both holders are null.
         */
        fun getBillingDuration(paidAndFreeDateHolder: DateHolder?, durationDateHolder: DateHolder?, context: Context): String? {
            return if (paidAndFreeDateHolder != null) paidAndFreeDateHolder.getShortMode(context, true, false) else durationDateHolder?.getShortMode(context, true, false)
        }

        fun getLocation(hidePos: Boolean?, city: String?, posAlternateName: String?, area: Area?, space: String?, isShowPosNumber: Boolean, context: Context?): String? {
            // A null hidePos is treated like true, so the location is hidden.
            if (hidePos == null || hidePos == true || context == null) {
                return null
            }

            var loc = "<html>"

            // With area label "Centre", zone number 12, no alternate name and isShowPosNumber
            // true, loc becomes "<html>Centre (12)"; with no area the result is "<html></html>".
            if (area != null) {
                val sb = StringBuilder(loc)

                if (isShowPosNumber) {
                    sb.append(area.label).append(" (").append(posAlternateName ?: area.zoneNumber).append(')')
                } else {
                    sb.append(area.label)
                }
                loc = sb.toString()
            }

            loc += "</html>"

            // The space line goes after the closing html tag on a new line, filled into the
            // billing_space format with label then space.
            if (!space.isNullOrEmpty()) {
                val spaceLabel = context.getString(R.string.parking_create_ticket_space)
                val spaceFormat = context.getString(R.string.billing_space)
                loc += "\n" + spaceFormat.format(spaceLabel, space)
            }


            return loc
        }


        /**
         * Empty strings count as absent: ("Clio", "AB-123", " - ") gives "Clio - AB-123", ("",
         * "AB-123", " - ") gives "AB-123".
         */
        fun getCarName(carLabel: String?, carPlate: String?, delimiter: String): String {
            val hasCarLabel = carLabel != null && carLabel.isNotEmpty()
            val hasCarPlate = carPlate != null && carPlate.isNotEmpty()
            return when {
                hasCarLabel && hasCarPlate -> carLabel + delimiter + carPlate
                hasCarLabel -> carLabel ?: ""
                hasCarPlate -> carPlate ?: ""
                else -> ""
            }
        }

        fun getCarName(carLabel: String?, carPlate: String?): String {
            // Plate comes first: ("Clio", "AB-123") gives "AB-123 Clio", and both null gives "".
            return "${carPlate ?: ""} ${carLabel ?: ""}".trim()
        }
    }
}
