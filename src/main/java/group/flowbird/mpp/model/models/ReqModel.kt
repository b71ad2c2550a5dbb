package group.flowbird.mpp.model.models

import com.google.gson.Gson

/**
 * Base of the request bodies; toString is the JSON that is sent.
 */
abstract class ReqModel {
    override fun toString(): String = Gson().toJson(this)
}
