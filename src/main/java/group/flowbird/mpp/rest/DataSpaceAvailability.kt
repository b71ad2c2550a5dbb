/*
 * Parcelable, Gson-mapped availability with a status, a nullable remaining value and a maximum,
 * both held as strings.
 */
package group.flowbird.mpp.rest

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DataSpaceAvailability(
    @SerializedName("status") val status : String,
    @SerializedName("remaining") val remaining : String?,
    @SerializedName("maximum") val maximum : String
) : Parcelable
