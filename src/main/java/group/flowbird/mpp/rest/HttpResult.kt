package group.flowbird.mpp.rest

import group.flowbird.mpp.utils.errorManagement.ParkeonApiError

/**
 * Outcome of one back-end call: the body and status of a 2xx answer, or the error built from any
 * other answer or from the exception that stopped the call (code is then null).
 */
sealed class HttpResult<out T>(open val code: Int?) {

    class Success<out T>(val data: T?, override val code: Int) : HttpResult<T>(code)

    class Error(error: ParkeonApiError, override val code: Int? = null) : HttpResult<Nothing>(code) {
        val parkeonApiError: ParkeonApiError = error
    }
}
