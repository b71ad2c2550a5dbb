package group.flowbird.mpp.model.viewModels

/**
 * Base of the items that the list adapters and selection screens bind.
 */
abstract class AbstractViewModel
