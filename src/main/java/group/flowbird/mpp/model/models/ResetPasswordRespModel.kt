package group.flowbird.mpp.model.models

/**
 * The answer to a password reset request. The app sends or receives it through the REST API but
 * reads none of its fields.
 */
class ResetPasswordRespModel
