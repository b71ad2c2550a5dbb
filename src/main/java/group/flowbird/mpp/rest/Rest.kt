/*
 * Wraps the RestApiHK endpoints behind one object and turns app-side values into the strings those
 * endpoints expect. Every public method goes through createApi, which calls buildClient again and
 * creates a new Retrofit proxy on each call. Timestamps become a date formatted to the server
 * pattern, and map bounds become a query map. The QR order request is the only one that uses
 * localizedBaseUrl instead of baseUrl.
 */
package group.flowbird.mpp.rest

import com.google.android.gms.maps.model.LatLngBounds

import group.flowbird.mpp.model.pojo.OccupancyModel
import group.flowbird.mpp.models.HKParkingSpacesChangesModel
import group.flowbird.mpp.models.HKParkingZonesChangesModel
import group.flowbird.mpp.models.QRCodeRequestBody
import group.flowbird.mpp.utils.formatToServerPattern
import group.flowbird.mpp.utils.getDateFromTimeStamp

import retrofit2.CallAdapter
import retrofit2.Response

object Rest : BaseRest() {
    /**
     * Every caller here passes only baseURL, so the auth and call-adapter arguments keep their
     * defaults.
     */
    private fun createApi(
        baseURL: String,
        callAdapterFactory: CallAdapter.Factory? = null,
        needBasicAuth: Boolean = true,
        alternativeAuthorization: String? = null
    ): RestApiHK =
        buildClient(
            baseURL = baseURL,
            needBasicAuth = needBasicAuth,
            alternativeAuthorization = alternativeAuthorization,
            callAdapterFactory = callAdapterFactory
        ).create(RestApiHK::class.java)

    /**
     * Retrofit leaves a null page or count out of the query.
     */
    suspend fun getHKParkingSpacesJSON(
        timestamp: Long,
        page: Int?,
        count: Int?,
    ): Response<HKParkingSpacesChangesModel> = createApi(baseUrl).getHKParkingSpacesChanges(
        timestamp = timestamp.getDateFromTimeStamp().formatToServerPattern(), page = page, count = count
    )

    suspend fun getHKParkingSpacesZip() = createApi(baseUrl).getHKParkingSpacesZip()

    suspend fun getHKParkingZonesJSON(timestamp: Long): Response<HKParkingZonesChangesModel> =
        createApi(baseUrl).getHKParkingZonesChanges(timestamp.getDateFromTimeStamp().formatToServerPattern())

    suspend fun getHKParkingZonesZip() = createApi(baseUrl).getHKParkingZonesZip()

    /**
     * Corners go in the order northeast latitude, northeast longitude, southwest latitude,
     * southwest longitude, and the result is an unstarted Call that the caller must execute or
     * enqueue.
     */
    fun getHKPosOccupancy(latLngBounds: LatLngBounds) = createApi(baseUrl).getPosOccupancy(
        OccupancyModel(
            latLngBounds.northeast.latitude.toString(),
            latLngBounds.northeast.longitude.toString(),
            latLngBounds.southwest.latitude.toString(),
            latLngBounds.southwest.longitude.toString()
        ).queryMap
    )

    fun getHKZoneOccupancy(latLngBounds: LatLngBounds) = createApi(baseUrl).getZoneOccupancy(
        OccupancyModel(
            latLngBounds.northeast.latitude.toString(),
            latLngBounds.northeast.longitude.toString(),
            latLngBounds.southwest.latitude.toString(),
            latLngBounds.southwest.longitude.toString()
        ).queryMap
    )

    suspend fun requestOrderByQRCOde(qrCodeBody: QRCodeRequestBody) =
        createApi(localizedBaseUrl).requestOrderByQRCode(qrCodeBody = qrCodeBody)
}
