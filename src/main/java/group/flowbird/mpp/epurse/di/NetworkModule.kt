/*
 * Builds the ApiInterface for the e-purse REST API from an OkHttpClient and base URL supplied by
 * the caller. Gson, Retrofit and the API are all lazy, so nothing is built until
 * provideApiInterface is first called. The given client is copied through newBuilder with an
 * auth-header interceptor and a logging interceptor added, which leaves the original client
 * unchanged. Every API request passes through the interceptor. It fills in missing authorization,
 * social token and brand headers, and retries once on a socket timeout.
 */
package group.flowbird.mpp.epurse.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import group.flowbird.mpp.data.Caller
import group.flowbird.mpp.epurse.ApiInterface
import group.flowbird.mpp.rest.Rest
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.net.SocketTimeoutException
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
internal class NetworkModule(
    private val okHttpClient: OkHttpClient,
    private val apiUrl: String
) {
    /**
     * Value sent in [HEADER_BRAND_KEY] when a request does not set that header itself.
     */
    private val brandHeader: String by lazy(TargetAppIdProvider)
    private val gson: Gson by lazy(GsonProvider)

    /**
     * Base Retrofit instance with the Gson converter and the RxJava2 call adapter. The client is
     * swapped in later, in apiInterface.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    private val apiInterface: ApiInterface by lazy {
        // The auth interceptor is added before the logger, so the logger sees the request after
        // the headers are filled in.
        val modifiedClient = okHttpClient.newBuilder()
            .addInterceptor(getBasicAuthInterceptor())
            .addInterceptor(getLoggingInterceptor())
            .build()

        retrofit.newBuilder()
            .client(modifiedClient)
            .build()
            .create(ApiInterface::class.java)
    }

    private fun getBasicAuthInterceptor(): Interceptor = Interceptor { chain -> getBasicAuthHeaderResponse(chain) }

    private fun getLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // Headers and bodies carry credentials and access tokens, so only request and response lines are logged.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        return interceptor
    }

    /**
     * Adds the authorization, social access token and brand headers that the request does not already carry.
     * On a socket timeout the request, with those headers, is sent once more.
     */
    private fun getBasicAuthHeaderResponse(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        val headers = request.headers

        // This holds the header as the request arrived, before any default is added. The token
        // check below compares against this original value.
        val authHeader = headers.get(HEADER_AUTH_KEY)
        if (authHeader.isNullOrEmpty()) {
            // userAuthorization is preferred, and defaultBasicAuth is used only when
            // userAuthorization is null.
            requestBuilder.header(HEADER_AUTH_KEY, Rest.userAuthorization ?: Rest.defaultBasicAuth)
        }

        // The check follows what the request carried, not the value filled in above. A request
        // that arrived with exactly defaultBasicAuth skips the social token headers.
        if (authHeader != Rest.defaultBasicAuth) {
            val fbAuthString = Caller.fbAuthString
            // A non-null Facebook string wins even when it is empty. An empty string adds no token
            // at all, and the Google token is then never consulted.
            if (fbAuthString != null) {
                if (fbAuthString.isNotEmpty()) {
                    requestBuilder.header("X-MPP-Facebook-AccessToken", fbAuthString)
                }
            } else {
                val googleAuthString = Caller.googleAuthString
                if (googleAuthString != null && googleAuthString.isNotEmpty()) {
                    requestBuilder.header("X-MPP-Google-AccessToken", googleAuthString)
                }
            }
        }

        // brandHeader is resolved once, through TargetAppIdProvider, the first time a request
        // lacks the brand header.
        if (headers.get(HEADER_BRAND_KEY).isNullOrEmpty()) {
            requestBuilder.header(HEADER_BRAND_KEY, brandHeader)
        }

        val newRequest = requestBuilder.build()
        // There is only one retry, using the same request. A second timeout propagates to the
        // caller as SocketTimeoutException.
        return try {
            chain.proceed(newRequest)
        } catch (e: SocketTimeoutException) {
            chain.proceed(newRequest)
        }
    }

    /**
     * Every consumer receives the same lazily built ApiInterface.
     */
    @Provides
    @Singleton
    fun provideApiInterface(): ApiInterface = apiInterface

}
