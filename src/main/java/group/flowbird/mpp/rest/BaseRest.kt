package group.flowbird.mpp.rest

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import group.flowbird.mpp.BuildConfig
import group.flowbird.mpp.R
import group.flowbird.mpp.converters.AnnotationConverterFactory
import group.flowbird.mpp.converters.ConverterFactory
import group.flowbird.mpp.initializers.SingleOrderConfirmationInitializer
import group.flowbird.mpp.model.jwt.JwtResponse
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.model.pojo.bookmarks.Bookmark
import group.flowbird.mpp.model.pojo.bookmarks.CreateBookmarkRequest
import group.flowbird.mpp.parking.data.dataSource.remote.allOptions.ParkingOptionsRemote
import group.flowbird.mpp.model.AppVersions
import group.flowbird.mpp.fingerprint.CredentialsKeeper
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.history.model.SearchOderItemJson
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.model.models.ResetPasswordRespModel
import group.flowbird.mpp.model.order.Note
import group.flowbird.mpp.model.order.FineOrderConfirmation
import group.flowbird.mpp.model.order.Order
import group.flowbird.mpp.model.order.json.OrderConfirmationJson
import group.flowbird.mpp.model.pojo.Country
import group.flowbird.mpp.model.pojo.UpdateTransactionSimplePay
import group.flowbird.mpp.model.pojo.events.Event
import group.flowbird.mpp.model.pojo.map.ParkFacility
import group.flowbird.mpp.model.pojo.map.PosesAndGroupsResult
import group.flowbird.mpp.model.pojo.map.pos.Pos
import group.flowbird.mpp.model.pojo.searchFields.SearchFields
import group.flowbird.mpp.model.pojo.trademark.Trademark
import group.flowbird.mpp.model.pojo.vehicle.OrderVehicleObj
import group.flowbird.mpp.model.pojo.vehicle.VehicleLookupModel
import group.flowbird.mpp.model.pojo.webAuth.WebAuth
import group.flowbird.mpp.rest.token.RefreshTokenComponent
import group.flowbird.mpp.rest.token.RefreshTokenFlow
import group.flowbird.mpp.utils.pinning.config.Pinning
import io.reactivex.Observable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The HTTP set-up of the back end and the calls made outside the repositories: every RestApi
 * call, on the client of the current address, and the calls below that adapt them.
 *
 * The back end's address is the string resource api_url, read by [init] (the dependency graph
 * calls it when it is built); tests may set [baseUrl] and [localizedBaseUrl] to a local server
 * before the first call. Every request carries an Authorization header: the user's token once
 * logged in ([userAuthorization]), the app's default credentials otherwise; a 401 on a user
 * request refreshes the token once through [RefreshTokenComponent].
 */
open class BaseRest : RestApi by restApiForwarder {

    var baseUrl: String = ""
    var localizedBaseUrl: String = ""

    /** The Authorization value of the logged-in user, null when logged out. */
    var userAuthorization: String? = null
    val defaultBasicAuth: String = RestApi.DEFAULT_CREDENTIALS_ENCODED
    /** The password the user logged in with, asked again by the web pages that need it. */
    var userPassword: String = ""

    /** True once the back end has refused the user's credentials as blocked (HTTP 403). */
    val userBlocked = MutableLiveData(false)

    val gson: Gson = GsonBuilder().setLenient().create()

    private var refreshTokenSource: Pair<Context, CredentialsKeeper>? = null

    /** The token refresher, on the current address (a test may set it after [init]). */
    private val refreshTokenComponent: RefreshTokenComponent?
        get() = refreshTokenSource?.let { (context, keeper) -> RefreshTokenComponent(baseUrl, context, keeper, refreshTokenFlow) }

