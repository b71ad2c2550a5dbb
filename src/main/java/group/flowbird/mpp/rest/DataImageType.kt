package group.flowbird.mpp.rest

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Provide a URL for an image
 */

@Parcelize
data class DataImageType(@SerializedName("URL") val url: String,
                     @SerializedName("width")
                     val width:Int?,
                     @SerializedName("height")
                     val height:Int?): Parcelable
