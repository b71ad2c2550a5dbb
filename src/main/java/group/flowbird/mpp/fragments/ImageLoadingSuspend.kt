package group.flowbird.mpp.fragments

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

/**
 * Loads the EV image and stores it in the provided state.
 */
internal suspend fun loadImage(
    imageState: MutableState<ImageBitmap?>,
    fragment: EvCircularPaymentFragment
) {
    // Suspends until getImage returns, then replaces the state value.
    imageState.value = fragment.getImage()
}