    /** Client without authentication, for the token requests themselves. */
    private val plainClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .certificatePinner(CertificatePinner.Builder().apply {
                Pinning.certificates.forEach { add(it.pattern, *it.pins.toTypedArray()) }
            }.build())
            .build()
    }

    /** Shared client of the app: refreshes an expired user token on 401. */
    val okHttpClient: OkHttpClient by lazy {
        plainClient.newBuilder().authenticator(tokenAuthenticator).build()
    }

    /** The user token the last refresh replaced, and the token that replaced it. */
    private var refreshed: Pair<String, String>? = null

    private val tokenAuthenticator = Authenticator { _, response -> synchronized(this) {
        val sent = response.request.header(RestApi.AUTHORIZATION_HEADER_FIRST_PART)
        val refresher = refreshTokenComponent
        // Only a user token is refreshed, and only once per request. A request sent with the token
        // that another request has refreshed meanwhile is sent again with the new one.
        if (refresher == null || sent == null || response.priorResponse != null) {
            null
        } else if (sent != userAuthorization) {
            refreshed?.takeIf { it == Pair(sent, userAuthorization) }
                ?.let { response.request.newBuilder().header(RestApi.AUTHORIZATION_HEADER_FIRST_PART, it.second).build() }
        } else {
            val newAuthorization = try {
                refresher.refreshAccessToken()
            } catch (e: UserBlockedException) {
                userBlocked.postValue(true)
                throw e
            }
            newAuthorization?.let {
                refreshed = Pair(sent, it)
                userAuthorization = it
                response.request.newBuilder().header(RestApi.AUTHORIZATION_HEADER_FIRST_PART, it).build()
            }
        }
    } }

    private val refreshTokenFlow = object : RefreshTokenFlow {
        override fun prepareRequest(): Request.Builder =
            Request.Builder().header(RestApi.AUTHORIZATION_HEADER_FIRST_PART, defaultBasicAuth)

        override fun invokeRequest(request: Request): okhttp3.Response = plainClient.newCall(request).execute()
    }

    /**
     * Reads the back end's address from the resources (unless a test has set one) and enables the
     * token refresh with the user's stored credentials.
     */
    fun init(context: Context, credentialsKeeper: CredentialsKeeper) {
        if (baseUrl.isEmpty()) baseUrl = context.getString(R.string.api_url)
        if (localizedBaseUrl.isEmpty()) localizedBaseUrl = baseUrl
        refreshTokenSource = Pair(context.applicationContext, credentialsKeeper)
    }

    /**
     * A Retrofit on the shared client. Requests without an Authorization header get
     * alternativeAuthorization, or (with needBasicAuth) the user's or the default credentials.
     */
    protected fun buildClient(
        baseURL: String,
        needBasicAuth: Boolean = true,
        alternativeAuthorization: String? = null,
        callAdapterFactory: CallAdapter.Factory? = null,
        converterFactory: Converter.Factory? = null
    ): Retrofit {
        val client = okHttpClient.newBuilder().addInterceptor { chain ->
            val request = chain.request()
            val authorization = alternativeAuthorization ?: if (needBasicAuth) userAuthorization ?: defaultBasicAuth else null
            chain.proceed(
                if (authorization == null || !request.header(RestApi.AUTHORIZATION_HEADER_FIRST_PART).isNullOrEmpty()) request
                else request.newBuilder().header(RestApi.AUTHORIZATION_HEADER_FIRST_PART, authorization).build()
            )
        }.build()
        return Retrofit.Builder()
            .baseUrl(baseURL)
            .client(client)
            .apply { converterFactory?.let { addConverterFactory(it) } }
            .addConverterFactory(AnnotationConverterFactory(gson))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .apply { callAdapterFactory?.let { addCallAdapterFactory(it) } }
            .build()
    }

    private var cachedApi: Pair<String, RestApi>? = null

    /** The client of the current address, built again when the address changes. */
    internal val api: RestApi
        get() = cachedApi?.takeIf { it.first == baseUrl }?.second
            ?: buildClient(baseUrl).create(RestApi::class.java).also { cachedApi = Pair(baseUrl, it) }

    /** Missing ids are sent empty. */
    @JvmName("getPosByNumberOrEmpty")
    suspend fun getPosByNumber(parkFacilityId: String?, posNumber: String?): Response<Pos> =
        api.getPosByNumber(parkFacilityId.orEmpty(), posNumber.orEmpty())

    suspend fun getPos(posUrl: String): Response<Pos> = api.getPosByUrl(posUrl)

    /** The poses and groups of a facility around one space (pos number). */
    suspend fun getPos(parkCode: Int, posNumber: String, language: String?): Response<PosesAndGroupsResult> =
        api.getPndGroupsAndPoses(null, null, null, parkCode, language, posNumber)

    suspend fun getPaymentMethod(uid: String): Response<PaymentMethodModel> = api.getPaymentMethod(uid, emptyMap())

    suspend fun getCustomerAfterLogin(login: String): Response<CustomerModel> = api.getCustomer(login)

    /**
     * Logs the user in to the web pages: a token from the user's credentials, then the web
     * authorization for it. The token is kept in sharedPreferences under [WEB_ACCESS_TOKEN_KEY].
     */
    suspend fun getWebAuthorization(login: String, password: String, sharedPreferences: SharedPreferences): Response<WebAuth> {
        val jwt = api.getJwt("password", login, password, CLIENT_ID, CLIENT_SECRET)
        val token = jwt.body()?.accessToken
        if (!jwt.isSuccessful || token == null) {
            return Response.error(jwt.errorBody() ?: "".toResponseBody(null), jwt.raw())
        }
        sharedPreferences.edit().putString(WEB_ACCESS_TOKEN_KEY, token).apply()
        return api.getWebAuthorization(token)
    }

    suspend fun orderCreateSuspend(order: Order, orderId: String?): Response<OrderConfirmationJson> =
        api.orderCreateSuspend(orderId, null, "create", gson.toJson(order))

    suspend fun getAllOrders(mode: ParkingSessionMode): Response<List<SearchOderItemJson>> =
        api.getAllOrders(mutableMapOf(ParkingSessionMode.QUERY_KEY to mode.value))

    /** The user's sessions in the given mode, with their count. */
    suspend fun getParkingSessions(mode: ParkingSessionMode): Response<ParkingSessions> {
        val response = getAllOrders(mode)
        return if (response.isSuccessful) Response.success(ParkingSessions(response.body().orEmpty()), response.raw())
        else Response.error(response.errorBody()!!, response.raw())
    }

    suspend fun resetPassword(identifier: String, language: String?): Response<ResetPasswordRespModel> =
        api.resetPassword(identifier, "resetPassword", language)

    suspend fun getTicketSearchFields(login: String): Response<SearchFields> =
        api.getTicketSearchFields(login, "car,parkFacility,paymentAccount")

    suspend fun getJwt(login: String, password: String): Response<JwtResponse> =
        api.getJwt("password", login, password, CLIENT_ID, CLIENT_SECRET)

    suspend fun searchOrders(page: Int, count: Int, mode: ParkingSessionMode): Response<List<SearchOderItemJson>> =
        api.searchOrders(page, count, mutableMapOf(ParkingSessionMode.QUERY_KEY to mode.value))

    /**
     * Creates the order on the back end; the XML answer is read into an OrderConfirmation by
     * SingleOrderConfirmationInitializer.
     */
    fun orderCreate(order: Order): Call<OrderConfirmation> =
        buildClient(baseUrl, converterFactory = ConverterFactory(SingleOrderConfirmationInitializer::class.java, OrderConfirmation::class.java))
            .create(RestApi::class.java)
            .orderCreateCall("create", gson.toJson(order))

    /** Sends the user a verification code of the given type (email, sms) to the identifier. */
    fun getVerificationCode(login: String, type: String, identifier: String): Call<Void?> =
        api.sendVerificationCodeWithUserIdCall(login, type, identifier)

    /** Replaces the customer's push token (JSON Patch) with this device's. */
    fun patchCustomerPushToken(login: String, pushToken: String?): Call<Void> {
        val patch = JsonArray().apply {
            add(JsonObject().apply {
                addProperty("op", "replace")
                addProperty("path", "/pushToken")
                add("value", JsonObject().apply {
                    addProperty("token", pushToken)
                    addProperty("type", "android")
                })
            })
        }
        return api.patchCustomerCall(login, patch.toString())
    }

    /** The country of that code as the back end describes it, fetched when subscribed. */
    fun getCountry(code: String): Observable<Country> = Observable.fromCallable {
        runBlocking { getCountries(code, System.currentTimeMillis(), BuildConfig.APPLICATION_ID) }.let { response ->
            response.body()?.firstOrNull() ?: throw HttpException(response)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun updateTransactionSimplePay(orderId: String, pspId: String): Response<okhttp3.ResponseBody?> =
        api.updateTransactionSimplePay(UpdateTransactionSimplePay(orderId, pspId)) as Response<okhttp3.ResponseBody?>

    companion object {
        const val TIMEOUT_SECONDS = 30L
        const val CLIENT_ID = "android"
        const val CLIENT_SECRET = "client-secret-placeholder"
        const val WEB_ACCESS_TOKEN_KEY = "web_access_token"
    }
}

/**
 * Hands each RestApi call to the client of Rest's current address.
 */
private val restApiForwarder = Proxy.newProxyInstance(RestApi::class.java.classLoader, arrayOf(RestApi::class.java)) { _, method, args ->
    try {
        method.invoke(Rest.api, *(args ?: emptyArray()))
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
} as RestApi
