/*
 * Holds the state of the third-party registration screen. proceedRegistrationService stores the
 * service and the optional product to hand on, and publishes the service. updateProduct keeps the
 * form's latest values, and register sends them through the ticketing connection on the IO
 * dispatcher. On success it publishes pickedService when that is defined, else the registered
 * product, and all values are set on the main thread.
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
import group.flowbird.transit.error.ThirdPartyParamsError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Creates the user's account at a third-party service from the values typed in its parameters
 * form. A field the back end refuses (400) is reported apart from other failures.
 */
class RegistrationServiceViewModel(application: Application) : AndroidViewModel(application) {

    private val connection: UI by lazy { ApplicationParkeon.rootComponent!!.ticketingConnection() }

    private var service: Product? = null
    private var pickedService: Product? = null

    private val registerService = MutableLiveData<Product?>()
    val registerServiceLiveData: LiveData<Product?> = registerService

    private val registerSuccess = MutableLiveData<Product>()
    val registerSuccessLiveData: LiveData<Product> = registerSuccess

    private val error = MutableLiveData<ErrorType?>()
    val getError: LiveData<ErrorType?> = error

    private val fieldError = MutableLiveData<String>()
    val registrationFieldError: LiveData<String> = fieldError

    fun proceedRegistrationService(service: Product, pickedService: Product) {
        this.service = service
        // An undefined product is dropped, so success falls back to the product the connection
        // returns.
        this.pickedService = pickedService.takeIf { it.isDefined }
        registerService.value = service
    }

    /**
     * Each form result replaces the stored service, and register uses whichever arrived last.
     */
    fun updateProduct(product: Product) {
        service = product
    }

    fun register() {
        // Does nothing until proceedRegistrationService has stored a service.
        val service = service ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) { connection.register(service) }
                .onSuccess { registerSuccess.value = pickedService ?: it }
                .onFailure {
                    // A 400 answer goes to registrationFieldError as text, or as an empty string
                    // when there is no message. Every other failure, including code 0 from a
                    // network error, becomes a ThirdPartyParamsError on getError.
                    if ((it as? ServiceException)?.code == 400) fieldError.value = it.message ?: ""
                    else error.value = ThirdPartyParamsError(it.message)
                }
        }
    }
}
