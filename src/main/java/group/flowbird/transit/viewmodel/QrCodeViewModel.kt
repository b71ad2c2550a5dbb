package group.flowbird.transit.viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import easytick.response.model.datablock.BoughtProduct
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Draws a ticket's code from its data block token and raises the screen to full brightness while
 * it shows. A static barcode is a PDF417 of the token; any other is a QR code of the token and the
 * time it was drawn, drawn again every refresh interval so that a copy soon goes stale.
 */
class QrCodeViewModel : ViewModel() {

    var product: BoughtProduct? = null
    var currentBrightness: Float? = null

    private val brightness = MutableLiveData<Float?>()
    val brightnessLiveData: LiveData<Float?> = brightness

    private val code = MutableLiveData<Bitmap>()
    val qrData: LiveData<Bitmap> = code

    private var refreshJob: Job? = null

    fun getQrCode(width: Int, height: Int, refreshInterval: Long?) {
        brightness.value = 1f
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            do {
                draw(width, height)?.let { code.value = it }
                refreshInterval?.let { delay(it) }
            } while (refreshInterval != null && isActive)
        }
    }

    fun stopQrCode() {
        refreshJob?.cancel()
        brightness.value = currentBrightness
    }

    private fun draw(width: Int, height: Int): Bitmap? {
        val dataBlock = product?.dataBlock ?: return null
        val token = dataBlock.token ?: return null
        val isStatic = dataBlock.dataBlockContent?.dataBlockData?.barCodeType == "STATIC_BARCODE"
        val matrix = if (isStatic) {
            MultiFormatWriter().encode(token, BarcodeFormat.PDF_417, width, height)
        } else {
            MultiFormatWriter().encode("$token.${System.currentTimeMillis() / 1000}", BarcodeFormat.QR_CODE, width, height)
        }
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
