/*
 * Carries out login and registration by sending the product's parameter values as a JSON body
 * through the EasyTick proxy, and turns each HTTP answer into a Result. Both go through call. On
 * success it yields the product unchanged; otherwise it yields a ServiceException with the status
 * code and the back end's message.
 */
package group.flowbird.transit.ticketingsdk

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import easytick.ServiceException
import easytick.TicketingConnection
import easytick.response.model.Product
import group.flowbird.easytick.sdk.EasytickProxy
import retrofit2.Response
import java.io.IOException

/**
 * The ticketing SDK's connection, made of EasyTick proxy calls.
 */
class TicketingConnectionImpl(private val easytickProxy: EasytickProxy) : TicketingConnection {

    /**
     * A product without an id is sent with an empty string in its place.
     */
    override fun login(service: Product): Result<Product> =
        call(service) { easytickProxy.login(service.operatorId, service.id ?: "", it) }

    override fun register(service: Product): Result<Product> =
        call(service) { easytickProxy.register(service.operatorId, service.id ?: "", it) }

    private fun call(service: Product, request: (JsonObject) -> Response<*>): Result<Product> = try {
        // The parameter values are parsed again from their text into a Gson JsonObject, which is
        // the form the proxy takes.
        val parameters = JsonParser.parseString(service.parameterValues().toString()).asJsonObject
        val response = request(parameters)
        if (response.isSuccessful) Result.success(service)
        else Result.failure(ServiceException(response.code(), message(response.errorBody()?.string())))
    } catch (e: IOException) {
        // A network failure becomes code 0 with no message, which matches none of 400, 401 or 403
        // checked by the view models.
        Result.failure(ServiceException(0, null))
    }

    /**
     * The "message" of a JSON error answer, else the answer's text; null for none.
     */
    private fun message(body: String?): String? {
        if (body.isNullOrBlank()) return null
        // A body {"message":"Bad card"} gives "Bad card". A body that is not a JSON object, or has
        // no message, gives the raw text.
        return runCatching { JsonParser.parseString(body).asJsonObject.get("message")?.asString }.getOrNull() ?: body
    }
}
