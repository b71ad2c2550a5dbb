package group.flowbird.mpp.fragments.registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import group.flowbird.mpp.fingerprint.CredentialsKeeper
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.customer.PersonModel
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import kotlinx.coroutines.launch

/**
 * Signs in, signs up and checks the codes of the login screens against the back end. Each answer
 * is posted once to the LiveData its screen observes.
 */
class LoginViewModel : ViewModel() {

    /** Keeps the tokens of the signed-in user; set by the screen before the first call. */
    lateinit var credentialsKeeper: CredentialsKeeper

    /** The signed-in customer, or why the sign-in failed. */
    val loginResult = MutableLiveData<HttpResult<CustomerModel>>()

    /** Why a sign-up was refused (a successful sign-up goes on with the sign-in). */
    val registrationError = MutableLiveData<HttpResult.Error>()

    /** The answer to a code sent, checked or used to set a new password. */
    val verificationResult = MutableLiveData<HttpResult<Void>>()

    /**
     * Gets the user's tokens for login and password, then the customer. onFinished runs when the
     * back end has answered, before the result is posted.
     */
    fun emailLogin(login: String, password: String, onFinished: () -> Unit) {
        viewModelScope.launch {
            val tokens = BaseRepository.safeApiCall { Rest.getJwt(login, password) }
            val accessToken = (tokens as? HttpResult.Success)?.data?.accessToken
            val result = when {
                tokens is HttpResult.Error -> tokens
                accessToken == null -> HttpResult.Error(ParkeonApiError(IllegalStateException("No access token")))
                else -> {
                    credentialsKeeper.saveJwtAccessToken(accessToken)
                    (tokens as HttpResult.Success).data?.refreshToken?.let { credentialsKeeper.saveJwtRefreshToken(it) }
                    Rest.userAuthorization = credentialsKeeper.getJWTAuthStr()
                    Rest.userPassword = password
                    BaseRepository.safeApiCall { Rest.getCustomerAfterLogin(login) }
                }
            }
            onFinished()
            loginResult.value = result
        }
    }

    /**
     * Creates a private customer with this email, password and country of residence, then signs in
     * with them.
     */
    fun register(email: String, password: String, language: String?, country: String?, onFinished: () -> Unit) {
        viewModelScope.launch {
            val customer = CustomerModel("", email, PersonModel(email = email, language = language, favouriteCountry = country))
            when (val result = BaseRepository.safeApiCall { Rest.createEmailCustomer(customer, password) }) {
                is HttpResult.Success -> emailLogin(email, password, onFinished)
                is HttpResult.Error -> {
                    onFinished()
                    registrationError.value = result
                }
            }
        }
    }

    /** Sends a code to the identifier (an email or a phone number) by the given way ("sms", "email"). */
    fun sendVerificationCode(type: String, identifier: String, language: String?) = verify {
        Rest.sendVerificationCode(type, identifier, language)
    }

    /** Sets a new password for the identifier, proved by the code it received. */
    fun resetPasswordWithCode(identifier: String, code: String, newPassword: String) = verify {
        Rest.resetNewPasswordWithCode(identifier, code, newPassword)
    }

    private fun verify(call: suspend () -> retrofit2.Response<Void>) {
        viewModelScope.launch { verificationResult.value = BaseRepository.safeApiCall(call) }
    }
}
