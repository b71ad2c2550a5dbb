package group.flowbird.mpp.utils

import android.content.Context

/**
 * The push token of this device, kept in the app's preferences.
 */
object PushUtils {

    private const val PUSH_TOKEN_KEY = "com.parkeon-mpp.androidapp.push_token"

    @JvmStatic
    fun getPushToken(context: Context): String? = context.getParkeonSharedPreference().getString(PUSH_TOKEN_KEY, null)

    @JvmStatic
    fun savePushToken(context: Context, token: String?) {
        context.getParkeonSharedPreference().edit().putString(PUSH_TOKEN_KEY, token).apply()
    }
}
