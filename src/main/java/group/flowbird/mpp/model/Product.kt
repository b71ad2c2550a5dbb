package group.flowbird.mpp.model

import java.io.Serializable

/**
 * A parking product of the catalog: an hourly rate or a long-term pass.
 */
data class Product(
    val id: String? = null,
    val name: String? = null,
    val isHourly: Boolean = true,
    val price: String? = null
) : Serializable
