/*
 * Holds one page of a paged result with its page counters.
 */
package group.flowbird.mpp.rest

data class PaginatedResponse<T>(
    val pages: Int,
    val currentPage: Int,
    val response: T?
)
