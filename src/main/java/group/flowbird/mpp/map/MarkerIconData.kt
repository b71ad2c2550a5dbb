/*
 * Holds a marker's optional color name together with a flag for the Varioflex or MiniPark case.
 */
package group.flowbird.mpp.map

data class MarkerIconData(val color: String?, val isVarioflexOrMiniPark: Boolean)
