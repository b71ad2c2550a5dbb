package group.flowbird.transit.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The transit settings, kept in their own preferences file.
 */
class SharedPreferencesTransit(context: Context) : ISharedPreferencesTransit {

    private val preferences: SharedPreferences = context.getSharedPreferences("transit", Context.MODE_PRIVATE)
}
