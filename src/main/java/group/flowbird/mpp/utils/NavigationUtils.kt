package group.flowbird.mpp.utils

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.di.AccountRepository
import group.flowbird.mpp.model.ProductList
import group.flowbird.mpp.model.UserType
import group.flowbird.mpp.model.UserTypes
import group.flowbird.mpp.model.order.Order
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.rest.Rest

import retrofit2.Call

object NavigationUtils {

    /** The travel modes of a Google Maps route, with the letter its navigation address takes. */
    enum class NavigationMode(val mode: String) {
        DRIVING("d"),
        WALKING("w"),
        BICYCLING("b"),
        TRANSIT("r")
    }

    /**
     * Starts Google Maps navigation to the point; without the Maps app, the route opens in the
     * browser.
     */
    @JvmStatic
    fun showGoogleMapsWithRouteTo(context: Context, latitude: Double, longitude: Double, mode: NavigationMode) {
        val navigation = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$latitude,$longitude&mode=${mode.mode}"))
            .setPackage("com.google.android.apps.maps")
        try {
            context.startActivity(navigation)
        } catch (e: ActivityNotFoundException) {
            val travelMode = mode.name.lowercase()
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$latitude,$longitude&travelmode=$travelMode"))
            )
        }
    }

    @JvmStatic
    fun isPdfUrl(url: String?): Boolean =
        url?.let { Uri.parse(it).path }?.endsWith(".pdf", ignoreCase = true) == true

    /** Downloads the document into Downloads, with the system's download notification. */
    @JvmStatic
    fun startDownloadPdfByUrl(context: Context?, url: String) {
        context ?: return
        val uri = Uri.parse(url)
        val fileName = uri.lastPathSegment ?: "document.pdf"
        val request = DownloadManager.Request(uri)
            .setTitle(fileName)
            .setMimeType("application/pdf")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager)?.enqueue(request)
    }

    /** The user types of people with reduced mobility (PMR), whose wording starts with "pmr". */
    @JvmStatic
    fun isPmrType(userType: UserType?): Boolean =
        userType?.wordingKeyPrefix?.contains("pmr", ignoreCase = true) == true

    /**
     * Puts the chosen user type (the given one, else the first offered) on the order and asks the
     * catalog of the order's zone for it. Null when the order's zone address has no facility or
     * pos number.
     */
    @JvmStatic
    fun treatStatus(context: AbstractActivity, userTypes: UserTypes, userType: UserType?, order: Order): Call<ProductList>? {
        val status = userType ?: userTypes.statusList.firstOrNull() ?: UserType.getDefault()
        order.updateStatus(status)
        userTypes.startTime?.let { order.updateStartTime(it) }
        val grabber = ParkFacilityIdGrabber(order.area.pndUrl)
        val parkFacilityId = grabber.grabParkFacilityIdNumber() ?: return null
        val posNumber = grabber.grabPosNumber() ?: return null
        val language = context.flowbirdRepository.accountRepository.currentCustomer?.person?.language
        return Rest.getCatalog(parkFacilityId, posNumber, status, language, null, order.car?.plate)
    }

    /**
     * With the catalog of the zone, the current order is created at the preselected time (if any).
     * An empty catalog or no current order gives null: nothing is sent.
     */
    @JvmStatic
    fun treatCatalog(
        context: AbstractActivity,
        productList: ProductList?,
        userTypes: UserTypes?,
        accountRepository: AccountRepository,
        preselectedTime: String?
    ): Call<OrderConfirmation>? {
        if (productList == null || productList.products.isEmpty()) return null
        val order = accountRepository.currentOrder as? Order ?: return null
        (preselectedTime ?: userTypes?.startTime)?.let { order.updateStartTime(it) }
        return Rest.orderCreate(order)
    }

    /**
     * A start-stop zone needs no catalog: the order is created at once under the first user type.
     */
    @JvmStatic
    fun treatStartStopStatusList(context: AbstractActivity, userTypes: UserTypes, order: Order?): Call<OrderConfirmation>? {
        order ?: return null
        order.updateStatus(userTypes.statusList.firstOrNull() ?: UserType.getDefault())
        userTypes.startTime?.let { order.updateStartTime(it) }
        return Rest.orderCreate(order)
    }
}
