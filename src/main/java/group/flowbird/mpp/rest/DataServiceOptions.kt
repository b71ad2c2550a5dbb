/*
 * Parcelable, Gson-mapped service option with a display name, a key, a description, and separate
 * enabled and visible flags.
 */
package group.flowbird.mpp.rest

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Each property maps to the JSON field of the same name.
 */
@Parcelize
data class DataServiceOptions  (
    @SerializedName("name")           val name    : String,
    @SerializedName("key")            val key     : String,
    @SerializedName("description")    val description: String,
    @SerializedName("enabled")        val enabled : Boolean,
    @SerializedName("visible")        val visible : Boolean) : Parcelable
