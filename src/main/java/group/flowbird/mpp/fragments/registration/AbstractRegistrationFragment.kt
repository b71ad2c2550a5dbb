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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationCenter.addObserver(this)
    }

    override fun onDestroy() {
        NotificationCenter.removeObserver(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loginResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is HttpResult.Success -> {
                    flowbirdRepository.accountRepository.currentCustomer = result.data
                    NotificationCenter.notify(77, result.data)
                    (activity as? LoginActivity)?.onLoginSucceeded(isNewAccount)
                }
                is HttpResult.Error -> onUnSuccessResponse(result.parkeonApiError)
            }
        }
        viewModel.registrationError.observe(viewLifecycleOwner) { onUnSuccessResponse(it.parkeonApiError) }
    }

    override fun onNotification(id: Int, obj: Any?) {}
}
