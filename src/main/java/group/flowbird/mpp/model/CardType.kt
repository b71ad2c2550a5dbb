package group.flowbird.mpp.model

/**
 * The card brands live in one enum; this name is the one the order screens import.
 */
typealias CardType = group.flowbird.mpp.enumeration.CardType
