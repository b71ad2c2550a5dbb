/*
 * Holds optional order details (id, URI and platform), each null unless given.
 */
package group.flowbird.mpp.epurse.details.models

@Suppress("MemberVisibilityCanBePrivate")
/**
 * ePurse operation order information
 */
data class EPurseOperationOrder(
  val id: String? = null,
  val uri: String? = null,
  val platform: String? = null
)
