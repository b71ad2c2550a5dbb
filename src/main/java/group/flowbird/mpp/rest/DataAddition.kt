/*
 * Parcelable, Gson-mapped extra data entry with a required flag, a name and a list of options,
 * which is empty by default.
 */
package group.flowbird.mpp.rest

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DataAddition (
        @SerializedName("required")   val required : Boolean,
        @SerializedName("name")       val name : String,
        @SerializedName("options")    val options : ArrayList<GeneralOption> = ArrayList()
) : Parcelable
