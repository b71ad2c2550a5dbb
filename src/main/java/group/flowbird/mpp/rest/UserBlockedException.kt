package group.flowbird.mpp.rest

import java.io.IOException

/**
 * The back end refused the user's credentials because the account is blocked (HTTP 403).
 */
class UserBlockedException(message: String, val response: okhttp3.Response) : IOException(message)
