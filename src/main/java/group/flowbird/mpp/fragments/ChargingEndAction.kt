package group.flowbird.mpp.fragments

/**
 * Calls the fragment's charging-finished handler.
 */
internal class ChargingEndAction(private val fragment: EvCircularPaymentFragment) : () -> Unit {
    /**
     * Runs when charging ends and hands control to the fragment.
     */
    override fun invoke() {
        fragment.onChargingFinished()
    }
}
