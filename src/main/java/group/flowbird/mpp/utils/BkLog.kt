package group.flowbird.mpp.utils

import android.util.Log

import group.flowbird.mpp.BuildConfig

/**
 * Application log: verbose, debug and info lines reach logcat in debug builds only; errors always.
 */
object BkLog {

    @JvmStatic
    fun v(tag: String?, message: String?) {
        if (BuildConfig.DEBUG) Log.v(tag, message.orEmpty())
    }

    @JvmStatic
    fun d(tag: String?, message: String?) {
        if (BuildConfig.DEBUG) Log.d(tag, message.orEmpty())
    }

    @JvmStatic
    fun i(tag: String?, message: String?) {
        if (BuildConfig.DEBUG) Log.i(tag, message.orEmpty())
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, message: String?, throwable: Throwable? = null) {
        Log.e(tag, message.orEmpty(), throwable)
    }
}
