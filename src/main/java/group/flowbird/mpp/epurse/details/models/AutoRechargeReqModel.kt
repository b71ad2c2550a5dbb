/*
 * Request model carrying an operation name, a target path and a value of any type.
 */
package group.flowbird.mpp.epurse.details.models

import group.flowbird.mpp.model.models.ReqModel

data class AutoRechargeReqModel (
    private val op: String? = null,
    private val path: String? = null,
    private val value: Any? = null,
) : ReqModel()
