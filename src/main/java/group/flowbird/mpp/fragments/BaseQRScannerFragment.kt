/*
 * Opens the camera when the preview surface exists, feeds each preview frame to a ZXing QR reader,
 * and stops at the first successful read. The surface callbacks bound the camera's life:
 * surfaceCreated opens it and surfaceDestroyed releases it. A successful decode releases it
 * earlier, before the text is posted and the screen goes back. releaseCamera does nothing once
 * camera is null, so the later call from surfaceDestroyed is harmless.
 */
package group.flowbird.mpp.fragments

import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import group.flowbird.mpp.databinding.FragmentScannerBinding
import group.flowbird.mpp.utils.NotificationCenter

/**
 * Camera preview that reads QR codes. The first code read is posted as notification 4 and the
 * screen closes.
 */
@Suppress("DEPRECATION")
abstract class BaseQRScannerFragment : AbstractFragment(), SurfaceHolder.Callback, Camera.PreviewCallback {

    override val binding: FragmentScannerBinding
        get() = super.binding as FragmentScannerBinding

    private var camera: Camera? = null
    /**
     * One reader is reused for every frame and reset after each attempt, so no state carries over
     * into the next frame.
     */
    private val reader = QRCodeReader()

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentScannerBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.scannerView.holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        camera = try {
            Camera.open()?.apply {
                camera = this
                setPreviewDisplay(holder)
                // Registers this fragment for every frame; releaseCamera clears the callback
                // before the camera is released.
                setPreviewCallback(this@BaseQRScannerFragment)
                startPreview()
            }
        } catch (e: Exception) {
            // No camera, it is in use, or the preview cannot be shown: nothing is scanned.
            e.printStackTrace()
            releaseCamera()
            null
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        releaseCamera()
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        val size = camera.parameters.previewSize
        // Only the luminance plane is used, over the whole preview size with no crop and no
        // mirroring; this relies on the default NV21 preview layout, which starts with the Y
        // plane.
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        val qrCode = try {
            reader.decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            // No code in this frame; the next one is tried.
            return
        } finally {
            reader.reset()
        }
        // Released before notifying, so no further frame is decoded and the code is posted only
        // once.
        releaseCamera()
        NotificationCenter.notify(4, qrCode)
        // Leaves the screen; surfaceDestroyed then finds camera already null.
        activity?.onBackPressed()
    }

    private fun releaseCamera() {
        camera?.apply {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }
}
