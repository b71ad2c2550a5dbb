package group.flowbird.mpp.model.epurse

/**
 * The e-purse operations live with the e-purse screens; this is the name the REST API imports.
 */
typealias EPurseOperationModel = group.flowbird.mpp.epurse.details.models.EPurseOperationModel
