package group.flowbird.mpp.model.fps

/**
 * Creates the order that pays a fine (FPS). The app sends or receives it through the REST API but
 * reads none of its fields.
 */
class FinesOrderRequestData
