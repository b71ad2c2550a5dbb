package group.flowbird.mpp.rest.token

import okhttp3.Request
import okhttp3.Response

/**
 * How [RefreshTokenComponent] builds and sends its token requests.
 */
interface RefreshTokenFlow {
    /** A request builder with the headers every token request carries. */
    fun prepareRequest(): Request.Builder

    /** Sends the request synchronously, without token refresh. */
    fun invokeRequest(request: Request): Response
}
