package group.flowbird.mpp.repository

import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.PaginatedResponse
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import retrofit2.Response

/**
 * Runs Retrofit calls and turns their outcome into [HttpResult]. Usable from subclasses and, through
 * the companion, from anywhere.
 */
open class BaseRepository {

    companion object {
        const val HEADER_PAGES = "X-Total-Pages"
        const val HEADER_CURRENT_PAGE = "X-Current-Page"

        /**
         * A 2xx answer gives Success with its body (null for an empty one); any other answer gives
         * Error built from the response; an exception gives Error without a code.
         */
        suspend fun <T> safeApiCall(call: suspend () -> Response<T>): HttpResult<T> =
            try {
                val response = call.invoke()
                if (response.isSuccessful) HttpResult.Success(response.body(), response.code())
                else HttpResult.Error(ParkeonApiError(response), response.code())
            } catch (e: Exception) {
                HttpResult.Error(ParkeonApiError(e))
            }

        /**
         * Like [safeApiCall], with the page count and the current page read from the answer's
         * headers (one page, the first, when they are missing).
         */
        suspend fun <T> safeApiCallPaged(call: suspend () -> Response<T>): HttpResult<PaginatedResponse<T>> =
            try {
                val response = call.invoke()
                if (response.isSuccessful) {
                    val pages = response.headers()[HEADER_PAGES]?.toIntOrNull() ?: 1
                    val currentPage = response.headers()[HEADER_CURRENT_PAGE]?.toIntOrNull() ?: 1
                    HttpResult.Success(PaginatedResponse(pages, currentPage, response.body()), response.code())
                } else HttpResult.Error(ParkeonApiError(response), response.code())
            } catch (e: Exception) {
                HttpResult.Error(ParkeonApiError(e))
            }
    }

}
