package easytick

import easytick.response.model.Product

/**
 * How the ticketing SDK reaches the back end; the app supplies it. A failed call gives a
 * ServiceException.
 */
interface TicketingConnection {

    /** Logs in to the service with its typed parameter values; gives back the service. */
    fun login(service: Product): Result<Product>

    /** Creates an account at the service from its typed parameter values. */
    fun register(service: Product): Result<Product>
}

/**
 * A call the back end refused or could not answer; code is the HTTP status, or 0 when no answer
 * came.
 */
class ServiceException(val code: Int, message: String?) : Exception(message)
