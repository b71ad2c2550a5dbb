package group.flowbird.mpp.model.epurse

/**
 * The operation filter types live with the e-purse API; this is the name the REST API imports.
 */
typealias EPurseOperationType = group.flowbird.mpp.epurse.ApiInterface.EPurseOperationType
