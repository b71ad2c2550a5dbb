/*
 * Holds one service option, read by Gson from the keys in its annotations and passed between
 * Android components as a Parcelable; only key, enabled and visible are declared non-nullable.
 */
package group.flowbird.mpp.model.pojo.map.pos

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceOptions(
  @SerializedName("name") val name: String?,
  @SerializedName("key") val key: String,
  @SerializedName("enabled") val enabled: Boolean,
  @SerializedName("description") val description: String?,
  @SerializedName("visible") val visible: Boolean,
  @SerializedName("value") val value: String?
) : Parcelable
