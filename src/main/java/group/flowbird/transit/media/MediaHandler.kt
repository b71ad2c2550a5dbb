package group.flowbird.transit.media

import android.app.Application
import easytick.UI
import group.flowbird.transit.utils.ISharedPreferencesTransit

/**
 * Keeps this device's transit media: its id, made by generateMediaId and stored in the transit
 * preferences, and the ticketing connection that issues tickets on it.
 */
class MediaHandler(
    private val application: Application,
    private val preferences: ISharedPreferencesTransit,
    private val generateMediaId: GenerateMediaId,
    private val proxy: UI
)
