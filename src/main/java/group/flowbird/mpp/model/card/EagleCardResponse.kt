package group.flowbird.mpp.model.card

/**
 * The card saved by an Eagle verification session. The app sends or receives it through the REST
 * API but reads none of its fields.
 */
class EagleCardResponse
