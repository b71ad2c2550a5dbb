package group.flowbird.mpp.data

import android.app.Application
import android.content.Context
import group.flowbird.mpp.Constants

/**
 * The app's own preferences file, injected into the screens.
 */
class SharedPreferences(application: Application) {
    val preferences: android.content.SharedPreferences =
        application.getSharedPreferences(Constants.PreferencesKey.PARKEON_PREFS, Context.MODE_PRIVATE)
}
