/*
 * Holds one vehicle that the history can be filtered by, and turns it into the text the filter
 * list shows.
 */
package group.flowbird.mpp.model.pojo.searchFields

import com.google.gson.annotations.SerializedName
import group.flowbird.mpp.reimpl.webservices.BusinessObject
import java.io.Serializable

/**
 * A vehicle the history can be filtered by.
 */
data class Car(
    @SerializedName("plate") val plate: String? = null,
    @SerializedName("label") val label: String? = null
) : BusinessObject, Serializable {
    /**
     * Uses the label unless it is null or empty, then the plate, then an empty string. For
     * example, label "" with plate "AB-123" gives "AB-123".
     */
    override fun toString(): String = label?.takeIf { it.isNotEmpty() } ?: plate ?: ""
}
