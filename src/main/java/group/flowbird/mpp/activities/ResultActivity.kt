/*
 * Gives screens that extend this abstract activity a shared way to ask for storage, location,
 * camera and notification permissions and to receive activity results, and it builds the e‑wallet
 * migration popup. Each `doAfter…` method stores its callback in its own field and then starts the
 * one shared permission launcher. When the system answers, the launcher works out which group the
 * answer belongs to and passes the outcome to that group's callback once. The three result
 * launchers send results from confirmation, web view and save-payment screens to
 * `NotificationCenter`, each under its own fixed number.
 */
package group.flowbird.mpp.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.save_payment_methods_initializers.SavingPaymentMethodInitializer
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.model.order.ConfirmationModel
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.views.Popup
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

abstract class ResultActivity : ScreenTrackAbstractActivity() {

    /**
     * Below Android Q both read and write storage are requested; from Q on only read is asked for.
     * This array is also the key set that `permissionsLauncher` uses to spot a storage answer.
     */
    private val storagePermissions = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        else -> arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * Each pending callback is held until the matching answer arrives. A second call for the same
     * group before then replaces the first callback, so only the latest one runs.
     */
    private var storageCallback: ((permissionsGranted: Boolean) -> Unit)? = null

    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private var locationCallback: ((permissionsGranted: Boolean) -> Unit)? = null

