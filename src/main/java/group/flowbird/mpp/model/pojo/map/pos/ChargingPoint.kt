package group.flowbird.mpp.model.pojo.map.pos

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * A charging point of an EV POS with its outlets and, when it has one, its tariff.
 */
@Parcelize
data class ChargingPoint(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("outlets") val outlets: List<Outlet>? = null,
    @SerializedName("tariff") val tariff: Tariff? = null
) : Parcelable {

    val isChargingPointAvailable: Boolean
        get() = status == STATUS_AVAILABLE

    @Parcelize
    data class Tariff(
        @SerializedName("currency") val currency: String? = null,
        @SerializedName("amountPerKWH") val amountPerKWH: Double? = null
    ) : Parcelable {
        /**
         * The price per kWh with two decimals and the currency, for example "0.35 EUR/kWh".
         */
        fun getChargingTariff(amount: Double?): String =
            String.format(Locale.getDefault(), "%.2f %s/kWh", amount ?: 0.0, currency ?: "")
    }

    companion object {
        const val STATUS_AVAILABLE = "available"
    }
}
