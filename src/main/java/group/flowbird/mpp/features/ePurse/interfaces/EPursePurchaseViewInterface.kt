package group.flowbird.mpp.features.ePurse.interfaces

/**
 * Clicks of the e-purse purchase view, handed on to the screen that shows it.
 */
interface EPursePurchaseViewInterface {

    fun onDetailsButtonClick()

    fun onDetailsTitleClick()

    fun onPurchaseButtonClick()
}
