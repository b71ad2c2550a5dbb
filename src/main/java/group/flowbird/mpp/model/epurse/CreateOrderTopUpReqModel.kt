package group.flowbird.mpp.model.epurse

/**
 * The top-up order request lives with the e-purse screens; this is the name the REST API imports.
 */
typealias CreateOrderTopUpReqModel = group.flowbird.mpp.epurse.topUp.models.CreateOrderTopUpReqModel
