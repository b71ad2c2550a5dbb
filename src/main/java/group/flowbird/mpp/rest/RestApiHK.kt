/*
 * Declares the Retrofit endpoints for parking data downloads, occupancy lookups, QR order linking
 * and account deletion. A path that starts with a slash resolves from the host root, so any path
 * in the base URL is dropped. The delete path has no leading slash, so it resolves against the
 * base URL's path. Suspend methods return Response directly, while the occupancy and delete
 * methods return Call objects.
 */
package group.flowbird.mpp.rest

import group.flowbird.mpp.models.HKParkingSpacesChangesModel
import group.flowbird.mpp.models.HKParkingZonesChangesModel
import group.flowbird.mpp.models.PosOccupancy
import group.flowbird.mpp.models.QRCodeRequestBody
import group.flowbird.mpp.models.QROrderResponse
import group.flowbird.mpp.models.ZoneOccupancy

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

interface RestApiHK {

    /**
     * The timestamp is sent as given, without further URL encoding, so it must already be valid
     * inside a query string.
     */
    @GET("/tm/td.gov.hk/parkFacility/v1/download/pos/")
    suspend fun getHKParkingSpacesChanges(
        @Query("timestamp", encoded = true) timestamp: String,
        @Query("page") page: Int?,
        @Query("count") count: Int?,
    ): Response<HKParkingSpacesChangesModel>

    /**
     * Uses the same path as the changes call but sends no parameters, and the body is streamed
     * instead of buffered in memory.
     */
    @Streaming
    @GET("/tm/td.gov.hk/parkFacility/v1/download/pos/")
    suspend fun getHKParkingSpacesZip(): Response<ResponseBody>

    @GET("/tm/td.gov.hk/parkFacility/v1/download/zone/")
    suspend fun getHKParkingZonesChanges(
        @Query("timestamp", encoded = true) timestamp: String
    ): Response<HKParkingZonesChangesModel>

    @Streaming
    @GET("/tm/td.gov.hk/parkFacility/v1/download/zone/")
    suspend fun getHKParkingZonesZip(): Response<ResponseBody>

    @Headers(value = ["Accept: application/json"])
    @GET("/tm/td.gov.hk/occupancy/pos/")
    fun getPosOccupancy(
        @QueryMap params: Map<String, String>,
    ): Call<ArrayList<PosOccupancy>>

    @Headers(value = ["Accept: application/json"])
    @GET("/tm/td.gov.hk/occupancy/zone/")
    fun getZoneOccupancy(
        @QueryMap params: Map<String, String>,
    ): Call<ArrayList<ZoneOccupancy>>

    /**
     * action defaults to LinkQRcodeSession, so callers normally pass only the body.
     */
    @Headers(value = ["Accept: application/json"])
    @POST("/tm/td.gov.hk/order/v1/")
    suspend fun requestOrderByQRCode(
        @Query("action") action: String = "LinkQRcodeSession",
        @Body qrCodeBody: QRCodeRequestBody,
    ): Response<QROrderResponse>

    @Headers("Accept: application/xml")
    @DELETE("tm/td.gov.hk/customer/v1/{userId}/?anonymize=1")
    fun deleteAccount(@Path("userId") userId: String): Call<Void>
}
