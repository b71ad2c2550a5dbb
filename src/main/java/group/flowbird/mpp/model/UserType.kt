package group.flowbird.mpp.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A user type (status) the customer may park under in a zone, for example the resident or the
 * visitor rate. wordingKeyPrefix names the strings of its dialogs.
 */
data class UserType(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("wordingKeyPrefix") val wordingKeyPrefix: String? = null,
    @SerializedName("usertypeExpirationDate") val usertypeExpirationDate: String? = null,
    /** A type whose holders can't buy parking; the status list shows it apart. */
    @SerializedName("noOrderAllowed") val noOrderAllowed: Boolean = false
) : Serializable {

    companion object {
        const val DEFAULT_ID = "1"
        const val DEFAULT_NAME = "default"

        /**
         * The visitor type every customer has.
         */
        @JvmStatic
        fun getDefault(): UserType = UserType(DEFAULT_ID, DEFAULT_NAME)
    }
}
