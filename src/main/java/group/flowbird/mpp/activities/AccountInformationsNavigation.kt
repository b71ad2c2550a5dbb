package group.flowbird.mpp.activities

/**
 * The screens that the account information rows open.
 */
interface AccountInformationsNavigation {
    fun goToChangePassword()
    fun goToLanguageSelection()
    fun goToPersonalData()
}
