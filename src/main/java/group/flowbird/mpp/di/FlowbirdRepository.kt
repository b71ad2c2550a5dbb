package group.flowbird.mpp.di

import group.flowbird.mpp.model.pojo.searchFields.SearchFields
import group.flowbird.mpp.rest.Rest
import retrofit2.Response

/**
 * The app-wide state (account, app events) and the calls that screens share.
 */
class FlowbirdRepository(
    @get:JvmName("accountRepository")
    val accountRepository: AccountRepository,
    val appStateRepository: AppStateRepository
) {
    fun getAccountRepository(): AccountRepository = accountRepository

    /** The cars, facilities and payment accounts the user's tickets can be searched by. */
    suspend fun fetchSearchFields(login: String): Response<SearchFields> = Rest.getTicketSearchFields(login)
}
