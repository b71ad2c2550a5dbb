package group.flowbird.mpp.model.directDebit

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Where the customer is sent to validate a direct debit mandate with the bank, and the address
 * the bank sends them back to.
 */
@Parcelize
data class IBanRedirect(
    @SerializedName("redirectUrl") val redirectUrl: String? = null,
    @SerializedName("returnUrl") val returnUrl: String? = null
) : Parcelable
