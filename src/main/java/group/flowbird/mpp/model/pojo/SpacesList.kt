package group.flowbird.mpp.model.pojo

/**
 * The space numbers of a pay-by-space POS. The app sends or receives it through the REST API but
 * reads none of its fields.
 */
class SpacesList
