package group.flowbird.mpp.model.order

import com.google.gson.annotations.SerializedName

/**
 * The note the customer wrote on a parking session.
 */
data class Note(@SerializedName("note") val note: String?)
