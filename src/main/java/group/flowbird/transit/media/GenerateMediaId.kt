package group.flowbird.transit.media

import android.content.Context

/**
 * Makes the id of this device's transit media.
 */
class GenerateMediaId(private val context: Context)
