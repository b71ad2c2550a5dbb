package group.flowbird.mpp.data

/**
 * The social network token the customer signed in with, sent with every authenticated call. At
 * most one of the two is set.
 */
object Caller {

    var fbAuthString: String? = null
        @JvmName("currentFbAuthString") get
        @JvmName("updateFbAuthString") set

    var googleAuthString: String? = null
        @JvmName("currentGoogleAuthString") get
        @JvmName("updateGoogleAuthString") set

    @JvmStatic
    fun getFbAuthString(): String? = fbAuthString

    @JvmStatic
    fun getGoogleAuthString(): String? = googleAuthString
}
