package group.flowbird.mpp.model.card

/**
 * An Eagle card verification session: its id and the form page to show. The app sends or receives
 * it through the REST API but reads none of its fields.
 */
class EagleHtmlResponse
