package group.flowbird.mpp.activities

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import group.flowbird.mpp.R

/**
 * Unlocks the password kept for a login with the device's biometry (fingerprint, face).
 * passwordOf gives the password stored for a login, or null.
 */
class FingerprintAuthentic(
    private val activity: Activity,
    private val passwordOf: (String) -> String?
) {

    /** True when the device has biometry enrolled that the app may use. */
    val isFingerprintAvailable: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                activity.getSystemService(BiometricManager::class.java)?.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Asks for the user's biometry; on success hands over the password stored for login, otherwise
     * (cancelled, refused, nothing stored) calls onFailure.
     */
    fun getPasswordWithBiometry(login: String, onSuccess: (String) -> Unit, onFailure: () -> Unit) {
        if (!isFingerprintAvailable) return onFailure()
        val executor = activity.mainExecutor
        val prompt = BiometricPrompt.Builder(activity)
            .setTitle(activity.getString(R.string.fingerprint_dialog_title))
            .setNegativeButton(activity.getString(R.string.dlg_back_button), executor) { _, _ -> onFailure() }
            .build()
        prompt.authenticate(CancellationSignal(), executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                passwordOf(login)?.let(onSuccess) ?: onFailure()
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) = onFailure()
        })
    }
}
