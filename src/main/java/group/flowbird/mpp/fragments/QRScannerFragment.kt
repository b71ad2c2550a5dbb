/*
 * Extends the base QR scanner screen by showing a translated hint in the theme's secondary colour
 * and making the parking machine icon visible. It also marks itself as a transparent status bar
 * screen.
 */
package group.flowbird.mpp.fragments

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.common.fragments.DynamicUiFragment
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor

class QRScannerFragment : BaseQRScannerFragment(), DynamicUiFragment.TransparentStatusBar {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.qrCodeHint.apply {
            text = getTranslatedString(R.string.replay_qr_code_hint)
            applyTextColor(uiParams.secondary100)
        }
        binding.iconParkingMachine.isVisible = true
    }

}
