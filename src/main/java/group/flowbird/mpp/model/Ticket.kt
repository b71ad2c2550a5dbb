package group.flowbird.mpp.model

/**
 * A parking ticket of a tickets page, known by the PND (pay-and-display machine) number it was
 * bought at.
 */
data class Ticket(val pndNumber: String)
