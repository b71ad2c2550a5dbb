package group.flowbird.mpp.helpers

/**
 * Failures of the Google Places requests are reported to the screen that made them.
 */
object GooglePlacesApiHelper {

    interface OnFailureListener {
        fun onFailure(exception: Exception)
    }

    @JvmStatic
    fun notifyFailure(listener: OnFailureListener, exception: Exception) {
        listener.onFailure(exception)
    }
}
