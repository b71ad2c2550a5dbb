package group.flowbird.mpp.model.pojo.map

/**
 * Asks for the transit lines near a point. The app sends or receives it through the REST API but
 * reads none of its fields.
 */
class LinesRequest
