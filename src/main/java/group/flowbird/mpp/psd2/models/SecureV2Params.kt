package group.flowbird.mpp.psd2.models

import android.app.Application
import android.webkit.WebSettings
import java.util.Locale
import java.util.TimeZone

/**
 * Browser data that 3-D Secure 2 asks for with a card payment, read from the device once.
 */
class SecureV2Params(application: Application) {

    /** Colour depths (bits per pixel) that 3-D Secure 2 accepts, with their sent value. */
    enum class ColorDepth(val id: Int) { BITS_1(1), BITS_4(4), BITS_8(8), BITS_15(15), BITS_16(16), BITS_24(24), BITS_32(32), BITS_48(48) }

    /** Challenge window sizes of 3-D Secure 2, with their sent value. */
    enum class AuthenticationWindow(val id: String) {
        SIZE_250X400("01"), SIZE_390X400("02"), SIZE_500X600("03"), SIZE_600X400("04"), FULL_SCREEN("05")
    }

    val browserAcceptHeader: String = "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8"
    val browserColorDepth: ColorDepth = ColorDepth.BITS_24
    val browserJavaEnabled: Boolean = false
    val browserJavascriptEnabled: Boolean = true
    val browserLanguage: String = Locale.getDefault().toLanguageTag()
    val browserScreenHeight: Int = application.resources.displayMetrics.heightPixels
    val browserScreenWidth: Int = application.resources.displayMetrics.widthPixels
    /** Minutes between UTC and local time, positive west of Greenwich as browsers report it. */
    val browserTimeZoneOffset: Int = -TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000
    val browserUserAgent: String = runCatching { WebSettings.getDefaultUserAgent(application) }
        .getOrDefault(System.getProperty("http.agent") ?: "")
    val browserAuthenticationWindow: AuthenticationWindow = AuthenticationWindow.FULL_SCREEN
}
