package group.flowbird.mpp.model.pojo.map.pos

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * outletTypeName is computed from standard when the constructor runs. The parcel omits it, so
 * unparcelling rebuilds it from standard the same way.
 */
@Parcelize
data class Outlet(

  /**
   * Identifier of the outlet.
   */
  @SerializedName("id") val id: String? = null,

  /**
   * Identifies the outlet's standard, e.g. "IEC62196T2".
   */
  @SerializedName("standard") val standard: String? = null,

  @SerializedName("format") var format: String? = null,

  @SerializedName("powerType") var powerType: String? = null,

  @SerializedName("maxVoltage") val maxVoltage: Int? = null,

  @SerializedName("maxAmperage") val maxAmperage: Int? = null,

  @SerializedName("maxElectricalPower") val maxElectricalPower: Int? = null,

  /**
   * Derived from [standard]; not written to the parcel.
   */
  @IgnoredOnParcel
  val outletTypeName: OutletType = OutletType.getByIdentifier(standard)
) : Parcelable
