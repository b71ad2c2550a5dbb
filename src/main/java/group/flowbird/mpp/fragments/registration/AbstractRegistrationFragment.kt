package group.flowbird.mpp.fragments.registration

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import group.flowbird.mpp.activities.LoginActivity
import group.flowbird.mpp.fragments.ScreenTrackAbstractFragment
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.utils.NotificationCenter

/**
 * Base of the sign-in and sign-up screens: they ask [viewModel], and a signed-in customer becomes
 * the current one. Message 77 then tells the screens to keep what the user typed, and the login
 * host goes on.
 */
abstract class AbstractRegistrationFragment : ScreenTrackAbstractFragment(), NotificationCenter.Observer {

    val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java].also { it.credentialsKeeper = credentialsKeeper }
    }

    /** True on the sign-up screens: their customer is a new account. */
    protected open val isNewAccount: Boolean = false

    /**
     * Identities of the login answer and the sign-up error already acted on, so a recreated view
     * shows no old error again. A sign-in is acted on again: its thank-you dialog does not outlive
     * a rotation.
     */
    private var handledResultId = 0
    private var handledErrorId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handledResultId = savedInstanceState?.getInt(KEY_HANDLED_RESULT) ?: 0
        handledErrorId = savedInstanceState?.getInt(KEY_HANDLED_ERROR) ?: 0
        NotificationCenter.addObserver(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_HANDLED_RESULT, handledResultId)
        outState.putInt(KEY_HANDLED_ERROR, handledErrorId)
    }

    override fun onDestroy() {
        NotificationCenter.removeObserver(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loginResult.observe(viewLifecycleOwner) { result ->
            val resultId = System.identityHashCode(result)
            if (resultId == handledResultId && result is HttpResult.Error) return@observe
            handledResultId = resultId
            when (result) {
                is HttpResult.Success -> {
                    flowbirdRepository.accountRepository.currentCustomer = result.data
                    NotificationCenter.notify(77, result.data)
                    (activity as? LoginActivity)?.onLoginSucceeded(isNewAccount)
                }
                is HttpResult.Error -> onUnSuccessResponse(result.parkeonApiError)
            }
        }
        viewModel.registrationError.observe(viewLifecycleOwner) {
            val errorId = System.identityHashCode(it)
            if (errorId == handledErrorId) return@observe
            handledErrorId = errorId
            onUnSuccessResponse(it.parkeonApiError)
        }
    }

    override fun onNotification(id: Int, obj: Any?) {}

    private companion object {
        const val KEY_HANDLED_RESULT = "handledLoginResult"
        const val KEY_HANDLED_ERROR = "handledRegistrationError"
    }
}
