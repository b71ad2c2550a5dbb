package group.flowbird.mpp.model.pojo.backup

/**
 * The Facebook link and names of the account, kept to restore them if unlinking fails.
 */
data class FacebookConnectData(val facebookUserId: String?, val firstName: String?, val lastName: String?)
