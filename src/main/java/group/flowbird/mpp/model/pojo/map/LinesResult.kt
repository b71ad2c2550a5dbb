package group.flowbird.mpp.model.pojo.map

/**
 * The transit lines near a point. The app sends or receives it through the REST API but reads none
 * of its fields.
 */
class LinesResult
