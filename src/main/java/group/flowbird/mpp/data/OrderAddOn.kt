package group.flowbird.mpp.data

import java.io.Serializable

/**
 * Base of the orders that can carry add-ons (options bought with the parking session).
 */
abstract class OrderAddOn : Serializable
