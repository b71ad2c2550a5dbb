/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, in which each method becomes
 * one request once a Retrofit instance builds a proxy for it. Most paths sit under tm/ plus the
 * trademark constant and cover customers, vehicles, bookmarks, payment accounts, searches, orders,
 * billing and tokens. Other methods take a full @Url or use path roots outside that tree, so where
 * a call lands depends on the base URL of the Retrofit instance that built the proxy. The
 * companion constants feed the @Headers annotations, so they must stay compile-time constants.
 * Methods come in three call styles: suspend functions, Call objects to execute or enqueue, and
 * one RxJava Observable.
 */
package group.flowbird.mpp.rest

import group.flowbird.mpp.converters.AnyResponse
import group.flowbird.mpp.converters.PlainTextRequest
import group.flowbird.mpp.converters.ThreeDSecure
import group.flowbird.mpp.converters.XmlParser
import group.flowbird.mpp.model.AppVersions
import group.flowbird.mpp.model.GPassData
import group.flowbird.mpp.model.card.EagleCardResponse
import group.flowbird.mpp.model.card.EagleHtmlResponse
import group.flowbird.mpp.model.card.EagleRequestBody
import group.flowbird.mpp.model.card.EagleSessionRequestBody
import group.flowbird.mpp.model.card.EagleTokenRequest
import group.flowbird.mpp.model.card.EagleTokenResponse
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.directDebit.IBanRedirect
import group.flowbird.mpp.model.directDebit.LegalEntity
import group.flowbird.mpp.model.epurse.CreateOrderTopUpReqModel
import group.flowbird.mpp.model.epurse.EPurseOperationModel
import group.flowbird.mpp.model.epurse.EPurseOperationType
import group.flowbird.mpp.model.epurse.PatchReqModel
import group.flowbird.mpp.model.ev.EvOrderDataRequest
import group.flowbird.mpp.model.fps.FinesOrderRequestData
import group.flowbird.mpp.model.history.model.SearchOderItemJson
import group.flowbird.mpp.model.invoice.InvoiceModel
import group.flowbird.mpp.model.jwt.JwtResponse
import group.flowbird.mpp.model.models.DefaultPaymentMethod
import group.flowbird.mpp.model.models.PatchData
import group.flowbird.mpp.model.models.PayExPaidRespModel
import group.flowbird.mpp.model.models.PayExPaymentReqModel
import group.flowbird.mpp.model.models.PayExPaymentVerifyRespModel
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.model.models.ResetPasswordRespModel
import group.flowbird.mpp.model.offstreet.parkbee.ParkbeeOrderCreate
import group.flowbird.mpp.model.order.Note
import group.flowbird.mpp.model.order.OrderDetails
import group.flowbird.mpp.model.order.OrderExtendModel
import group.flowbird.mpp.model.order.json.FineOrderConfirmation
import group.flowbird.mpp.model.order.json.OrderConfirmationJson
import group.flowbird.mpp.model.order.json.ThirdPartyTokenResponse
import group.flowbird.mpp.model.order.json.VippsResponse
import group.flowbird.mpp.model.pojo.Country
import group.flowbird.mpp.model.pojo.SpacesList
import group.flowbird.mpp.model.pojo.UpdateTransactionSimplePay
import group.flowbird.mpp.model.pojo.arrive.ArriveDataClass
import group.flowbird.mpp.model.pojo.bookmarks.Bookmark
import group.flowbird.mpp.model.pojo.bookmarks.CreateBookmarkRequest
import group.flowbird.mpp.model.pojo.events.Event
import group.flowbird.mpp.model.pojo.events.Venue
import group.flowbird.mpp.model.pojo.map.LinesRequest
import group.flowbird.mpp.model.pojo.map.LinesResult
import group.flowbird.mpp.model.pojo.map.PosOccupancy
import group.flowbird.mpp.model.pojo.map.PosesAndGroupsResult
import group.flowbird.mpp.model.pojo.map.ZoneOccupancy
import group.flowbird.mpp.model.pojo.map.pos.Pos
import group.flowbird.mpp.model.pojo.parking.AutoRenewUpdateOrder
import group.flowbird.mpp.model.pojo.payment.PaymentServiceProvider
import group.flowbird.mpp.model.pojo.payment.SimpleWallet
import group.flowbird.mpp.model.pojo.payment.billing.BillingAccount
import group.flowbird.mpp.model.pojo.payment.simplePay.SimplePayTransaction
import group.flowbird.mpp.model.pojo.payment.thirdParty.VerifyThirdPartyPaymentData
import group.flowbird.mpp.model.pojo.searchFields.ParkFacility
import group.flowbird.mpp.model.pojo.searchFields.SearchFields
import group.flowbird.mpp.model.pojo.trademark.Trademark
import group.flowbird.mpp.model.pojo.vehicle.IdentifiedVehicle
import group.flowbird.mpp.model.pojo.vehicle.NotIdentifiedVehicle
import group.flowbird.mpp.model.pojo.vehicle.OrderVehicleObj
import group.flowbird.mpp.model.pojo.vehicle.VehicleLookupModel
import group.flowbird.mpp.model.pojo.webAuth.WebAuth
import group.flowbird.mpp.model.productOrder.ArticlesProductOrder
import group.flowbird.mpp.model.productOrder.Cart
import group.flowbird.mpp.model.productOrder.EligibilityLimitResp
import group.flowbird.mpp.model.productOrder.OrderCartCreateBody
import group.flowbird.mpp.model.productOrder.ProductOrderModel
import group.flowbird.mpp.model.rateplan.PostCodeResponse
import group.flowbird.mpp.model.rateplan.RatePlanModel
import group.flowbird.mpp.model.rateplan.SubscriptionRatePlanRequest
import group.flowbird.mpp.model.rateplan.SubscriptionRatePlanResponse
import group.flowbird.mpp.parking.data.dataSource.remote.allOptions.ParkingOptionsRemote
import group.flowbird.mpp.parking.data.dataSource.remote.tariff.TariffRemote
import group.flowbird.mpp.payment.thirdParties.swish.SwishPaymentResponse
import group.flowbird.mpp.payment.thirdParties.swish.TransactionStatus

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Silences the IDE's unused-declaration inspection for the interface's members; it has no effect
 * on the requests Retrofit builds.
 */
@Suppress("unused")
interface RestApi {

    companion object {
        const val REQUEST_JSON = "Content-Type: application/json"
        const val RESPONSE_JSON = "Accept: application/json"
        const val RESPONSE_XML = "Accept: application/xml"
        /**
         * Header name used to build static Authorization lines. Some methods send "Authorization:
         * Basic" with nothing after the scheme, and others send the encoded constant below.
         */
        const val AUTHORIZATION_HEADER_FIRST_PART = "Authorization"
        /**
         * Header name only: getPspDetails and getPaymentServiceProvider fill its value from a
         * parameter on each call.
         */
        const val HEADER_COUNTRY = "X-MPP-Country"
        /**
         * Names of the headers that carry old and new passwords. updatePassword,
         * createEmailCustomer and the reset calls send passwords here rather than in a body or
         * form field.
         */
        const val HEADER_JWT_OLD_PASSWORD = "X-MPP-Old-Password"
        const val HEADER_JWT_NEW_PASSWORD = "X-MPP-New-Password"

        const val DEFAULT_CREDENTIALS_ENCODED = "YW0zar8tTPhfGCDjUF1x"
        /**
         * Interpolated into every tm/ path at compile time, so changing it moves all those
         * endpoints at once.
         */
        const val trademark = "td.gov.hk"
    }

    /**
     * The Authorization value comes from the caller and is sent unchanged. The literal * segment
     * takes the place of a customer id, leaving the server to find the customer from the header. A
     * Call runs only when executed or enqueued, and only once.
     */
    @GET("tm/$trademark/customer/v2/*/")
    @Headers(RESPONSE_JSON)
    fun login(@Header("Authorization") basicAuthHeader: String): Call<CustomerModel>

    /**
     * Returning Response means every HTTP status comes back as a value rather than an exception,
     * so callers must check isSuccessful and errorBody. The customer is named by the access-token
     * header under the same * path as login.
     */
    @GET("tm/$trademark/customer/v2/*/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: Basic")
    suspend fun googleLogin(@Header("X-MPP-Google-AccessToken") googleHeader: String): Response<CustomerModel>

