package group.flowbird.mpp.utils.errorManagement

import androidx.annotation.StringRes

import group.flowbird.mpp.Constants
import group.flowbird.mpp.rest.UserErrorProvider

import retrofit2.Response

/**
 * An error from the parking server (the body of an unsuccessful response, usually
 * "<error>text</error>") or a failed call, with the user message that fits it.
 */
class ParkeonApiError private constructor(
    /** The error body as sent, or the throwable's message; "" when there is none. */
    val rawMessage: String,
    /** The HTTP status, 0 when the call failed before any answer. */
    val errorCode: Int,
    throwable: Throwable?,
    @StringRes givenMessageId: Int?
) {

    /** The server text without its <error> wrapper. */
    val clearMessage: String = rawMessage.trim().removePrefix("<error>").removeSuffix("</error>").trim()

    val errorWording: ErrorWording? = ErrorWording.getByName(clearMessage)

    @StringRes
    val messageId: Int = givenMessageId ?: when {
        throwable != null -> UserErrorProvider.getFailResponseErrorMessageResId(throwable)
        else -> Constants.ERROR_MESSAGE_MAP[clearMessage]
            ?: Constants.PARTIALLY_COMPARABLE_ERRORS.entries.firstOrNull { rawMessage.contains(it.key) }?.value
            ?: errorWording?.messageId
            ?: UserErrorProvider.getApiErrorMessageResID(errorCode)
    }

    /**
     * An error body (context) with its status; the user message is the given one, else the one
     * that fits the body and status.
     */
    constructor(context: String, code: Int, @StringRes messageId: Int? = null) : this(context, code, null, messageId)

    /** Reads (and so consumes) the error body of the response. */
    constructor(response: Response<*>) : this(response.errorBody()?.string().orEmpty(), response.code(), null, null)

    constructor(throwable: Throwable) : this(throwable.message.orEmpty(), 0, throwable, null)
}
