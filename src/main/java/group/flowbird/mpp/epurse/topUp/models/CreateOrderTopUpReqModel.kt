package group.flowbird.mpp.epurse.topUp.models

import com.google.gson.annotations.SerializedName
import group.flowbird.mpp.model.models.ReqModel

/**
 * ### This Request Model handles :
 * Create Order Top Up Request is used to register a new top up order.
 *
 * @param pos POSID to issue the parking ticket against.
 */
class CreateOrderTopUpReqModel (
    @SerializedName("class")
    private val mClass: String? = null,
    private val channel: String? = null,
    private val pos: String? = null
) : ReqModel() {
    /**
     * Builds a top up request sent from the android channel; [auto] is not part of the request.
     */
    constructor(pos: String, auto: Boolean) : this("topUp", "android", pos)

}
