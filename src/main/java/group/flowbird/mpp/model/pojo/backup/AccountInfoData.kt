package group.flowbird.mpp.model.pojo.backup

/**
 * The phone number and e-mail the account had before an edit, to tell which of them changed.
 */
data class AccountInfoData(val phone: String?, val mail: String?)
