package group.flowbird.mpp.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports the errors the app recovers from to Crashlytics.
 */
object CrashlyticsManager {

    @JvmStatic
    fun report(throwable: Throwable) = FirebaseCrashlytics.getInstance().recordException(throwable)
}
