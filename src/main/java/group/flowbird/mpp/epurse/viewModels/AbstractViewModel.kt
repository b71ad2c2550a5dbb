package group.flowbird.mpp.epurse.viewModels

/**
 * The e-purse screens bind the same item base as the rest of the app.
 */
typealias AbstractViewModel = group.flowbird.mpp.model.viewModels.AbstractViewModel
