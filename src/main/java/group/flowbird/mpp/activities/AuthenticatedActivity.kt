package group.flowbird.mpp.activities

import android.os.Bundle
import androidx.core.content.edit
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.getParkeonSharedPreference

/**
 * A screen for a signed-in user only: without a current customer it goes back to the login.
 */
abstract class AuthenticatedActivity : ScreenTrackAbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (flowbirdRepository.accountRepository.currentCustomer == null) onAuthFailed(false)
    }

    /**
     * Untracked unless the screen names itself.
     */
    override fun getTrackScreenNameResId(): Int? = null

    /**
     * The session is no longer valid: signs out, telling the user first when showMessage is set.
     */
    fun onAuthFailed(showMessage: Boolean) {
        if (showMessage) displayBackPressedMessage(R.string.session_expired_message) { logOut() }
        else logOut()
    }

    /**
     * Forgets the customer and the tokens, then opens the login screen.
     */
    fun logOut() {
        flowbirdRepository.accountRepository.currentCustomer = null
        Rest.userAuthorization = null
        getParkeonSharedPreference().edit {
            remove(Constants.PreferencesKey.JWT_ACCESS_TOKEN)
            remove(Constants.PreferencesKey.JWT_REFRESH_TOKEN)
            remove(Constants.PreferencesKey.KEEP_ME_LOGGED_IN)
        }
        goToLogin()
    }
}
