package group.flowbird.mpp.fragments.more

import group.flowbird.mpp.R
import io.reactivex.functions.Consumer

/**
 * The country of the legal links could not be fetched: the progress closes and the customer is
 * told; the links that are missing stay inactive.
 */
class CountryErrorConsumer(private val fragment: LegalInfoFragment) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        fragment.hideProgressDialog()
        fragment.displayMessage(R.string.error)
    }
}
