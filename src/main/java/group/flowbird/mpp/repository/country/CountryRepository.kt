package group.flowbird.mpp.repository.country

import group.flowbird.mpp.BuildConfig
import group.flowbird.mpp.db.country.dao.CountryDao
import group.flowbird.mpp.db.country.entity.CountryLocal
import group.flowbird.mpp.di.AccountRepository
import group.flowbird.mpp.model.pojo.Country
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import com.google.gson.Gson

/**
 * Countries as the back end describes them, kept on the device once fetched.
 */
class CountryRepository(
    private val countryDao: CountryDao,
    private val accountRepository: AccountRepository
) : BaseRepository() {

    private val gson = Gson()

    /**
     * The user's favourite country, from the device or else from the back end; null when the
     * user has none or the back end does not know it.
     */
    suspend fun getLocalizedUserCountry(): Country? {
        val code = accountRepository.currentCustomer?.favouriteCountryCode ?: return null
        countryDao.getByCode(code)?.let { return gson.fromJson(it.json, Country::class.java) }
        val now = System.currentTimeMillis()
        val result = safeApiCall { Rest.getCountries(code, now, BuildConfig.APPLICATION_ID) }
        val country = (if (result is HttpResult.Success) result.data?.firstOrNull() else null) ?: return null
        countryDao.insert(CountryLocal(code, gson.toJson(country), now))
        return country
    }
}
