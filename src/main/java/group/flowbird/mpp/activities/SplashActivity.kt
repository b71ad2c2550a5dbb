package group.flowbird.mpp.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.BuildConfig
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.model.TrademarkSingleton
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.getParkeonSharedPreference
import group.flowbird.mpp.views.Popup
import kotlinx.coroutines.launch

/**
 * The launcher: reads the trademark and the settings of this app version from the back end, asks
 * for an update when the version needs one, then opens the first screen: the country choice on a
 * first run, the main screen for a signed-in user, the login otherwise.
 */
class SplashActivity : AbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        loadSettings()
    }

    private fun loadSettings() {
        lifecycleScope.launch {
            val trademark = BaseRepository.safeApiCall { Rest.getTrademark() }
            val versions = BaseRepository.safeApiCall { Rest.getVersion() }
            if (trademark !is HttpResult.Success || versions !is HttpResult.Success) {
                showPopup(R.string.splash_settings_unavailable, PopupDialogClickListener(this@SplashActivity, 0))
                return@launch
            }
            TrademarkSingleton.setTrademark(trademark.data)
            val version = versions.data?.getVersion(BuildConfig.VERSION_NAME)
            (application as ApplicationParkeon).version = version
            when {
                version?.isUpdateRequired == true ->
                    showPopup(R.string.splash_update_required, ContextDialogClickListener(BuildConfig.APPLICATION_ID, this@SplashActivity))
                version?.isUpdateAvailable == true ->
                    showPopup(R.string.splash_update_available, CompositeDialogClickListener(0, BuildConfig.APPLICATION_ID, this@SplashActivity))
                else -> openFirstScreen()
            }
        }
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
        val next = when {
            getParkeonSharedPreference().getString(Constants.PreferencesKey.FAVOURITE_COUNTRY, null) == null ->
                PrivateLocalizationPickerActivity::class.java
            flowbirdRepository.accountRepository.currentCustomer != null -> MainActivity::class.java
            else -> LoginActivity::class.java
        }
        startActivity(Intent(this, next))
        finish()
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
