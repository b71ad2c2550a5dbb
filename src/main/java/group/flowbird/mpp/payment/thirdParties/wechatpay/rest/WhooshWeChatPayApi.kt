/*
 * Implements WeChatPayApi with a private Retrofit interface on Rest's base address. Each call
 * builds a client that adds the user's Authorization value, or the default credentials when logged
 * out. An OrderConfirmationJson is reduced to its order id, plus its last transaction id for
 * verification.
 */
package group.flowbird.mpp.payment.thirdParties.wechatpay.rest

import group.flowbird.mpp.model.order.json.OrderConfirmationJson
import group.flowbird.mpp.payment.thirdParties.wechatpay.WeChatPayApi
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.rest.RestApi
import group.flowbird.mpp.rest.RestApi.Companion.RESPONSE_JSON
import group.flowbird.mpp.rest.RestApi.Companion.trademark
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * [WeChatPayApi] on the app's back end, through the shared HTTP client and the user's credentials.
 */
class WhooshWeChatPayApi : WeChatPayApi {

    private interface Service {
        /**
         * The action goes in the URL query, while psp and force are sent as form fields.
         */
        @FormUrlEncoded
        @POST("tm/$trademark/order/v2/{order_id}/?action=confirm")
        @Headers(RESPONSE_JSON)
        suspend fun confirm(
            @Header("X-MPP-Client") client: String,
            @Path("order_id") orderId: String,
            @Field("psp") psp: String,
            @Field("force") force: Boolean
        ): Response<ResponseBody>

        @GET("tm/$trademark/order/v1/{order_id}/")
        @Headers(RESPONSE_JSON)
        suspend fun getOrder(@Path("order_id") orderId: String): Response<OrderConfirmationJson>

        /**
         * Here psp goes in the query and the transaction id as a form field. Retrofit drops a null
         * field value.
         */
        @FormUrlEncoded
        @POST("tm/$trademark/customer/v2/{customerId}/order/{order_id}/?action=verifyTransaction")
        @Headers(RESPONSE_JSON)
        suspend fun verifyTransaction(
            @Path("customerId") customerId: String,
            @Path("order_id") orderId: String,
            @Query("psp") psp: String,
            @Field("transactionId") transactionId: String?
        ): Response<ResponseBody>
    }

    /**
     * A getter, so Retrofit is rebuilt on each call and picks up the current base address and user
     * token.
     */
    private val service: Service
        get() = Retrofit.Builder()
            .baseUrl(Rest.baseUrl)
            .client(Rest.okHttpClient.newBuilder().addInterceptor { chain ->
                val authorization = Rest.userAuthorization ?: Rest.defaultBasicAuth
                // header() replaces any Authorization value already on the request.
                chain.proceed(chain.request().newBuilder().header(RestApi.AUTHORIZATION_HEADER_FIRST_PART, authorization).build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create(Rest.gson))
            .build()
            .create(Service::class.java)

    override suspend fun confirmWeChatPayOrder(client: String, order: OrderConfirmationJson, force: Boolean, pspId: String) =
        service.confirm(client, order.orderId, pspId, force)

    override suspend fun getOrder(orderId: String) = service.getOrder(orderId)

    /**
     * With no last transaction, the transactionId field is left out of the form.
     */
    override suspend fun verifyTransaction(customerId: String, order: OrderConfirmationJson, pspId: String) =
        service.verifyTransaction(customerId, order.orderId, pspId, order.lastTransaction?.id)
}
