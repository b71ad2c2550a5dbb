/*
 * Gson-mapped SMS confirmation and reminder settings, both off by default.
 */
package group.flowbird.mpp.rest

import com.google.gson.annotations.SerializedName

data class SmsAlert(
    @SerializedName("confirmation")
    var confirmation: Boolean = false,
    @SerializedName("reminder")
    var reminder: Boolean = false
)
