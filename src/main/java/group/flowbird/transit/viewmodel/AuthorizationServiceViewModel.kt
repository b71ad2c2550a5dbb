/*
 * Holds the state of the third-party login screen. proceedAuthorizationService must run first: it
 * stores the service, the optional registration service and the optional product to hand on, and
 * publishes them. The parameters form then feeds updateProduct, and login sends the latest product
 * through the ticketing connection on the IO dispatcher. Results come back on the main thread as
 * LiveData values.
 */
package group.flowbird.transit.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import easytick.ServiceException
import easytick.UI
import easytick.response.model.Product
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.transit.error.ErrorType
import group.flowbird.transit.error.InvalidLoginErrorType
import group.flowbird.transit.error.LogInErrorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Logs the user in to a third-party service with the values typed in its parameters form, and
 * offers the service's registration when it has one.
 */
class AuthorizationServiceViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Taken from the application's root component on first use; the !! throws if that component
     * has not been built by then.
     */
    private val connection: UI by lazy { ApplicationParkeon.rootComponent!!.ticketingConnection() }

    private var service: Product? = null
    private var registerService: Product? = null
    /**
     * When set, a successful login reports this product instead of the one the connection returns.
     */
    private var pickedService: Product? = null

    private val product = MutableLiveData<Product>()
    val productLiveData: LiveData<Product> = product

    private val loginSuccess = MutableLiveData<Product?>()
    val loginSuccessData: LiveData<Product?> = loginSuccess

    private val error = MutableLiveData<ErrorType>()
    val getError: LiveData<ErrorType> = error

    private val openRegister = MutableLiveData<Product?>()
    val openRegisterLiveData: LiveData<Product?> = openRegister

    private val registerVisibility = MutableLiveData<Boolean>()
    val registerVisibilityLiveData: LiveData<Boolean> = registerVisibility

    fun proceedAuthorizationService(service: Product, registerService: Product, pickedService: Product) {
        this.service = service
        // An undefined product counts as none, so registration is offered only when a defined one
        // was passed.
        this.registerService = registerService.takeIf { it.isDefined }
        this.pickedService = pickedService.takeIf { it.isDefined }
        product.value = service
        registerVisibility.value = this.registerService != null
    }

    /**
     * Keeps the values the parameters form reports.
     */
    fun updateProduct(product: Product) {
        // Replaces the whole service, so login sends the values of the latest form result.
        service = product
    }

    fun login() {
        // Does nothing until proceedAuthorizationService has stored a service.
        val service = service ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) { connection.login(service) }
                .onSuccess { loginSuccess.value = pickedService ?: it }
                .onFailure {
                    val message = it.message
                    // Codes 401 and 403 become InvalidLoginErrorType. Any other code, including 0
                    // for a network failure, and any exception that is not a ServiceException
                    // become LogInErrorType. Either way the exception's message goes along.
                    error.value = if ((it as? ServiceException)?.code in listOf(401, 403)) InvalidLoginErrorType(message)
                    else LogInErrorType(message)
                }
        }
    }

    fun register() {
        // Posts null when no defined registration service was stored.
        openRegister.value = registerService
    }
}
