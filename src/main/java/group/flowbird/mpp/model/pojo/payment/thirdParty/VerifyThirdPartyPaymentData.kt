package group.flowbird.mpp.model.pojo.payment.thirdParty

/**
 * Asks the back end to check an order paid in a third party app. The app sends or receives it
 * through the REST API but reads none of its fields.
 */
class VerifyThirdPartyPaymentData
