package group.flowbird.mpp.model

/**
 * The company fields rules of the customer's country, handed to the business customer form's
 * validator. The form itself reads none of its fields.
 */
class CountryValidationModel
