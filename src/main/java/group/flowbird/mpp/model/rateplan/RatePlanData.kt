package group.flowbird.mpp.model.rateplan

import com.google.gson.annotations.SerializedName

/**
 * A subscription rate plan, listed by its name.
 */
data class RatePlanData(@SerializedName("name") val name: String? = null)
