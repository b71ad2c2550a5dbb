package group.flowbird.mpp.utils

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

import group.flowbird.mpp.model.UserType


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
}
