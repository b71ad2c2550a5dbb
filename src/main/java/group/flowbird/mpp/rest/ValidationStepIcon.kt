/*
 * Holds one icon path, read from the JSON "path" key and Parcelable between Android components.
 */
package group.flowbird.mpp.rest

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ValidationStepIcon(
        @SerializedName("path") val path: String
) : Parcelable
