package group.flowbird.mpp.model.pojo.vehicle

/**
 * A vehicle of the customer: its plate with the plate's country (and state, where plates have
 * one), its category and its settings.
 */
interface Vehicle {
    var label: String?
    var plate: String
    var countryPlate: String?
    var regionPlate: String?
    var category: String?
    var default: Boolean
    var isExternalTicketNotification: Boolean
    var isLPREnabled: Boolean
}
