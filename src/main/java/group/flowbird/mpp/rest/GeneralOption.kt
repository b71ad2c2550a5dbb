package group.flowbird.mpp.rest

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * One choice offered for an addition (for instance a vehicle size), by key and display name.
 */
@Parcelize
data class GeneralOption(
        @SerializedName("key")    val key : String,
        @SerializedName("name")   val name : String
) : Parcelable
