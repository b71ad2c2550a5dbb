/*
 * Downloads a PDF with the shared OkHttp client and writes the body to a file in the app's
 * download folder. The outcome is shown as a toast on the main thread. downloadOrderPdf first gets
 * a web token for the customer, then starts the download through an anonymous subclass.
 */
package group.flowbird.mpp.pdfDownload

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import group.flowbird.mpp.R
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads a PDF report from the back end ("order/pdf/", authorized by the web token, with
 * [params] as query) into the app's download folder, and tells the user where it was saved.
 */
abstract class AbstractTicketPdfDownloader(
    protected val context: Context,
    protected val uiParams: UiParams,
    protected val customer: CustomerModel,
    protected val fragmentView: View?,
    private val webAuthToken: String,
    private val params: Map<String, String>
) {

    companion object {
        /**
         * Downloads the PDF of the order, authorized by a web token of the customer; false when no
         * token could be had.
         */
        suspend fun downloadOrderPdf(
            context: Context, uiParams: UiParams, customer: CustomerModel, view: View?,
            preferences: SharedPreferences, orderId: String
        ): Boolean {
            // getWebAuthorization also stores the token in preferences, and safeApiCall turns
            // thrown exceptions into Error.
            val result = BaseRepository.safeApiCall { Rest.getWebAuthorization(customer.login, Rest.userPassword, preferences) }
            // An Error, a missing body or a missing token returns false and starts no download.
            val token = (result as? HttpResult.Success)?.data?.token ?: return false
            // True means the request was enqueued, not that the file was saved.
            object : AbstractTicketPdfDownloader(context, uiParams, customer, view, token, mapOf("orderId" to orderId)) {}.downloadPDF()
            return true
        }
    }

    fun downloadPDF() {
        // Example: orderId 42 gives order/pdf/?orderId=42 under the base address.
        val url = Rest.baseUrl.toHttpUrl().newBuilder().addPathSegments("order/pdf/").apply {
            params.forEach { (key, value) -> addQueryParameter(key, value) }
        }.build()
        val request = Request.Builder().url(url).header("x-authorization-token", webAuthToken).build()
        Rest.okHttpClient.newCall(request).enqueue(object : Callback {
            // OkHttp callbacks run off the main thread, which is why showResult posts to it.
            override fun onFailure(call: Call, e: IOException) {
                showResult(null)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, including the early failure return.
                response.use {
                    val body = it.body
                    if (!it.isSuccessful || body == null) return showResult(null)
                    // Falls back to internal storage when the external files folder is unavailable
                    // (null).
                    val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
                    // Example: login user1 and orderId 42 give user1_42.pdf. A repeated download
                    // overwrites that file.
                    val file = File(folder, "${customer.login}_${params.values.joinToString("_")}.pdf")
                    file.outputStream().use { out -> body.byteStream().copyTo(out) }
                    showResult(file)
                }
            }
        })
    }

    private fun showResult(file: File?) {
        // Posts to the main looper because the toast is shown from OkHttp's thread.
        Handler(Looper.getMainLooper()).post {
            val text = if (file != null) context.getString(R.string.pdf_download_saved, file.absolutePath)
            else context.getString(R.string.pdf_download_failed)
            Toast.makeText(context, text, Toast.LENGTH_LONG).show()
        }
    }
}
