package group.flowbird.mpp.model.epurse

import group.flowbird.mpp.model.models.ReqModel

/**
 * One JSON Patch operation (RFC 6902), for example op "replace", path "/language", value "fr".
 */
data class PatchReqModel(
    private val op: String? = null,
    private val path: String? = null,
    private val value: Any? = null
) : ReqModel()
