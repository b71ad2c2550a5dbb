/*
 * Data class holding one nullable group value; it extends KeyBase.
 */
package group.flowbird.transit.utils

internal data class KeyGroup(
    val group: String?
): KeyBase()
