package group.flowbird.mpp.model.customer

import java.io.Serializable

/**
 * The push token registered for the account and its platform ("android").
 */
data class PushTokenModel(
    var value: String? = null,
    var type: String = "android"
) : Serializable
