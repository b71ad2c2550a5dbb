package group.flowbird.mpp.model

import group.flowbird.mpp.reimpl.webservices.BusinessObject
import java.io.Serializable

/**
 * The catalog of a zone for a user type: its products, whether redeem codes can be entered, and
 * whether the catalog came back with an error.
 */
class ProductList : BusinessObject, Serializable {
    var products: List<Product> = emptyList()
    var isError: Boolean = false
    var codesServiceActive: Boolean = false

    fun isCodesServiceActive(): Boolean = codesServiceActive
}
