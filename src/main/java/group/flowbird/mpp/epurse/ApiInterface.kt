/*
 * Declares the Retrofit HTTP calls for payment accounts, ePurse operation history, order details,
 * web login and top-up orders. Fixed paths build on the trademark constant in the companion, which
 * is a compile-time constant so it can be placed inside annotation strings. Calls that take a @Url
 * get their full address from the caller instead. Calls that return Call are left for the caller
 * to execute or enqueue, while suspend calls hand a Response straight to a coroutine. The nested
 * operation type enum is passed as a query value, and Retrofit sends it through its toString,
 * which is the server type string.
 */
package group.flowbird.mpp.epurse

import group.flowbird.mpp.R
import group.flowbird.mpp.epurse.details.models.AutoRechargeReqModel
import group.flowbird.mpp.epurse.details.models.EPurseOperationModel
import group.flowbird.mpp.epurse.topUp.models.CreateOrderTopUpReqModel
import group.flowbird.mpp.epurse.topUp.models.CreateOrderTopUpRespModel
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.model.order.OrderDetails
import group.flowbird.mpp.model.pojo.webAuth.WebAuth

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiInterface {
    @Headers("Accept: application/json",
        "Content-Type: application/json")
    /**
     * The leading slash resolves this path against the host root of the base URL; recipient and
     * cls may be null, and Retrofit then leaves those query parameters out.
     */
    @GET("/tm/${trademark}/paymentAccount/v1/")
    fun getPaymentMethods(@Query("customerId") customerId: String,
                          @Query("recipient") recipient:String?,
                          @Query("class") cls:String?): Call<List<PaymentMethodModel>>

    @Headers("Accept: application/json",
        "Content-Type: application/json")
    /**
     * The caller supplies the whole account URL; the body is a JSON list of auto-recharge changes,
     * and the updated account comes back.
     */
    @PATCH
    suspend fun updatePayment(@Url url: String, @Body data: java.util.ArrayList<AutoRechargeReqModel>): Response<PaymentMethodModel>


    @Headers("Accept: application/json",
        "Content-Type: application/json")
    /**
     * A null filterType drops the type parameter, while UNDEFINED sends an empty type value, since
     * its toString is the empty string.
     */
    @GET("/tm/${trademark}/paymentAccount/v1/{uid}/operation/")
    suspend fun getOperationList(@Path("uid") uid: String,
                                 @Query("type") filterType: EPurseOperationType? = null): Response<List<EPurseOperationModel>>
    @Headers("Accept: application/json",
        "Content-Type: application/json")
    /**
     * force is sent as a query flag and defaults to false; the response has no body to decode.
     */
    @DELETE("/tm/${trademark}/paymentAccount/v1/{uid}/")
    suspend fun deletePaymentAccount(@Path("uid") uid: String,
                                     @Query("force") force: Boolean = false): Response<Unit>

    /**
     * Unlike the other fixed paths, this one has no leading slash, so Retrofit resolves it
     * relative to the path of the base URL; the server is asked for XML.
     */
    @Headers("Accept: application/xml")
    @GET("tm/${trademark}/order/v1/{order_id}/")
    fun getOrderDetails(@Path("order_id") orderId: String): Call<OrderDetails>

    /**
     * Sends the login and password as form fields to a caller-given URL and decodes the
     * authorization from JSON.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST
    fun getWebAuthorization (@Url url:String,
                             @Field("username") login: String,
                             @Field("password") password: String): Call<WebAuth>

    @Headers("Accept: application/json",
        "Content-Type: application/json")
    /**
     * The action goes in the query string and the order request is sent as the JSON body.
     */
    @POST
    suspend fun topUpOrderCreate(@Url url: String,
                                 @Query("action") action : String,
                                 @Body data:CreateOrderTopUpReqModel): Response<CreateOrderTopUpRespModel>
    /**
     * Mixes query parameters with form fields of browser data; Retrofit skips any null form field,
     * while enableTokenization is non-null and so is always sent.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST
    suspend fun topUpOrderConfirm (@Url url:String,
                             @Query("paymentAccountUid")paymentAccountUid:String?,
                             @Query("topUpAmount")topUpAmount:String?,
                             @Query("enableTokenization")enableTokenization:String,
                             @Field("browserAcceptHeader")browserAcceptHeader: String?,
                             @Field("browserColorDepth")browserColorDepth:Int?,
                             @Field("browserJavaEnabled")browserJavaEnabled:Boolean?,
                             @Field("browserJavascriptEnabled")browserJavascriptEnabled:Boolean?,
                             @Field("browserLanguage")browserLanguage:String?,
                             @Field("browserScreenHeight")browserScreenHeight:Int?,
                             @Field("browserScreenWidth")browserScreenWidth:Int?,
                             @Field("browserTimeZoneOffset")browserTimeZoneOffset:Int?,
                             @Field("browserUserAgent")browserUserAgent:String?,
                             @Field("browserAuthenticationWindow")browserAuthenticationWindow:String?): Response<CreateOrderTopUpRespModel>

    /**
     * Each operation type pairs the server type string with the string resource used as its filter
     * label.
     */
    enum class EPurseOperationType(val type: String, val titleId: Int) {
        UNDEFINED("", R.string.epurse_dashboard_filter_category_all_label),
        PARKING("parking", R.string.epurse_dashboard_filter_category_parkings_label),
        TOP_UP("topUp", R.string.epurse_dashboard_filter_category_history_label);

        override fun toString() = type

        companion object {
            /**
             * Matching ignores case, so "TOPUP" gives TOP_UP; an unknown id, or an empty one,
             * gives UNDEFINED.
             */
            fun getByTypeId(typeId: String): EPurseOperationType {
                for (mode in values()) {
                    if (typeId.equals(mode.type, true)) {
                        return mode
                    }
                }
                return UNDEFINED
            }
        }
    }

    companion object{
        /**
         * Must stay a const so the annotation paths above can interpolate it.
         */
        const val trademark = "td.gov.hk"
    }
}
