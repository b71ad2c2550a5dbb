/*
 * Payment modes keyed by a string id that toString returns; create matches an id without regard to
 * case and turns any unknown id into BANK_CARD.
 */
package group.flowbird.mpp.enumeration

enum class PaymentMode(private val modeId: String) {
    BANK_CARD("bankingCard"),
    EPURSE("ePurse");

    override fun toString() = modeId

    companion object {
        fun create(modeId: String): PaymentMode {
            for (mode in values()) {
                if (modeId.equals(mode.modeId, true)) {
                    return mode
                }
            }
            return BANK_CARD
        }
    }
}
