package group.flowbird.mpp.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.BuildConfig
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.fingerprint.CredentialsKeeper
import group.flowbird.mpp.model.TrademarkSingleton
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.getParkeonSharedPreference
import group.flowbird.mpp.views.Popup
import kotlinx.coroutines.launch

/**
 * The launcher: reads the trademark, the settings of this app version and the park facilities
 * from the back end, asks for an update when the version needs one, then opens the first screen:
 * the country choice on a first run, the main screen for a user who stays signed in, the login
 * otherwise.
 */
class SplashActivity : AbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        loadSettings()
    }

    private fun loadSettings() {
        // The map opens on the default park facility, so the facilities load with the settings.
        parkFacilityProvider.readParkFacilityList()
        lifecycleScope.launch {
            val trademark = BaseRepository.safeApiCall { Rest.getTrademark() }
            val versions = BaseRepository.safeApiCall { Rest.getVersion() }
            if (trademark !is HttpResult.Success || versions !is HttpResult.Success) {
                showPopup(R.string.splash_settings_unavailable) { dialog, which -> onDialogClick(this@SplashActivity, dialog, which) }
                return@launch
            }
            TrademarkSingleton.setTrademark(trademark.data)
            val version = versions.data?.getVersion(BuildConfig.VERSION_NAME)
            (application as ApplicationParkeon).version = version
            when {
                version?.isUpdateRequired == true ->
                    showPopup(R.string.splash_update_required) { dialog, which ->
                        onMessageDialogClick(BuildConfig.APPLICATION_ID, this@SplashActivity, dialog, which)
                    }
                version?.isUpdateAvailable == true ->
                    showPopup(R.string.splash_update_available) { dialog, which ->
                        onTextDialogClick(BuildConfig.APPLICATION_ID, this@SplashActivity, dialog, which)
                    }
                else -> openFirstScreen()
            }
        }
    }

    /**
     * A user who chose to stay signed in is signed in again with the kept token.
     */
    private suspend fun restoreSession(): Boolean {
        val credentials = CredentialsKeeper(this)
        val login = credentials.login
        val authorization = credentials.getJWTAuthStr()
        if (login == null || authorization == null ||
            !getParkeonSharedPreference().getBoolean(Constants.PreferencesKey.KEEP_ME_LOGGED_IN, false)
        ) return false
        Rest.userAuthorization = authorization
        val customer = BaseRepository.safeApiCall { Rest.getCustomerAfterLogin(login) }
        if (customer is HttpResult.Success && customer.data != null) {
            flowbirdRepository.accountRepository.currentCustomer = customer.data
            return true
        }
        Rest.userAuthorization = null
        return false
    }

    private fun showPopup(messageId: Int, listener: DialogInterface.OnClickListener) {
        Popup(this, uiParams).apply {
            setMessage(messageId)
            setCancelable(false)
            setPositiveButton(R.string.dlg_ok_button, listener)
            setNegativeButton(R.string.dlg_back_button, listener)
            show()
        }
    }

    private fun openFirstScreen() {
        lifecycleScope.launch {
            val next = when {
                getParkeonSharedPreference().getString(Constants.PreferencesKey.FAVOURITE_COUNTRY, null) == null ->
                    Intent(this@SplashActivity, PrivateLocalizationPickerActivity::class.java)
                        .putExtra(BaseSelectionActivity.SHOW_DEFAULT_FAVORITE_COUNTRY_POPUP, true)
                restoreSession() -> Intent(this@SplashActivity, MainActivity::class.java)
                else -> Intent(this@SplashActivity, LoginActivity::class.java)
            }
            startActivity(next)
            finish()
        }
    }

    companion object {
        /**
         * The settings could not be read: try again, or leave.
         */
        @JvmStatic
        fun onDialogClick(activity: SplashActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) activity.loadSettings() else activity.finish()
        }

        /**
         * This version may no longer be used: the store page of the app, or leave.
         */
        @JvmStatic
        fun onMessageDialogClick(appPackage: String, activity: SplashActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) activity.goToPlayMarket(appPackage)
            activity.finish()
        }

        /**
         * A newer version exists: its store page, or go on with this one.
         */
        @JvmStatic
        fun onTextDialogClick(appPackage: String, activity: SplashActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) {
                activity.goToPlayMarket(appPackage)
                activity.finish()
            } else {
                activity.openFirstScreen()
            }
        }
    }
}
