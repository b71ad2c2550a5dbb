/*
 * Carries a parcelable list of accepted conditions plus a platform tag, sent as a business object.
 * add and remove change the list, and xmlBody builds a new XML element from it on every read.
 */
package group.flowbird.mpp.model.customer

import android.os.Parcelable
import group.flowbird.mpp.model.xml.XmlDivElement
import group.flowbird.mpp.reimpl.webservices.BusinessObject
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConditionsAcceptedModel(
    var conditions: ArrayList<ConditionModel>? = null,
    val type: String = "android"
) : BusinessObject, Parcelable {

    // Always built from the current conditions; the stored value is never read back.
    var xmlBody: XmlDivElement? = null
        get() = conditions?.takeIf { it.isNotEmpty() }?.let {
            // Null when the list is null or empty; ConditionModel must be an XmlRowElement for
            // this call to compile.
            ConditionsAcceptedXml(it)
        }
        set(value) {
            field = value
        }

    /**
     * Creates the list on the first add, so that call returns true rather than null.
     */
    fun add(condition: ConditionModel): Boolean? =
        conditions?.add(condition)
            ?: ArrayList<ConditionModel>().also { conditions = it }.add(condition)

    /**
     * Returns false, not null, when no list exists yet.
     */
    fun remove(condition: ConditionModel): Boolean? =
        conditions?.remove(condition) ?: false
}
