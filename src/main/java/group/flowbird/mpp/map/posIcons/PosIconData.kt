/*
 * Holds the inputs that decide how a pos marker icon is drawn.
 */
package group.flowbird.mpp.map.posIcons

data class PosIconData (
    val color: String?,
    val isVarioflexOrMiniPark: Boolean,
    val isScaled: Boolean
)
