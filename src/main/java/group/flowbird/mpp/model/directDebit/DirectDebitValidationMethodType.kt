package group.flowbird.mpp.model.directDebit

/**
 * How the bank account of a direct debit is validated, by its name in the legal entity.
 */
enum class DirectDebitValidationMethodType(val method: String) {
    IDEAL("ideal"),
    BANCONTACT("bancontact"),
    SOFORT("sofort")
}
