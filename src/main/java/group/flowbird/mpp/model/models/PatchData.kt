package group.flowbird.mpp.model.models

/**
 * One JSON Patch operation on the customer. The app sends or receives it through the REST API but
 * reads none of its fields.
 */
class PatchData
