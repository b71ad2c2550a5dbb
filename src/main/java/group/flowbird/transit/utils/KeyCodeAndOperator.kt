/*
 * Data class pairing a nullable code with a nullable operator id; it extends KeyBase.
 */
package group.flowbird.transit.utils

internal data class KeyCodeAndOperator(
     val code: String?,
     val operatorId: String?,
) : KeyBase()
