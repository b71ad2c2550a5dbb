/*
 * Gson-mapped push alert setting under key reminder, off by default.
 */
package group.flowbird.mpp.rest

import com.google.gson.annotations.SerializedName

data class PushAlert(
    @SerializedName("reminder")
    var reminder: Boolean = false,
)
