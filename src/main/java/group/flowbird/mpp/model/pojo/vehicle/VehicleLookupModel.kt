package group.flowbird.mpp.model.pojo.vehicle

import com.google.gson.annotations.SerializedName

/**
 * What the vehicle registry knows of a plate: its fuel type ("electric" for an electric
 * vehicle).
 */
data class VehicleLookupModel(
    @SerializedName("plate") val plate: String? = null,
    @SerializedName("fuelType") val fuelType: String? = null
) {
    fun isElectrical(): Boolean = fuelType.equals(ELECTRIC, true)

    companion object {
        const val ELECTRIC = "electric"
    }
}