    /**
     * A PUT to the customer collection with a JSON CustomerModel. createFacebookCustomer,
     * createEmailCustomer and createTravelCardCustomer hit the same URL and differ only in their
     * headers and query.
     */
    @PUT("tm/$trademark/customer/v2/")
    @Headers(REQUEST_JSON, RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun createGoogleCustomer(
        @Header("X-MPP-Google-AccessToken") googleAccessToken: String,
        @Body body: CustomerModel
    ): Response<CustomerModel>

    /**
     * Retrofit accepts only Void or Unit as the result of a HEAD method, so the status code and
     * headers are the whole answer here and body() is always null.
     */
    @HEAD("tm/$trademark/customer/v2/")
    @Headers(RESPONSE_XML, "$AUTHORIZATION_HEADER_FIRST_PART: Basic")
    suspend fun headGoogleCustomer(@Header("X-MPP-Google-AccessToken") googleAccessToken: String): Response<Void>

    /**
     * Same request as googleLogin except for the name of the token header.
     */
    @GET("tm/$trademark/customer/v2/*/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: Basic")
    suspend fun facebookLogin(@Header("X-MPP-Facebook-AccessToken") facebookAccessToken: String): Response<CustomerModel>

    /**
     * Same request as headGoogleCustomer with the other token header.
     */
    @HEAD("tm/$trademark/customer/v2/")
    @Headers(RESPONSE_XML, "$AUTHORIZATION_HEADER_FIRST_PART: Basic")
    suspend fun headFacebookCustomer(@Header("X-MPP-Facebook-AccessToken") facebookAccessToken: String): Response<Void>

    /**
     * The fixed credentials and the access-token header are both sent, with the new customer in
     * the JSON body.
     */
    @PUT("tm/$trademark/customer/v2/")
    @Headers(REQUEST_JSON, RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun createFacebookCustomer(
        @Header("X-MPP-Facebook-AccessToken") facebookAccessToken: String,
        @Body body: CustomerModel
    ): Response<CustomerModel>

    /**
     * The vehicle goes out without an id and comes back as IdentifiedVehicle. Its id is the Int
     * that updateVehicle and the delete calls put into {vehicleId}.
     */
    @POST("tm/$trademark/customer/v2/{userId}/vehicle/")
    @Headers(RESPONSE_JSON, REQUEST_JSON)
    suspend fun createVehicle(
        @Path("userId") userId: String,
        @Body vehicle: NotIdentifiedVehicle
    ): Response<IdentifiedVehicle>

    /**
     * The body is a whole IdentifiedVehicle, unlike the PATCH endpoints below, which take lists of
     * patch entries.
     */
    @PUT("tm/$trademark/customer/v2/{userId}/vehicle/{vehicleId}/")
    @Headers(RESPONSE_JSON, REQUEST_JSON)
    suspend fun updateVehicle(
        @Path("userId") userId: String,
        @Path("vehicleId") vehicleId: Int,
        @Body vehicle: IdentifiedVehicle
    ): Response<IdentifiedVehicle>

    /**
     * A Unit body type makes Retrofit's built-in converter discard the response body.
     * deleteVehicle sends the same DELETE as a Call.
     */
    @DELETE("tm/$trademark/customer/v2/{userId}/vehicle/{vehicleId}/")
    @Headers(RESPONSE_XML)
    suspend fun deleteVehicleSuspend(
        @Path("userId") userId: String,
        @Path("vehicleId") vehicleId: Int
    ): Response<Unit>

    /**
     * A Call can be executed or enqueued once; clone() gives a fresh Call with the same request
     * for a retry.
     */
    @DELETE("tm/$trademark/customer/v2/{userId}/vehicle/{vehicleId}/")
    @Headers(RESPONSE_XML)
    fun deleteVehicle(
        @Path("userId") userId: String,
        @Path("vehicleId") vehicleId: Int
    ): Call<Void>

    @GET("tm/$trademark/customer/v2/{userId}/vehicle/")
    @Headers(RESPONSE_JSON)
    suspend fun getVehicles(
        @Path("userId") userId: String,
        @Query("keyword") query: String?,
        @Query("page") page: Int,
        @Query("count") count: Int
    ): Response<List<IdentifiedVehicle>>

    /**
     * plate and country-plate are always sent; category is left out of the URL when null.
     */
    @GET("tm/$trademark/customer/v2/{userId}/vehicle/search/")
    @Headers(RESPONSE_JSON)
    suspend fun checkDuplicateVehicle(
        @Path("userId") userId: String,
        @Query("plate") plate: String,
        @Query("country-plate") countryPlate: String,
        @Query("category") category: String?
    ): Response<List<IdentifiedVehicle>>

    /**
     * The body is the list of vehicle ids in the new order, serialized by the request converter,
     * for example [12, 7, 30]. No REQUEST_JSON line is listed, so the converter's media type sets
     * Content-Type.
     */
    @PUT("tm/$trademark/customer/v2/{customerId}/vehicle/sort/")
    @Headers(RESPONSE_JSON)
    suspend fun putReorderedVehicleList(
        @Path("customerId") customerId: String,
        @Body reorderedVehicleList: List<Int>
    ): Response<Unit>

    /**
     * Posts the whole vehicle to the default/ sub-resource and gets an IdentifiedVehicle back.
     */
    @POST("tm/$trademark/customer/v2/{userId}/vehicle/default/")
    @Headers(REQUEST_JSON, RESPONSE_JSON)
    suspend fun updateDefaultVehicle(
        @Path("userId") userId: String,
        @Body vehicle: IdentifiedVehicle
    ): Response<IdentifiedVehicle>

    /**
     * No static Authorization line is declared here, unlike checkAvailableCustomerSuspend, which
     * sends the fixed credentials. Because encoded = false, Retrofit percent-encodes the login
     * itself.
     */
    @HEAD("tm/$trademark/customer/v2/*/")
    @Headers(RESPONSE_JSON)
    suspend fun checkAvailableCustomerForLoggedUser(@Query(value = "identifier", encoded = false) login: String): Response<Void>

    /**
     * Same * path as login, but the customer is chosen by the identifier query, and this method
     * declares no Authorization header.
     */
    @GET("tm/$trademark/customer/v2/*/")
    @Headers(RESPONSE_JSON)
    suspend fun getCustomer(@Query(value = "identifier", encoded = false) login: String): Response<CustomerModel>

    /**
     * withAccountCompletion=yes is written into the relative URL, so it goes out on every call.
     * Retrofit allows a static query there only while it has no {} placeholders.
     */
    @GET("tm/$trademark/customer/v2/{userId}/?withAccountCompletion=yes")
    @Headers(RESPONSE_JSON)
    suspend fun getAccountSetupSteps(@Path("userId") userId: String): Response<CustomerModel>

    /**
     * Response<Void> leaves body() null, so success can only be read from the status code.
     */
    @DELETE("tm/$trademark/customer/v2/{userId}/")
    @Headers(RESPONSE_JSON)
    suspend fun deleteAccount(@Path("userId") userId: String): Response<Void>

    /**
     * Same request as deleteAccount, as a Call for callers that enqueue it.
     */
    @DELETE("tm/$trademark/customer/v2/{userId}/")
    @Headers(RESPONSE_JSON)
    fun deleteAccountCall(@Path("userId") userId: String): Call<Void?>

    /**
     * A HEAD lookup by identifier under the fixed credentials. The Void result means availability
     * shows only in the status code.
     */
    @HEAD("tm/$trademark/customer/v2/*/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun checkAvailableCustomerSuspend(@Query(value = "identifier", encoded = false) login: String): Response<Void>

    @POST("tm/$trademark/customer/v2/*/verification/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    @FormUrlEncoded
    suspend fun checkVerificationCode(
        @Field("identifier") identifier: String,
        @Field("code") code: String
    ): Response<Void>

    @PUT("tm/$trademark/customer/v2/")
    @Headers(REQUEST_JSON, RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun createEmailCustomer(@Body body: CustomerModel, @Header(HEADER_JWT_NEW_PASSWORD) password: String?): Response<CustomerModel>

    /**
     * This path has no tm/ prefix, so it resolves under the base URL outside the trademark tree.
     * rt goes out as the decimal Long, and multiple-languages=true is fixed in the URL.
     */
    @GET("translate/countries?multiple-languages=true")
    @Headers(RESPONSE_JSON)
    suspend fun getCountries(
            @Query("country") country: String,
            @Query("rt") timestamp: Long,
            @Query("brand") brand: String
    ): Response<MutableList<Country>>

    /**
     * Same PUT as the other customer creations, plus the parent query and the optional
     * new-password header.
     */
    @Headers(REQUEST_JSON, RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    @PUT("tm/$trademark/customer/v2/")
    suspend fun createTravelCardCustomer(
        @Query("parent") parent: String,
        @Body body: CustomerModel,
        @Header(HEADER_JWT_NEW_PASSWORD) password: String?
    ): Response<CustomerModel>

    @GET("tm/$trademark/customer/v2/travelcard/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun validateTravelCard(
            @Query("number") travelCardNumber: String,
            @Query("plate") plate: String
    ): Response<ResponseBody>

    /**
     * The id fills a single path segment; Retrofit percent-encodes characters such as / in it.
     */
    @GET("tm/$trademark/legalEntity/v1/{legalEntityId}/")
    @Headers(RESPONSE_JSON)
    suspend fun getLegalEntity(@Path("legalEntityId") legalEntityId: String): Response<LegalEntity>

    /**
     * The patch list goes out as JSON and the result is Void, so the updated customer is not
     * returned, unlike patchCustomerSuspend.
     */
    @PATCH("tm/$trademark/customer/v2/{customerId}/")
    @Headers(RESPONSE_JSON)
    suspend fun setDefaultParkFacilityId(
        @Path("customerId") customerId: String,
        @Body body: List<PatchData>): Response<Void>

    /**
     * The action is fixed in the URL and the amount goes as a form field; decreaseBy = 1 posts
     * quantity=1.
     */
    @FormUrlEncoded
    @POST("tm/$trademark/customer/v2/{customerId}/?action=removeOngoingParkingSessionLimit")
    @Headers(RESPONSE_JSON)
    suspend fun decreaseParkingEligibility(
        @Path("customerId") customerId: String,
        @Field("quantity") decreaseBy: Int
    ): Response<EligibilityLimitResp>

    /**
     * Returns the list itself rather than a Response. A non-2xx status throws
     * retrofit2.HttpException, and a null body fails because the declared type is non-null.
     */
    @GET("tm/$trademark/customer/v2/{customerId}/bookmark/")
    @Headers(RESPONSE_JSON)
    suspend fun getBookmarks(@Path("customerId") customerId: String): MutableList<Bookmark>

    /**
     * The Observable needs an RxJava call adapter factory on the Retrofit instance. Nothing is
     * sent until something subscribes, and each new subscription sends the POST again.
     */
    @POST("tm/$trademark/customer/v2/{customerId}/bookmark/")
    @Headers(RESPONSE_JSON)
    fun putBookmark(
            @Path("customerId") customerId: String,
            @Body request: CreateBookmarkRequest
    ): Observable<Bookmark>

    /**
     * Same POST as putBookmark, returned as a Response for coroutine callers.
     */
    @POST("tm/$trademark/customer/v2/{customerId}/bookmark/")
    @Headers(RESPONSE_JSON)
    suspend fun putBookmarkSuspend(
            @Path("customerId") customerId: String,
            @Body request: CreateBookmarkRequest
    ): Response<Bookmark>

    @POST("tm/$trademark/customer/v2/{userId}/bookmark/{bookmarkId}/order/")
    @Headers(RESPONSE_JSON)
    suspend fun orderCreateBookmarkWithNewVehicle(
            @Path("userId") userId: String,
            @Path("bookmarkId") bookmarkId: String,
            @Body vehicle: OrderVehicleObj?
    ): Response<OrderConfirmationJson>

    /**
     * Same URL as orderCreateBookmarkWithNewVehicle, but with no body; the force flag goes in the
     * query instead.
     */
    @POST("tm/$trademark/customer/v2/{userId}/bookmark/{bookmarkId}/order/")
    @Headers(RESPONSE_JSON)
    suspend fun orderCreateBookmark(
            @Path("userId") userId: String,
            @Path("bookmarkId") bookmarkId: String,
            @Query("force") force: String
    ): Response<OrderConfirmationJson>

    /**
     * Declared as Any, so the request converter receives Object as the type. How it serializes the
     * runtime value decides the JSON that is sent.
     */
    @PATCH("tm/$trademark/customer/v2/{customerId}/bookmark/{bookmarkId}/")
    @Headers(RESPONSE_JSON)
    suspend fun updateBookmark(
            @Path("customerId") customerId: String,
            @Path("bookmarkId") bookmarkId: String,
            @Body patchBody: Any
    ): Response<Bookmark>

    /**
     * Unit makes Retrofit discard any response body; only the status matters.
     */
    @DELETE("tm/$trademark/customer/v2/{customerId}/bookmark/{bookmarkId}/")
    @Headers(RESPONSE_JSON)
    suspend fun deleteBookmark(
            @Path("customerId") customerId: String,
            @Path("bookmarkId") bookmarkId: String
    ): Response<Unit>

    /**
     * The leading / resolves the path from the host root and drops any path the base URL has. For
     * example, with a base URL ending in /api/, tm/x becomes /api/tm/x but /tm/x stays /tm/x. The
     * optional filters default to null and are then left out.
     */
    @GET("/tm/$trademark/paymentAccount/v1/")
    @Headers(RESPONSE_JSON)
    suspend fun getPaymentMethodsSuspend(
            @Query("customerId") customerId: String,
            @Query("recipient") recipient: String? = null,
            @Query("class") cls: String? = null,
            @Query("withNotValid") withNotValid: Boolean? = null): Response<MutableList<PaymentMethodModel>>

    /**
     * Every key and value in params must be non-null, because Retrofit throws
     * IllegalArgumentException for a null QueryMap entry.
     */
    @GET("/tm/$trademark/paymentAccount/v1/{uid}/")
    @Headers(RESPONSE_JSON)
    suspend fun getPaymentMethod(@Path("uid") uid: String, @QueryMap params: Map<String, String>): Response<PaymentMethodModel>

    /**
     * Host-root path, like the other paymentAccount calls that begin with /.
     */
    @POST("/tm/$trademark/paymentAccount/v1/")
    @Headers(REQUEST_JSON, RESPONSE_JSON)
    suspend fun createPaymentAccount(@Body data: PaymentMethodModel): Response<PaymentMethodModel>

    /**
     * Relative path, so unlike the /tm/... payment calls it keeps the base URL's own path. It hits
     * the same endpoint as performIBAN but decodes the answer as PaymentMethodModel.
     */
    @Headers(RESPONSE_JSON)
    @POST("tm/$trademark/paymentAccount/v1/createWithValidation/")
    suspend fun createPaymentWithValidation(@Body data: PaymentMethodModel): Response<PaymentMethodModel>

    /**
     * Same POST as createPaymentWithValidation; only the response model differs, so the caller
     * picks which shape to parse.
     */
    @Headers(RESPONSE_JSON)
    @POST("tm/$trademark/paymentAccount/v1/createWithValidation/")
    suspend fun performIBAN(@Body verifyBody: PaymentMethodModel): Response<IBanRedirect>

    /**
     * Takes a list of PatchReqModel entries and gets back the updated PaymentMethodModel.
     */
    @PATCH("/tm/$trademark/paymentAccount/v1/{uid}/")
    @Headers(REQUEST_JSON, RESPONSE_JSON)
    suspend fun updatePayment(@Path("uid") uid: String, @Body data: MutableList<PatchReqModel>): Response<PaymentMethodModel>

    /**
     * force and isRegistrationRefund are non-null Booleans, so both always go out as true or
     * false.
     */
    @DELETE("/tm/$trademark/paymentAccount/v1/{uid}/")
    @Headers(REQUEST_JSON, RESPONSE_JSON)
    suspend fun deletePaymentAccount(
            @Path("uid") uid: String,
            @Query("force") force: Boolean,
            @Query("isRegistrationRefund") isRegistrationRefund: Boolean
    ): Response<Void>

    /**
     * Returns Void, so the patched customer is not read back; patchCustomerSuspend sends the same
     * request and parses CustomerModel.
     */
    @PATCH("tm/$trademark/customer/v2/{login}/")
    @Headers(REQUEST_JSON, RESPONSE_JSON)
    suspend fun patchCustomer(@Path("login") login: String, @Body body: MutableList<PatchReqModel>): Response<Void>

    /**
     * Identical request to patchCustomer with the list body; only the response type differs.
     */
    @PATCH("tm/$trademark/customer/v2/{login}/")
    @Headers(REQUEST_JSON, RESPONSE_JSON)
    suspend fun patchCustomerSuspend(
            @Path("login") login: String,
            @Body body: MutableList<PatchReqModel>
    ): Response<CustomerModel>

    @PATCH("tm/$trademark/customer/v2/{login}/")
    @Headers(REQUEST_JSON, RESPONSE_JSON)
    @PlainTextRequest
    suspend fun patchCustomer(@Path("login") login: String, @Body body: String): Response<CustomerModel>

    /**
     * Call form of the String-body PATCH; the Void result ignores the returned customer.
     */
    @PATCH("tm/$trademark/customer/v2/{login}/")
    @Headers(REQUEST_JSON, RESPONSE_JSON)
    @PlainTextRequest
    fun patchCustomerCall(@Path("login") login: String, @Body body: String): Call<Void>

    /**
     * Patches a billing account by id and returns the updated BillingAccount.
     */
    @PATCH("tm/$trademark/billing/account/v1/{billingAccountId}/")
    @Headers(RESPONSE_JSON)
    suspend fun patchBillingAccount(
            @Path("billingAccountId") billingAccountId: String,
            @Body body: MutableList<PatchReqModel>
    ): Response<BillingAccount>

    /**
     * A search endpoint, so it answers with a list even for a single customerId.
     */
    @GET("tm/$trademark/search/billing/account/")
    @Headers(RESPONSE_JSON)
    suspend fun getBillingAccount(@Query("customerId") customerId: String): Response<List<BillingAccount>>

    /**
     * Same PUT as the other customer creations, but with no fixed credentials header, and the
     * response body is read as String.
     */
    @PUT("tm/$trademark/customer/v2/")
    @Headers(REQUEST_JSON, RESPONSE_JSON)
    suspend fun createQuotationCustomer(@Body body: CustomerModel): Response<String>

    /**
     * language is left out when null; type and identifier are always sent.
     */
    @GET("tm/$trademark/customer/v2/*/verification/code/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun sendVerificationCode(
        @Query("type") type: String,
        @Query("identifier") identifier: String,
        @Query("language") language: String?
    ): Response<Void>

    /**
     * Names the customer in the path instead of *, and takes no language parameter.
     */
    @GET("tm/$trademark/customer/v2/{userId}/verification/code/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun sendVerificationCodeWithUserId(
        @Path("userId") userId: String,
        @Query("type") type: String,
        @Query("identifier") identifier: String
    ): Response<Void>

    /**
     * Call variant of sendVerificationCodeWithUserId with the same request.
     */
    @GET("tm/$trademark/customer/v2/{userId}/verification/code/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    fun sendVerificationCodeWithUserIdCall(
        @Path("userId") userId: String,
        @Query("type") type: String,
        @Query("identifier") identifier: String
    ): Call<Void?>

    /**
     * Posts code and identifier as form fields under the fixed credentials. The Void result means
     * success shows only in the status.
     */
    @POST("tm/$trademark/customer/v2/{userId}/verification/")
    @Headers(RESPONSE_XML, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    @FormUrlEncoded
    suspend fun verifyCodeWithUserId(
        @Path("userId") userId: String,
        @Field("code") code: String,
        @Field("identifier") identifier: String
    ): Response<Void>

    /**
     * Each token header is dropped when its argument is null, so a caller with neither token sends
     * only the path and body.
     */
    @PUT("tm/$trademark/customer/v2/{login}/")
    @Headers(REQUEST_JSON, RESPONSE_JSON)
    suspend fun updateCustomer(
        @Header("X-MPP-Facebook-AccessToken") facebookAccessToken: String?,
        @Header("X-MPP-Google-AccessToken") googleAccessToken: String?,
        @Path("login") login: String,
        @Body body: CustomerModel
    ): Response<CustomerModel>

    /**
     * Void result: the server's answer about the plate is carried only by the status code. region
     * is left out when null.
     */
    @GET("tm/$trademark/suspiciousKeyword/v1/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun checkLicensePlate(
        @Query("type") type: String,
        @Query("value") plate: String,
        @Query("country") country: String,
        @Query("region") region: String?
    ): Response<Void>

    /**
     * Identifier-only reset request under the fixed credentials; nothing is returned in the body.
     */
    @GET("tm/$trademark/customer/v2/*/password/reset/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun sendResetPasswordForResetPassword(@Query("identifier") identifier: String): Response<Void>

    /**
     * The token goes in the form body and the new password in its header. Kotlin allows the
     * trailing comma after the last parameter.
     */
    @FormUrlEncoded
    @POST("tm/$trademark/customer/v2/*/password/reset/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun resetNewPassword(
        @Field("token") token: String,
        @Header(HEADER_JWT_NEW_PASSWORD) newPassword: String,
    ): Response<Void>

    /**
     * Same reset POST, authorised by identifier and code instead of a token.
     */
    @FormUrlEncoded
    @POST("tm/$trademark/customer/v2/*/password/reset/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun resetNewPasswordWithCode(
        @Field("identifier") identifier: String,
        @Field("code") code: String,
        @Header(HEADER_JWT_NEW_PASSWORD) newPassword: String,
    ): Response<Void>

    @FormUrlEncoded
    @POST("tm/$trademark/customer/v2/*/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun resetPassword(
        @Field("identifier") identifier: String,
        @Field("action") action: String,
        @Query("language") language: String?
    ): Response<ResetPasswordRespModel>

    /**
     * A null oldPassword drops the old-password header, while the new password is always sent.
     */
    @FormUrlEncoded
    @POST("tm/$trademark/customer/v2/{userId}/")
    @Headers(RESPONSE_JSON)
    suspend fun updatePassword(
        @Path("userId") userId: String,
        @Field("action") action: String,
        @Header(HEADER_JWT_OLD_PASSWORD) oldPassword: String?,
        @Header(HEADER_JWT_NEW_PASSWORD) newPassword: String
    ): Response<CustomerModel>

    /**
     * All filters come from the map, with no paging arguments. Each entry becomes one key=value
     * pair in the query.
     */
    @GET("tm/$trademark/search/order/")
    @Headers(RESPONSE_JSON)
    suspend fun getAllOrders(@QueryMap(encoded = false) searchOptions: MutableMap<String, String>): Response<List<SearchOderItemJson>>

    /**
     * Arguments are appended in declaration order. For example, page 0, count 10 and map {a=b}
     * give ?page=0&count=10&a=b, and a map key of page would be sent a second time.
     */
    @GET("tm/$trademark/search/order/")
    @Headers(RESPONSE_JSON)
    suspend fun searchOrders(
            @Query("page") page: Int,
            @Query("count") count: Int,
            @QueryMap(encoded = false) searchOptions: MutableMap<String, String>
    ): Response<List<SearchOderItemJson>>

    /**
     * pageIndex and pageSize go out under the names page and count.
     */
    @GET("tm/$trademark/billing/invoice/v1/")
    @Headers(RESPONSE_JSON)
    suspend fun getInvoiceList(
        @Query("page") pageIndex: Int,
        @Query("count") pageSize: Int
    ): Response<MutableList<InvoiceModel>>

    /**
     * Paged like getInvoiceList, with extra filters from the map appended after count.
     */
    @GET("tm/$trademark/search/billing/invoice/")
    @Headers(RESPONSE_JSON)
    suspend fun searchInvoices(
            @Query("page") pageIndex: Int,
            @Query("count") pageSize: Int,
            @QueryMap(encoded = false) searchOptions: MutableMap<String, String>
    ): Response<List<InvoiceModel>>

    /**
     * Returns the map-package ParkFacility, written out in full because the imported ParkFacility
     * is the searchFields one that getParkFacility returns.
     */
    @GET("tm/$trademark/search/parkFacility/")
    @Headers(RESPONSE_JSON)
    suspend fun searchParkFacilities(
            @Query("withEventReservationActive") withEventReservationActive: Boolean?
    ): Response<List<group.flowbird.mpp.model.pojo.map.ParkFacility>>

    /**
     * Same URL as searchParkFacilities, filtered by a different flag and parsed into the other
     * ParkFacility type.
     */
    @GET("tm/$trademark/search/parkFacility/")
    @Headers(RESPONSE_JSON)
    suspend fun getParkFacility(
            @Query("withFpsPaymentActive") withFPSPaymentActive: Boolean
    ): Response<List<ParkFacility>>

    /**
     * Each null argument is left out of the query, so a call with only posNumber set sends just
     * that one filter.
     */
    @GET("tm/$trademark/search/pos/grouping/")
    @Headers(RESPONSE_JSON)
    suspend fun getPndGroupsAndPoses(
            @Query("distance") distance: Double?,
            @Query("latitude") latitude: Double?,
            @Query("longitude") longitude: Double?,
            @Query("parkCode") parkCode: Int?,
            @Query("language") language: String?,
            @Query("posNumber") posNumber: String?
    ): Response<PosesAndGroupsResult>

    /**
     * Location filters are optional; each null value is omitted from the query.
     */
    @GET("tm/$trademark/search/pos/")
    @Headers(RESPONSE_JSON)
    suspend fun getPndPoses(
            @Query("distance") distance: Double?,
            @Query("latitude") latitude: Double?,
            @Query("longitude") longitude: Double?,
            @Query("language") language: String?
    ): Response<MutableList<Pos>>

    /**
     * The Kotlin parameter zoneId is sent under the query name posNumber.
     */
    @GET("tm/$trademark/search/pos/")
    @Headers(RESPONSE_JSON)
    suspend fun getPosesByClass(
            @Query("posNumber") zoneId: Int?,
            @Query("parkCode") parkCode: Int?,
            @Query("class") className: String?,
            @Query("language") language: String?
    ): Response<List<Pos>>

    /**
     * Both path values are percent-encoded into single segments. noParkingRightsCheck is non-null
     * and always sent, while each null optional filter is dropped.
     */
    @GET("tm/$trademark/parkFacility/v1/{parkFacilityId}/PoS/v1/{pndNumber}/all_options/")
    @Headers(REQUEST_JSON, RESPONSE_JSON)
    suspend fun getParkingOptions(
            @Path("parkFacilityId") parkFacilityId: String,
            @Path("pndNumber") pndNumber: String,
            @Query("language") language: String,
            @Query("plate") plate: String?,
            @Query("category") vehicleCategory: String?,
            @Query("startTime") startTime: String?,
            @Query("space") space: String?,
            @Query("noParkingRightsCheck") noParkingRightsCheck: Boolean
    ): Response<ParkingOptionsRemote>

    /**
     * Both queries are required and always sent.
     */
    @GET("tm/$trademark/search/pos/")
    @Headers(RESPONSE_JSON)
    suspend fun getPosesByCountry(
            @Query("posNumber") posNumber: String,
            @Query("country") country: String
    ): Response<List<Pos>>

    /**
     * country is required; a null postCode or streetNumber is left out.
     */
    @GET("tm/$trademark/customer/v2/*/address/")
    @Headers(RESPONSE_JSON)
    suspend fun getPostCode(
            @Query("country") country: String,
            @Query("postCode") zipCode: String?,
            @Query("streetNumber") streetNumber: String?
    ): Response<PostCodeResponse>

    @GET("tm/$trademark/parkFacility/v1/{parkFacility_id}/PoS/v1/{pnd_number}/tariff_steps/")
    @Headers(RESPONSE_JSON)
    suspend fun getTariffSteps(
            @Path("parkFacility_id") parkFacilityId: String,
            @Path("pnd_number") pndNumber: String,
            @Query("user_type") user_type: String,
            @Query("plate") plate: String?,
            @Query("startTime") startTime: String?
    ): Response<TariffRemote>

    /**
     * Same URL as getTariffSteps. Every extra query value is a non-null String, so all of them are
     * always sent.
     */
    @GET("tm/$trademark/parkFacility/v1/{parkFacility_id}/PoS/v1/{pnd_number}/tariff_steps/")
    @Headers(RESPONSE_JSON)
    suspend fun getTariffsExtended(
            @Path("parkFacility_id") parkFacilityId: String,
            @Path("pnd_number") pndNumber: String,
            @Query("user_type") userType: String,
            @Query("plate") plate: String,
            @Query("startTime") startTime: String,
            @Query("initialDuration") initialDuration: String,
            @Query("initialParkingAmount") initialAmount: String,
            @Query("orderId") orderId: String,
            @Query("initialFreetime") initialFreeTime: String,

    ): Response<TariffRemote>

    /**
     * Looks up the space list for one park facility and PoS pair.
     */
    @GET("tm/$trademark/parkFacility/v1/{parkFacility_id}/PoS/v1/{pnd_number}/spaces/")
    @Headers(RESPONSE_JSON)
    suspend fun getSpaceNumbers(@Path("parkFacility_id") parkFacilityId: String, @Path("pnd_number") pndNumber: String): Response<SpacesList>

    /**
     * Sent with the fixed credentials rather than a user session header.
     */
    @GET("tm/$trademark/parkFacility/v1/{parkFacilityId}/PoS/v1/{pndNumber}/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun getPosByNumber(
            @Path("parkFacilityId") parkFacilityId: String,
            @Path("pndNumber") pndNumber: String
    ): Response<Pos>

    @GET
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun getPosByUrl(@Url posUrl: String): Response<Pos>

    /**
     * The params map must hold non-null keys and values. parkFacilityIds is added after the map
     * entries.
     */
    @GET("/tm/$trademark/occupancy/zone/")
    @Headers(RESPONSE_JSON)
    suspend fun getZoneOccupancy(@QueryMap params: Map<String, String>, @Query("parkFacilityIds") parkFacilityId: String): Response<ArrayList<ZoneOccupancy>>

    /**
     * Same query shape as getZoneOccupancy, but per PoS.
     */
    @GET("/tm/$trademark/occupancy/pos/")
    @Headers(RESPONSE_JSON)
    suspend fun getPosOccupancy(@QueryMap params: Map<String, String>, @Query("parkFacilityIds") parkFacilityId: String): Response<ArrayList<PosOccupancy>>

    /**
     * resourceName is sent under the query name customer.
     */
    @GET("tm/$trademark/search/order/fields/")
    @Headers(RESPONSE_JSON)
    suspend fun getTicketSearchFields(
            @Query("customer") resourceName: String,
            @Query("fields") fields: String
    ): Response<SearchFields>

    /**
     * Language-specific catalog from the billing tree.
     */
    @Headers(RESPONSE_JSON)
    @GET("tm/$trademark/billing/catalog/v1/")
    suspend fun getProductOrderList(@Query("language") language: String): Response<ArticlesProductOrder>

    @Headers(RESPONSE_JSON)
    @POST("tm/$trademark/customer/v2/{customerId}/cart/v1/")
    suspend fun createEmptyCart(@Path("customerId") customerId: String): Response<Cart>

    /**
     * Lists the customer's carts; the result is mutable so callers can edit it in place.
     */
    @GET("tm/$trademark/customer/v2/{customerId}/cart/v1/")
    @Headers(RESPONSE_JSON)
    suspend fun getCartList(@Path("customerId") customerId: String): Response<MutableList<Cart>>

    /**
     * action is in the query and the product in the JSON body; the updated Cart is returned.
     */
    @POST("tm/$trademark/customer/v2/{customerId}/cart/v1/{cartId}/")
    @Headers(RESPONSE_JSON)
    suspend fun updateCartArticles(
            @Path("customerId") customerId: String,
            @Path("cartId") cartId: String,
            @Body body: ProductOrderModel,
            @Query("action") action: String
    ): Response<Cart>

    /**
     * Creates the order from the cart body under order/v1, with the action in the query.
     */
    @Headers(RESPONSE_JSON)
    @POST("tm/$trademark/order/v1/")
    suspend fun createOrderCart(
            @Body body: OrderCartCreateBody,
            @Query("action") action: String): Response<OrderConfirmationJson>

    /**
     * A v1 confirm with the action fixed in the URL and the billing account as a form field.
     */
    @FormUrlEncoded
    @POST("tm/$trademark/order/v1/{order_id}/?action=confirm")
    @Headers(RESPONSE_JSON)
    suspend fun confirmOrderCart(
            @Path("order_id") orderId: String,
            @Field("billingAccountId") billingAccountId: String): Response<OrderConfirmationJson>

    /**
     * orderConfirm and evConfirmOrder send this same v2 confirm request with a JSON
     * OrderConfirmRequest body.
     */
    @POST("tm/$trademark/order/v2/{order_id}/?action=confirm")
    @Headers(RESPONSE_JSON)
    suspend fun confirmOrderForReservation(
            @Path("order_id") order_id: String,
            @Body order: OrderConfirmRequest): Response<OrderConfirmationJson>

    /**
     * Same request as confirmOrderForReservation.
     */
    @POST("tm/$trademark/order/v2/{order_id}/?action=confirm")
    @Headers(RESPONSE_JSON)
    suspend fun orderConfirm(
        @Path("order_id") orderId: String,
        @Body order: OrderConfirmRequest
    ): Response<OrderConfirmationJson>

    /**
     * Same request again; the three names only differ at the call site.
     */
    @POST("tm/$trademark/order/v2/{order_id}/?action=confirm")
    @Headers(RESPONSE_JSON)
    suspend fun evConfirmOrder(
            @Path("order_id") orderId: String,
            @Body body: OrderConfirmRequest
    ): Response<OrderConfirmationJson>

    /**
     * action=terminate is fixed in the URL, and no body is sent.
     */
    @POST("tm/$trademark/order/v2/{orderId}/?action=terminate")
    @Headers(RESPONSE_JSON)
    suspend fun cancelConnectionOngoingSession(@Path("orderId") orderId: String): Response<Void>

    /**
     * force is dropped when null; action is always sent.
     */
    @POST("tm/$trademark/order/v1/")
    @Headers(RESPONSE_JSON)
    suspend fun evOrderCreate(
            @Query("action") action: String,
            @Query("force") force: String?,
            @Body evOrder: EvOrderDataRequest
    ): Response<OrderConfirmationJson>

    /**
     * Stops an order by id with the action fixed in the URL and the order data in the JSON body.
     */
    @POST("tm/$trademark/order/v1/{order_id}/?action=stop")
    @Headers(RESPONSE_JSON)
    suspend fun evStopOrder(
            @Path("order_id") orderId: String,
            @Body evOrder: EvOrderDataRequest
    ): Response<OrderConfirmationJson>

    /**
     * Kotlin fills the default "stop" at the call site, so Retrofit always gets an action value.
     */
    @POST("tm/$trademark/order/v2/{order_id}/")
    @Headers(REQUEST_JSON, RESPONSE_JSON)
    suspend fun initStopOrder(
        @Path("order_id") orderId: String,
        @Query("action") action: String = "stop"
    ): Response<OrderConfirmationJson>

    /**
     * getOrderDetails, getOrderById and getFineResponse fetch this same URL but decode it into
     * different models.
     */
    @GET("tm/$trademark/order/v1/{order_id}/")
    @Headers(RESPONSE_JSON)
    suspend fun getArriveData(@Path("order_id") orderId: String): Response<ArriveDataClass>

    /**
     * Call form: it must be executed or enqueued to fetch the note.
     */
    @GET("tm/$trademark/order/v1/{orderId}/note/")
    @Headers(RESPONSE_JSON)
    fun getNote(@Path("orderId") orderId: String): Call<Note>

    /**
     * The PUT both creates and replaces the note for the order.
     */
    @PUT("tm/$trademark/order/v1/{orderId}/note/")
    @Headers(RESPONSE_JSON)
    fun createOrUpdateNote(
            @Path("orderId") orderId: String,
            @Body body: Note
    ): Call<Note>

    /**
     * Returns Note directly, so a non-2xx status throws HttpException. class defaults to purpose.
     */
    @PUT("tm/$trademark/order/v1/{orderId}/note/")
    @Headers(RESPONSE_JSON)
    suspend fun putNoteCategory(
            @Path("orderId") orderId: String,
            @Body body: Note,
            @Query("class") cls: String = "purpose"
    ): Note

    /**
     * Returns a Call; the Void result carries no body.
     */
    @DELETE("tm/$trademark/order/v1/{orderId}/note/")
    @Headers(RESPONSE_JSON)
    fun deleteNote(@Path("orderId") orderId: String): Call<Void>

    /**
     * Asks for XML, unlike the JSON reads of the same order URL.
     */
    @GET("tm/$trademark/order/v1/{order_id}/")
    @Headers(RESPONSE_XML)
    suspend fun getOrderDetails(
        @Path("order_id") orderId: String,
    ): Response<OrderDetails>

    /**
     * Same order URL read as JSON into OrderConfirmationJson.
     */
    @GET("tm/$trademark/order/v1/{order_id}/")
    @Headers(RESPONSE_JSON)
    suspend fun getOrderById(@Path("order_id") orderId: String): Response<OrderConfirmationJson>

    /**
     * The passbook sub-resource of an order, parsed into GPassData.
     */
    @GET("tm/$trademark/order/v1/{order_id}/passbook/")
    @Headers(RESPONSE_JSON)
    suspend fun getGPassData(@Path("order_id") orderId: String): Response<GPassData>


    @XmlParser
    @Headers(RESPONSE_XML)
    @POST("tm/$trademark/order/v1/{order_id}/")
    suspend fun updateAutoRenew(
        @Path("order_id") orderId: String,
        @Query("action") action: String,
        @Query("order") orderModification: String
    ): Response<AutoRenewUpdateOrder>


    /**
     * frontUrl and backUrl default to null and are then left out. enableAutoRenewal and
     * reminderDelay have no default, so each call must pass them even if only as null. The body is
     * returned unparsed.
     */
    @FormUrlEncoded
    @POST("tm/$trademark/order/v1/{order_id}/?action=confirm")
    @Headers(RESPONSE_XML)
    suspend fun confirmThirdPartyPaymentOrder(
        @Path("order_id") orderId: String,
        @Query("force") force: String?,
        @Field("psp") psp: String,
        @Field("appenv") appEnv: String?,
        @Field("frontUrl") frontUrl: String? = null,
        @Field("backUrl") backUrl: String? = null,
        @Field("enableAutoRenewal") enableAutoRenewal: String?,
        @Field("reminderDelay") reminderDelay: String?
    ): Response<ResponseBody>


    /**
     * force is a form field here, while other confirm calls send it in the query. The literal
     * Accept header equals RESPONSE_JSON.
     */
    @Headers("Accept: application/json")
    @POST("tm/$trademark/order/v2/{order_id}/?action=confirm")
    @FormUrlEncoded
    suspend fun confirmOrder(
        @Path("order_id") orderId: String,
        @Field("billingAccountId") billingAccountId: String? = null,
        @Field("doorId") doorId: String,
        @Field("force") force: String? = null
    ): Response<OrderConfirmationJson>

    /**
     * The enum query value is converted by the registered string converter, falling back to
     * toString(). A null filter is omitted.
     */
    @GET("/tm/$trademark/paymentAccount/v1/{uid}/operation/")
    @Headers(REQUEST_JSON, RESPONSE_JSON)
    suspend fun getOperationList(
            @Path("uid") uid: String,
            @Query("page") pageIndex: Int,
            @Query("count") pageSize: Int,
            @Query("type") filterType: EPurseOperationType? = null
    ): Response<MutableList<EPurseOperationModel>>

    /**
     * Posts doorId as a form field; the Unit result means success shows only in the status.
     */
    @POST("tm/$trademark/order/v1/{order_id}/openDoor/")
    @Headers(RESPONSE_JSON)
    @FormUrlEncoded
    suspend fun openDoor(
            @Path("order_id") orderId: String,
            @Field("doorId") doorId: String
    ): Response<Unit>

    /**
     * Reads the last transaction status of an order.
     */
    @GET("tm/$trademark/order/v1/{order_id}/lastTransactionStatus/")
    @Headers(RESPONSE_JSON)
    suspend fun getTransactionStatus(@Path("order_id") orderId: String): Response<TransactionStatus>

    /**
     * action=modify is fixed in the URL, and the order text goes in the query, percent-encoded by
     * Retrofit.
     */
    @POST("tm/$trademark/order/v1/{orderId}/?action=modify")
    @Headers(RESPONSE_JSON)
    suspend fun updatePlate(
        @Path("orderId") orderId: String,
        @Query("order") order: String,
        @Query("force") force: String
    ): Response<OrderConfirmationJson>

    /**
     * action defaults to extend and goes as a form field next to the order text.
     */
    @FormUrlEncoded
    @POST("tm/$trademark/order/v1/{order_id}/")
    @Headers(RESPONSE_JSON)
    fun initExtendReservation(
        @Path("order_id") order_id: String,
        @Field("order") orderStopXmlSection: String,
        @Field("action") action: String = "extend"
    ): Call<OrderConfirmationJson>

    /**
     * Kotlin overload with a JSON body and action fixed in the URL.
     */
    @POST("tm/$trademark/order/v1/{order_id}/?action=extend")
    @Headers(RESPONSE_JSON)
    suspend fun postOrderExtend(
        @Path("order_id") order_id: String,
        @Body order: OrderExtendModel
    ): Response<OrderConfirmationJson>

    /**
     * The other postOrderExtend, with both action and order in the query string.
     */
    @POST("tm/$trademark/order/v1/{order_id}/")
    @Headers(RESPONSE_JSON)
    suspend fun postOrderExtend(
        @Path("order_id") order_id: String,
        @Query("action") action: String,
        @Query("order") order: String
    ): Response<OrderConfirmationJson>

    /**
     * Creates a subscription from a JSON rate-plan request.
     */
    @POST("tm/$trademark/billing/subscription/v1/")
    @Headers(RESPONSE_JSON)
    suspend fun subscriptionRatePlan(@Body request: SubscriptionRatePlanRequest): Response<SubscriptionRatePlanResponse>

    /**
     * Patches an existing subscription by id and returns it.
     */
    @PATCH("tm/$trademark/billing/subscription/v1/{subscriptionId}/")
    @Headers(RESPONSE_JSON)
    suspend fun patchSubscriptionRatePlan(
            @Path("subscriptionId") subscriptionId: String,
            @Body body: MutableList<PatchReqModel>
    ): Response<SubscriptionRatePlanResponse>

    /**
     * The return type is nullable, so a null body comes back as null rather than an error. A
     * non-2xx status still throws HttpException.
     */
    @FormUrlEncoded
    @POST("tm/$trademark/order/v1/{order_id}/")
    @Headers(RESPONSE_JSON)
    suspend fun initCancelReservation(
        @Path("order_id") orderId: String,
        @Field("order") orderStopXmlSection: String,
        @Field("action") action: String = "cancel"
    ): OrderConfirmationJson?

    @FormUrlEncoded
    @POST("tm/$trademark/order/v1/{order_id}/?action=stop")
    @Headers(RESPONSE_JSON)
    suspend fun stopOrder(
        @Path("order_id") orderId: String,
        @Field("order") orderStopXmlSection: String
    ): Response<OrderConfirmationJson>

    /**
     * The path ends at the trademark root; the result is parsed from XML.
     */
    @GET("tm/$trademark/")
    @Headers(RESPONSE_XML, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun getTrademark(): Response<Trademark>

    /**
     * Fixed credentials with a JSON answer.
     */
    @GET("tm/$trademark/versions/android/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun getVersion(): Response<AppVersions>

    /**
     * A Call with all filters optional; each null one is left out of the query.
     */
    @GET("tm/$trademark/parkFacility/v1/{parkId}/event/")
    @Headers(RESPONSE_JSON)
    fun getListOfEvents(
        @Path("parkId") parkFacilityId: String,
        @Query("venueId") venueId: Int?,
        @Query("startAfter") date: String?,
        @Query("count") pageSize: Int?,
        @Query("page") page: Int?,
        @Query("name") filterByName: String?
    ): Call<List<Event>>

    /**
     * Lists the venues of one park facility.
     */
    @GET("tm/$trademark/parkFacility/v1/{parkId}/venue/")
    @Headers(RESPONSE_JSON)
    suspend fun getListOfVenues(@Path("parkId") parkFacilityId: String): Response<MutableList<Venue>>

    /**
     * Location, time window, count, distance, country and format are always sent; parkCode and
     * eventId are dropped when null.
     */
    @GET("tm/$trademark/search/reservation/")
    @Headers(RESPONSE_JSON)
    suspend fun getReservationItems(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("parkCode") parkCode: Int?,
        @Query("count") count: Int,
        @Query("distance") distance: Double,
        @Query("country") country: String,
        @Query("format") format: String,
        @Query("eventId") eventId: Int?
    ): Response<MutableList<Pos>>

    /**
     * Same query as getReservationItems, but the grouping path returns PosesAndGroupsResult
     * instead of a flat list.
     */
    @GET("tm/$trademark/search/reservation/grouping/")
    @Headers(RESPONSE_JSON)
    suspend fun getReservationItemsWithGroups(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("parkCode") parkCode: Int?,
        @Query("count") count: Int,
        @Query("distance") distance: Double,
        @Query("country") country: String,
        @Query("format") format: String,
        @Query("eventId") eventId: Int?
    ): Response<PosesAndGroupsResult>

    /**
     * Narrows the reservation search to one posNumber; eventId is dropped when null.
     */
    @GET("tm/$trademark/search/reservation/")
    @Headers(RESPONSE_JSON)
    suspend fun getReservationItem(
        @Query("distance") distance: Double,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("country") country: String,
        @Query("format") format: String,
        @Query("posNumber") posNumber: String,
        @Query("eventId") eventId: Int?
    ): Response<MutableList<Pos>>

    /**
     * The path lies outside tm/; the token goes in a request header.
     */
    @POST("customer/login/")
    @Headers(RESPONSE_JSON)
    suspend fun getWebAuthorization(@Header("X-MPP-Public-AccessToken") token: String): Response<WebAuth>

    /**
     * discountCode is left out when null.
     */
    @GET("tm/$trademark/billing/rateplan/v1/")
    @Headers(RESPONSE_JSON)
    suspend fun getRatePlans(
        @Query("language") language: String,
        @Query("discountCode") discountCode: String?
    ): Response<RatePlanModel>

    /**
     * A relative payment/ path outside tm/. Every map entry must be non-null, and data goes in the
     * form body.
     */
    @FormUrlEncoded
    @POST("payment/")
    @Headers(RESPONSE_JSON)
    fun addPCard(@QueryMap params: Map<String, String>, @Field("data") data: String): Call<SimpleWallet>

    /**
     * The map allows null values, but Retrofit throws IllegalArgumentException for a null QueryMap
     * value, so every entry needs one before the call.
     */
    @FormUrlEncoded
    @Headers("Accept: application/xml")
    @POST("payment/")
    fun addPayment(@QueryMap params: MutableMap<String, String?>, @Field("data") data: String): Call<SimpleWallet>

    /**
     * The body is written by the request converter; the answer comes back unparsed.
     */
    @Headers("Accept: application/xml")
    @POST("payment/?action=updateTransaction")
    suspend fun updateTransactionSimplePay(@Body data: UpdateTransactionSimplePay): Response<ResponseBody>

    @Headers(RESPONSE_JSON, "Content-Type: application/x-www-form-urlencoded")
    @POST
    suspend fun requestSimplePayTransaction(
        @Url url: String,
        @QueryMap params: Map<String, String>
    ): Response<SimplePayTransaction>

    @GET("{checkoutId}/registration")
    @Headers(RESPONSE_JSON)
    suspend fun requestSimplePayTransactionStatus(
        @Path("checkoutId") checkoutId: String?,
        @Query("entityId") entityId: String?
    ): Response<SimplePayTransaction>

    /**
     * Lookup by plate and plate country under the fixed credentials.
     */
    @GET("tm/$trademark/customer/v2/*/vehicle/registryLookup/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun lookupEVehicle(@Query("plate") plate: String, @Query("country-plate") countryPlate: String): Response<VehicleLookupModel>

    @GET("tm/$trademark/billing/invoice/v1/{id}/pdf/")
    @Headers(RESPONSE_JSON)
    suspend fun getInvoicePDF(@Path("id") invoiceId: String): Response<ResponseBody>

    /**
     * The caller supplies the full URL.
     */
    @GET
    @Headers(RESPONSE_JSON)
    suspend fun getPayExCardData(@Url url: String): Response<PayExPaidRespModel>

    /**
     * The value fills a single template. Since encoded is false, Retrofit percent-encodes any / in
     * it, so the value is sent as one segment.
     */
    @GET("{path}")
    @Headers(RESPONSE_JSON)
    suspend fun getPayExVerificationState(@Path("path") path: String): Response<PayExPaymentVerifyRespModel>

    /**
     * A null body makes Retrofit throw IllegalArgumentException before anything is sent.
     */
    @Headers(REQUEST_JSON, RESPONSE_JSON)
    @POST
    suspend fun postInitCardFormParams(
        @Url url: String,
        @Body body: PayExPaymentReqModel?
    ): Response<PayExPaymentVerifyRespModel>

    @ThreeDSecure
    @Headers(RESPONSE_JSON)
    @FormUrlEncoded
    @POST
    suspend fun topUpOrderConfirm(
            @Url url: String,
            @Query("paymentAccountUid") paymentAccountUid: String?,
            @Query("topUpAmount") topUpAmount: String?,
            @Field("maskedPANNumber") maskedPANNumber: String?,
            @Field("paymentCardType") cardType: String?,
            @Field("paymentToken") token: String?,
            @Field("psp") pspId: String?,
            @Field("acceptUrl") acceptUrl: String,
            @Field("declineUrl") declineUrl: String,
            @Field("exceptionUrl") exceptionUrl: String,
            @Field("browserAcceptHeader") browserAcceptHeader: String?,
            @Field("browserColorDepth") browserColorDepth: Int?,
            @Field("browserJavaEnabled") browserJavaEnabled: String?,
            @Field("browserJavascriptEnabled") browserJavascriptEnabled: String?,
            @Field("browserLanguage") browserLanguage: String?,
            @Field("browserScreenHeight") browserScreenHeight: Int?,
            @Field("browserScreenWidth") browserScreenWidth: Int?,
            @Field("browserTimeZoneOffset") browserTimeZoneOffset: Int?,
            @Field("browserUserAgent") browserUserAgent: String?,
            @Field("browserAuthenticationWindow") browserAuthenticationWindow: String?
    ): Response<Any>

    /**
     * Same shape as topUpOrderConfirm but without card fields, and parsed as
     * ThirdPartyTokenResponse.
     */
    @Headers(RESPONSE_JSON)
    @FormUrlEncoded
    @POST
    suspend fun topUpOrderConfirmThirdParty(
            @Url url: String,
            @Query("paymentAccountUid") paymentAccountUid: String?,
            @Query("topUpAmount") topUpAmount: String?,
            @Field("psp") pspId: String?,
            @Field("acceptUrl") acceptUrl: String,
            @Field("declineUrl") declineUrl: String,
            @Field("exceptionUrl") exceptionUrl: String,
            @Field("browserAcceptHeader") browserAcceptHeader: String?,
            @Field("browserColorDepth") browserColorDepth: Int?,
            @Field("browserJavaEnabled") browserJavaEnabled: String?,
            @Field("browserJavascriptEnabled") browserJavascriptEnabled: String?,
            @Field("browserLanguage") browserLanguage: String?,
            @Field("browserScreenHeight") browserScreenHeight: Int?,
            @Field("browserScreenWidth") browserScreenWidth: Int?,
            @Field("browserTimeZoneOffset") browserTimeZoneOffset: Int?,
            @Field("browserUserAgent") browserUserAgent: String?,
            @Field("browserAuthenticationWindow") browserAuthenticationWindow: String?
    ): Response<ThirdPartyTokenResponse>

    /**
     * The caller gives the full URL; the JSON top-up body and action query are added to it.
     */
    @POST
    @Headers(REQUEST_JSON, RESPONSE_JSON)
    suspend fun topUpOrderCreate(
        @Url url: String,
        @Query("action") action: String,
        @Body data: CreateOrderTopUpReqModel
    ): Response<OrderConfirmationJson>

    // Samsung Pay
    @FormUrlEncoded
    @POST("tm/$trademark/order/v1/{order_id}/?action=confirm")
    @Headers(RESPONSE_JSON)
    suspend fun samsungPayOrderConfirm(
            @Path("order_id") orderId: String,
            @Field("samsungPayToken") samsungPayToken: String,
            @Field("paymentCardType") paymentCardType: String?,
            @Field("maskedPANNumber") maskedPANNumber: String?,
            @Field("psp") psp: String
    ): Response<OrderConfirmationJson>

    // Vipps
    @FormUrlEncoded
    @POST("tm/$trademark/order/v1/{order_id}/?action=confirm")
    @Headers(RESPONSE_JSON)
    suspend fun vippsOrderConfirm(
        @Path("order_id") orderId: String,
        @Field("psp") psp: String,
        @Field("fallbackUrl") fallbackUrl: String,
        @Field("isApp") isApp: Boolean = true
    ): Response<VippsResponse>

    // PayPal
    @FormUrlEncoded
    @POST("tm/$trademark/order/v1/{order_id}/?action=confirm")
    @Headers(RESPONSE_JSON)
    suspend fun payPalOrderConfirm(
            @Path("order_id") orderId: String,
            @Field("paymentToken") paymentToken: String,
            @Field("paymentMethod") paymentMethod: String,
            @Field("psp") psp: String,
            @Query("force") force: String?
    ): Response<OrderConfirmationJson>

    /**
     * Builds the same request as confirmThirdPartyPaymentOrder, including the same defaults for
     * frontUrl and backUrl.
     */
    @FormUrlEncoded
    @Headers(RESPONSE_XML)
    @POST("tm/$trademark/order/v1/{order_id}/?action=confirm")
    suspend fun confirmThirdPartyPayment(
        @Path("order_id") orderId: String,
        @Query("force") force: String?,
        @Field("psp") psp: String,
        @Field("appenv") appEnv: String?,
        @Field("frontUrl") frontUrl: String? = null,
        @Field("backUrl") backUrl: String? = null,
        @Field("enableAutoRenewal") enableAutoRenewal: String?,
        @Field("reminderDelay") reminderDelay: String?
    ): Response<ResponseBody>

    // GoogleWallet
    @FormUrlEncoded
    @POST("tm/$trademark/order/v1/{order_id}/?action=confirm")
    @Headers(RESPONSE_JSON)
    suspend fun gPayOrderConfirm(
            @Path("order_id") orderId: String,
            @Field("googlePayToken") googlePayToken: String,
            @Field("paymentCardType") paymentCardType: String,
            @Field("maskedPANNumber") maskedPANNumber: String,
            @Field("psp") psp: String
    ): Response<OrderConfirmationJson>

//     Eagle Paypal
    @POST("api/{eagleContextId}/token")
    suspend fun getEaglePaypalToken(
        @Header("X-Eagle-API-Key") apiKey: String,
        @Path("eagleContextId") eagleContextId: String,
        @Body body: EagleTokenRequest
    ): Response<EagleTokenResponse>

    // Eagle Session
    @POST("api/{eagleContextId}/clientSession")
    suspend fun getEaglePaypalClientToken(
        @Header("X-Eagle-API-Key") apiKey: String,
        @Path("eagleContextId") eagleContextId: String,
        @Body body: EagleSessionRequestBody
    ): Response<EagleSessionRequestBody>

    // Swish
    @FormUrlEncoded
    @Headers(RESPONSE_XML)
    @POST("tm/$trademark/order/v1/{order_id}/?action=confirm")
    suspend fun confirmThirdPartyPaymentOrderSuspend(
        @Path("order_id") orderId: String,
        @Query("force") force: String?,
        @Field("psp") psp: String,
        @Field("appenv") appEnv: String?,
        @Field("frontUrl") frontUrl: String? = null,
        @Field("backUrl") backUrl: String? = null,
        @Field("enableAutoRenewal") enableAutoRenewal: String?,
    ): Response<SwishPaymentResponse>

    // PaymentServiceProviderDetails
    @GET("tm/$trademark/PSP/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun getPspDetails(@Query("pspIds") pspIds: String, @Header(HEADER_COUNTRY) country: String):
            Response<MutableList<DefaultPaymentMethod>>

    /**
     * The country goes in its own header and the PSP reference in the path.
     */
    @GET("tm/$trademark/PSP/{pspReference}/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    suspend fun getPaymentServiceProvider(@Path("pspReference") pspReference: String, @Header(HEADER_COUNTRY) country: String):
            Response<PaymentServiceProvider>

    /**
     * The leading / resolves payment/ from the host root, while updateTransactionSimplePay uses a
     * relative payment/ path.
     */
    @POST("/payment/?action=updateTransaction")
    @Headers(RESPONSE_JSON)
    suspend fun verifyThirdPartyPaymentOrder(@Query("psp") psp: String, @Body verifyBody : VerifyThirdPartyPaymentData): Response<ResponseBody>

    /**
     * The caller supplies the full URL.
     */
    @GET
    @Headers(RESPONSE_JSON)
    suspend fun getLines(@Url url: String): Response<LinesResult>

    /**
     * Overload of getLines that posts a JSON body to a path outside tm/.
     */
    @POST("inference/w2p/api/inference")
    @Headers(REQUEST_JSON, RESPONSE_JSON)
    suspend fun getLines(@Body data: LinesRequest): Response<LinesResult>

    @AnyResponse
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("tm/$trademark/order/v2/{order_id}/?action=confirm")
    suspend fun fineOrderConfirm(
        @Path("order_id") orderId: String,
        @Field("maskedPANNumber") maskedPANNumber: String?,
        @Field("paymentCardType") cardType: String?,
        @Field("paymentToken") token: String?,
        @Field("psp") pspId: String?,
        @Field("acceptUrl") acceptUrl: String,
        @Field("declineUrl") declineUrl: String,
        @Field("exceptionUrl") exceptionUrl: String,
        @Field("paymentAccountUid") paymentAccountUid: String?,
        @Field("browserAcceptHeader") browserAcceptHeader: String?,
        @Field("browserColorDepth") browserColorDepth: Int?,
        @Field("browserJavaEnabled") browserJavaEnabled: String?,
        @Field("browserJavascriptEnabled") browserJavascriptEnabled: String?,
        @Field("browserLanguage") browserLanguage: String?,
        @Field("browserScreenHeight") browserScreenHeight: Int?,
        @Field("browserScreenWidth") browserScreenWidth: Int?,
        @Field("browserTimeZoneOffset") browserTimeZoneOffset: Int?,
        @Field("browserUserAgent") browserUserAgent: String?,
        @Field("browserAuthenticationWindow") browserAuthenticationWindow: String?
    ): Response<Any>

    /**
     * Creates a fine order from a JSON body, with the action in the query.
     */
    @POST("tm/$trademark/order/v1/")
    @Headers(RESPONSE_JSON)
    suspend fun fineOrderCreate(
        @Query("action") action: String,
        @Body finesOrder: FinesOrderRequestData
    ): Response<FineOrderConfirmation>

    /**
     * Same order URL as getOrderById, decoded as FineOrderConfirmation.
     */
    @GET("tm/$trademark/order/v1/{order_id}/")
    @Headers(RESPONSE_JSON)
    suspend fun getFineResponse(@Path("order_id") orderId: String): Response<FineOrderConfirmation>

    /**
     * The XML form of order creation: action and order go in the form body, and the answer is an
     * XML order confirmation.
     */
    @FormUrlEncoded
    @POST("tm/$trademark/order/v1/")
    @Headers(RESPONSE_XML)
    fun orderCreateCall(
        @Field("action") action: String,
        @Field("order") order: String
    ): Call<group.flowbird.mpp.model.order.OrderConfirmation>

    /**
     * Same request as getFineResponse, as a Call, with the FineOrderConfirmation type from the
     * model.order package named in full.
     */
    @GET("tm/$trademark/order/v1/{order_id}/")
    @Headers(RESPONSE_JSON)
    fun getFineResponseCall(@Path("order_id") orderId: String): Call<group.flowbird.mpp.model.order.FineOrderConfirmation>

    /**
     * A v2 confirm with a JSON body whose answer is left untyped as Any.
     */
    @AnyResponse
    @Headers(RESPONSE_JSON)
    @POST("tm/$trademark/order/v2/{order_id}/?action=confirm")
    suspend fun threeDSecureOrderConfirm(
        @Path("order_id") orderId: String,
        @Body body: OrderConfirmRequest
    ): Response<Any>

    /**
     * action and order go in the form body, and force, startTime and noParkingRightsCheck in the
     * query when not null. For example, orderCreate("create", null, null, text) sends only the two
     * fields.
     */
    @Headers("Accept: application/json")
    @POST("tm/$trademark/order/v1/")
    @FormUrlEncoded
    suspend fun orderCreate(
        @Field("action") action: String,
        @Query("force") force: String?,
        @Query("startTime") startTime: String?,
        @Field("order") order: String,
        @Query("noParkingRightsCheck") noParkingRightsCheck: Boolean? = null
    ): Response<OrderConfirmationJson>

    /**
     * Builds exactly the same request as orderCreate.
     */
    @Headers("Accept: application/json")
    @POST("tm/$trademark/order/v1/")
    @FormUrlEncoded
    suspend fun orderCreateForPlatform(
        @Field("action") action: String,
        @Query("force") force: String?,
        @Query("startTime") startTime: String?,
        @Field("order") order: String,
        @Query("noParkingRightsCheck") noParkingRightsCheck: Boolean? = null
    ): Response<OrderConfirmationJson>

    @Headers(RESPONSE_JSON)
    @FormUrlEncoded
    @POST("tm/$trademark/order/v1/{order_id}/")
    suspend fun orderCreateSuspend(
        @Path("order_id") order_id: String?,
        @Query("force") force: String?,
        @Field("action") action: String,
        @Field("order") order: String,
        @Query("noParkingRightsCheck") noParkingRightsCheck: Boolean? = null
    ): Response<OrderConfirmationJson>

    /**
     * No Accept header is set; the fine id is a query and the token a header.
     */
    @GET("order/pdf/")
    suspend fun getFinePDF(@Header("x-authorization-token") token: String, @Query("id") fineId: String): Response<ResponseBody>

    /**
     * These api/ paths lie outside tm/, so they resolve under whatever base URL the building
     * Retrofit instance has. The API key goes in a header.
     */
    @POST("api/{eagleContextId}/accountVerificationSession")
    suspend fun getEagleHtmlResponse(
        @Header("X-Eagle-API-Key") apiKey: String,
        @Path("eagleContextId") eagleContextId: String,
        @Body body: EagleRequestBody
    ): Response<EagleHtmlResponse>

    /**
     * Both path values are percent-encoded into single segments.
     */
    @GET("api/{eagleContextId}/accountVerificationSession/{sessionId}")
    suspend fun getSavedEagleCard(
        @Header("X-Eagle-API-Key") apiKey: String,
        @Path("eagleContextId") eagleContextId: String,
        @Path("sessionId") sessionId: String,
    ): Response<EagleCardResponse>

    /**
     * action defaults to create and comes last, so callers can omit it; force is dropped when
     * null.
     */
    @POST("tm/$trademark/order/v1/")
    @Headers(REQUEST_JSON, RESPONSE_JSON)
    suspend fun createParkbeeOrder(
        @Body body: ParkbeeOrderCreate,
        @Query("force") force: String?,
        @Query("action") action: String = "create",
    ): Response<OrderConfirmationJson>

    /**
     * Password-style token request: all five values go in the form body.
     */
    @FormUrlEncoded
    @POST("tm/$trademark/auth/token/")
    @Headers(RESPONSE_JSON)
    suspend fun getJwt(
        @Field("grant_type") grantType: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): Response<JwtResponse>

    /**
     * Overload that trades username and password for a single token field.
     */
    @FormUrlEncoded
    @POST("tm/$trademark/auth/token/")
    @Headers(RESPONSE_JSON)
    suspend fun getJwt(
        @Field("grant_type") grantType: String,
        @Field("token") token: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): Response<JwtResponse>

    /**
     * Posts the token as a form field under the fixed credentials; the Void result means the
     * outcome shows only in the status.
     */
    @POST("tm/$trademark/customer/v2/*/verification/")
    @Headers(RESPONSE_JSON, "$AUTHORIZATION_HEADER_FIRST_PART: $DEFAULT_CREDENTIALS_ENCODED")
    @FormUrlEncoded
    suspend fun verifyEmail(@Field("token") token: String): Response<Void>
}
