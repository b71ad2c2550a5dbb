package group.flowbird.mpp.payments

/**
 * The JavaScript interface that a card registration page reports to. The web view clients hand it
 * on to the payment provider, which may use it when it follows the PSP's form pages itself.
 */
open class DataProcessJSI
