/*
 * Immutable state for a progress indicator: visibility, optional shadow and optional message.
 */
package group.flowbird.mpp.utils

data class ProgressBarProperties(
    val isVisible: Boolean,
    val isShadowed: Boolean = false,
    val message: String?,
)