    private val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA
    )

    private var cameraCallback: ((permissionsGranted: Boolean) -> Unit)? = null

    private val notificationPermissions = arrayOf(
        Manifest.permission.POST_NOTIFICATIONS
    )

    private var notificationCallback: ((permissionsGranted: Boolean) -> Unit)? = null

    /**
     * All launchers are registered in property initializers, so registration happens while the
     * activity is being constructed, before it is started, as the Activity Result API requires.
     */
    private val savePaymentMethodLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            NotificationCenter.notify(
                69,
                result
            )
        }

    val getConfirmationActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            NotificationCenter.notify(
                56,
                result
            )
        }

    val getWebViewActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            NotificationCenter.notify(
                76,
                result
            )
        }

    /**
     * `permissionsGranted` is true only if no requested permission came back false. One outcome
     * covers the whole group, so granting coarse but not fine location still counts as denied.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String, Boolean> ->
            val permissionsGranted = !result.values.contains(false)
            // A storage answer is recognised only when every storage permission for this Android
            // version is among the keys. Location, camera and notification answers never contain
            // those keys, so they never clear the storage callback.
            if (result.keys.containsAll(storagePermissions.asList())) {
                takeStorageCallback()?.invoke(permissionsGranted)
            }
            // Only the first location permission is used to tell a location answer apart. The
            // analytics event is sent before the caller's callback runs.
            if (result.keys.contains(locationPermissions.first())) {
                trackPermissionEvent(permissionsGranted)
                takeLocationCallback()?.invoke(permissionsGranted)
            }
            if (result.keys.contains(cameraPermissions.first())) {
                takeCameraCallback()?.invoke(permissionsGranted)
            }
            if (result.keys.contains(notificationPermissions.first())) {
                takeNotificationCallback()?.invoke(permissionsGranted)
            }
        }

    /**
     * The callback receives true only when the camera permission is granted. A null callback is
     * allowed: the request still runs, but nothing is invoked.
     */
    fun doAfterCameraPermissionsGranted(onPermissionResult: ((Boolean) -> Unit)?) {
        cameraCallback = onPermissionResult
        permissionsLauncher.launch(cameraPermissions)
    }

    // Returns the pending callback and clears it so it is invoked only once.
    private fun takeCameraCallback(): ((Boolean) -> Unit)? {
        val callback = cameraCallback
        cameraCallback = null
        return callback
    }

    fun doAfterLocationPermissionsGranted(onPermissionResult: ((permissionsGranted: Boolean) -> Unit)?) {
        locationCallback = onPermissionResult
        permissionsLauncher.launch(locationPermissions)
    }

    /**
     * Like the camera version, this reads and clears the field together, so a later unrelated
     * answer cannot call a stale location callback.
     */
    private fun takeLocationCallback(): ((Boolean) -> Unit)? {
        val result = locationCallback
        locationCallback = null
        return result
    }

    fun doAfterPushNotificationsPermissionGranted(action: (permissionsGranted: Boolean) -> Unit) {
        notificationCallback = action
        permissionsLauncher.launch(notificationPermissions)
    }

    private fun takeNotificationCallback(): ((Boolean) -> Unit)? {
        val result = notificationCallback
        notificationCallback = null
        return result
    }

    /**
     * The callback is stored first, so it is in place whichever launch path runs below.
     */
    fun doAfterStoragePermissionsGranted(
        action: ((permissionsGranted: Boolean) -> Unit)
    ) {
        storageCallback = action
        for (permission in storagePermissions) {
            // If the system says a rationale should be shown for any storage permission, an
            // explanation dialog appears. The request is sent only when the user taps that
            // dialog's button. The early return stops a second, immediate launch.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                displayAlertDialog(
                    R.string.new_settings_page_permission_denied_before
                ) { _, _ ->
                    permissionsLauncher.launch(storagePermissions)
                }
                return
            }
        }
        permissionsLauncher.launch(storagePermissions)
    }

    private fun takeStorageCallback(): ((permissionsGranted: Boolean) -> Unit)? {
        val callback = storageCallback
        storageCallback = null
        return callback
    }

    /**
     * The analytics value is "allow app" when location was granted and "decline" otherwise, stored
     * under the action-type key and logged as a location event.
     */
    private fun trackPermissionEvent(canAccessLocation: Boolean) {
        val bundle = Bundle().apply {
            putString(
                getString(R.string.action_type_analitics),
                if (canAccessLocation) "allow app" else "decline"
            )
        }
        trackEvent(
            this.getString(R.string.action_location_analitics),
            bundle
        )
    }

    /**
     * Hands the launcher to the initializer, so the result of the screen it opens reaches
     * `NotificationCenter` through `savePaymentMethodLauncher`.
     */
    fun savePaymentMethod(
        paymentMethod: PaymentMethodModel,
        confirmationModel: ConfirmationModel?,
        initializer: SavingPaymentMethodInitializer
    ) {
        initializer.showActivity(
            this,
            paymentMethod,
            confirmationModel,
            savePaymentMethodLauncher
        )
    }

    /**
     * Returns null when the resolution flow produces no value, because `let` is then skipped. When
     * a value is present, the `return` inside `let` leaves the whole function with the built
     * popup. The caller decides when to show it.
     */
    suspend fun getEWalletMigrationPopup(
        onNegativeAction: () -> Unit,
        onPositiveAction: () -> Unit
    ): Popup? {
        val currentCustomer =
            flowbirdRepository.getAccountRepository().getCurrentCustomer()
        // `toLongOrNull` turns a transfer amount of "1250" into 1250L, which is then saved. A
        // value such as "12.50" or "abc" gives null, so nothing is saved and only the amount
        // already stored is checked.
        val currentAmount =
            currentCustomer?.person?.walletTransferAmount?.toLongOrNull()

        if (currentCustomer != null && currentCustomer.person != null && currentCustomer.person?.walletTransferAmount != null && currentAmount != null) {
            this.getSharedPreferences()
                .setUserEWalletMigrationAmount(
                    currentAmount,
                    flowbirdRepository.getAccountRepository()
                )
        }
        // Only the first value emitted by the preferences flow is used, read for the current
        // account.
        return this.getSharedPreferences().eWalletAmountRequiresResolution(flowbirdRepository.getAccountRepository())
            .firstOrNull()
            ?.let { amountHigherThanZero ->
                val popup =
                    if (amountHigherThanZero == 0.toLong()) {
                        Popup(this, this.getUiParams(), R.string.e_wallet_migration_title).apply {
                            setMessage(getTranslatedString(R.string.e_wallet_migration_money_equal_to_0_scenario))
                            setPositiveButton(R.string.spot_ok_button, null)
                        }
                    } else {
                        // This popup uses the wallet-migration dialog theme and the UI action
                        // colour for both buttons. It cannot be dismissed by touching outside it,
                        // so the user has to pick one of its two buttons.
                        Popup(
                            this,
                            R.style.Base_Theme_WalletMigrationAlertDialogTheme,
                            this.getUiParams().textActionColor,
                            this.getUiParams().textActionColor,
                            0,
                            R.string.e_wallet_migration_money_high_than_0_scenario_title
                        ).apply {
                            val userFavouriteCountry =
                                NoTitleActivity.getUserFavouriteCountry(
                                    this.flowbirdRepository.getAccountRepository()
                                )
                            val currency = userFavouriteCountry?.currency!!
                            setCanceledOnTouchOutside(false)
                            // The amount is put next to the currency of the user's favourite
                            // country. The same text fills both placeholders in the translated
                            // message.
                            val formattedAmount: String =
                                ParkeonUtils.adaptCurrencyPositionToSymbol(amountHigherThanZero.toString(), currency)
                            val message = String.format(getTranslatedString(R.string.e_wallet_migration_money_high_than_0_scenario), formattedAmount, formattedAmount)
                            setMessage(message)
                            setNegativeButton(
                                getTranslatedString(R.string.e_wallet_migration_money_high_than_0_scenario_negative_button)
                            ) { _, _ -> this.lifecycleScope.launch {
                                this@ResultActivity.getSharedPreferences().setUserEWalletMigrationAmount(null, flowbirdRepository.getAccountRepository())
                                val alertDialog = Popup(context, this@ResultActivity.getUiParams(), R.string.e_wallet_migration_title).apply {
                                    setCanceledOnTouchOutside(false)
                                    val message = String.format(getTranslatedString(R.string.e_wallet_migration_error_message_when_user_does_not_loads_money_back),formattedAmount)
                                    setMessage(message)
                                    setNegativeButton(R.string.spot_ok_button) { dialog, _ -> dialog.dismiss() }
                                }
                                alertDialog.show()
                                onNegativeAction()
                            }}
                            setPositiveButton(
                                getTranslatedString(R.string.e_wallet_migration_money_high_than_0_scenario_positive_button)
                            ) { _, _ ->  this.lifecycleScope.launch {
                                this@ResultActivity.displayProgressDialog(
                                    null, null
                                )
                                // During migration a progress dialog is shown. If the call throws
                                // `ApiError`, an error popup appears. The `finally` block hides
                                // the progress dialog and runs `onPositiveAction` whether
                                // migration succeeded or failed with `ApiError`. Any other
                                // exception still runs `finally`, then propagates out of the
                                // coroutine.
                                try {
                                    this@ResultActivity.flowbirdRepository.getAmountRepository()
                                        .migrateParkeonEwalletToWallet()
                                } catch (e: ApiError) {
                                    val alertDialog =
                                        Popup(
                                            this@ResultActivity,
                                            this@ResultActivity.getUiParams(),
                                            R.string.e_wallet_migration_title
                                        )
                                    alertDialog.setCanceledOnTouchOutside(false)
                                    alertDialog.setMessage(alertDialog.getTranslatedString(R.string.e_wallet_migration_error_message))
                                    alertDialog.setNegativeButton(R.string.spot_ok_button) { dialog, _ -> dialog.dismiss() }
                                    alertDialog.show()
                                } finally {
                                    this@ResultActivity.hideProgressDialog()
                                    onPositiveAction()
                                }
                            } }
                        }
                    }
                return popup
            }
    }

    companion object {

        /**
         * True when the app is still missing a storage permission that the system requires on this
         * Android version.
         */
        fun areDownloadManagerPermissionsNeeded(context: Context): Boolean {
            return needsStoragePermission(context)
        }

        /**
         * Below Q, a missing write permission is enough to make this true. Below Tiramisu, a
         * missing read permission also counts. On Tiramisu and later the result is always false.
         * For example, on Android 11 only the read check matters.
         */
        private fun needsStoragePermission(context: Context) =
            (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
                    != PackageManager.PERMISSION_GRANTED
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ||
                    (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                            ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                            != PackageManager.PERMISSION_GRANTED)
    }
}
