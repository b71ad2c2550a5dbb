/*
 * Maps failed responses, exceptions and status codes to string resource IDs for messages shown to
 * the user. The Response overload passes the error body and status code to the string overload.
 * That overload wraps them in ParkeonApiError and either returns its messageId or hands off to the
 * lookup overload. The lookup tries the caller's map first, then
 * Constants.PARTIALLY_COMPARABLE_ERRORS, both keyed by clearMessage, and falls back to messageId.
 */
package group.flowbird.mpp.rest

import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.utils.errorManagement.ErrorWording
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.Response

object UserErrorProvider {

    private fun isUnauthorized(statusCode: Int): Boolean = statusCode == 401

    private fun isNotAcceptableOrTimeout(statusCode: Int): Boolean = statusCode == 406 || statusCode == 408


    /**
     * This reads the error body, which OkHttp lets a response consume only once; a missing body
     * becomes an empty string.
     */
    @JvmStatic
    fun getUserErrorMessageResID(
        unSuccessResponse: Response<*>,
        userErrorMessages: Map<String, Int>? = null,
    ): Int =
        getUserErrorMessageResID(
            errorBodyMessage = unSuccessResponse.errorBody()?.string() ?: "",
            code = unSuccessResponse.code(),
            userErrorMessages = userErrorMessages
        )

    fun getUserErrorMessageResID(
        errorBodyMessage: String,
        code: Int,
        userErrorMessages: Map<String, Int>? = null
    ): Int {
        val error = ParkeonApiError(errorBodyMessage, code)
        // A null or empty map skips both lookups, so even a clearMessage listed in the constants
        // table yields messageId.
        return if (userErrorMessages.isNullOrEmpty()) {
            error.messageId
        } else {
            getUserErrorMessageResID(error, userErrorMessages)
        }
    }

    fun getUserErrorMessageResID(
        error: ParkeonApiError,
        userErrorMessages: Map<String, Int>
    ): Int {
        return userErrorMessages[error.clearMessage]
            ?: Constants.PARTIALLY_COMPARABLE_ERRORS[error.clearMessage] ?: error.messageId
    }

    /**
     * A null throwable, or any other exception type, gives the unexpected error message.
     */
    fun getFailResponseErrorMessageResId(throwable: Throwable?): Int =
        when (throwable) {
            is SocketTimeoutException, is UnknownHostException -> R.string.no_connection_message
            else -> R.string.unexpected_error
        }

    fun getResponseErrorBodyMessage(unSuccessResponse: Response<*>): String? =
        unSuccessResponse.errorBody()?.string()

    fun getErrorWording(unSuccessResponse: Response<*>): ErrorWording? =
        ParkeonApiError(unSuccessResponse).errorWording


    /**
     * For example, 401 maps to the unauthorized message, 406 or 408 to the no-connection message,
     * and 500 to the unexpected error.
     */
    fun getApiErrorMessageResID(statusCode: Int): Int =
        when {
            isUnauthorized(statusCode) -> R.string.unauthorized_request_message
            isNotAcceptableOrTimeout(statusCode) -> R.string.no_connection_message
            else -> R.string.unexpected_error
        }
}
