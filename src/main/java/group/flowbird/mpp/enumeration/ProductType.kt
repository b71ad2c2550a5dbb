package group.flowbird.mpp.enumeration

/**
 * Kind of a parking product, with its wire constant as the back end sends it.
 */
enum class ProductType(val type: String) {
    HOURLY("hourly"),
    START_STOP("startStop"),
    LONG_TERM("longTerm"),
    METER("meter"),
    FINE("fine"),
    ARRIVE("arrive"),
    RESERVATION_PASS("reservationPass");

    companion object {
        /**
         * An unknown or missing constant counts as HOURLY, the default of an order.
         */
        @JvmStatic
        fun getTypeByConstant(constant: String?): ProductType =
            values().firstOrNull { it.type.equals(constant, true) } ?: HOURLY
    }
}
