/*
 * Shows a bought product's code image in a non-cancellable dialog anchored near the top of the
 * screen. The product travels as JSON in the fragment arguments and is rebuilt on each read.
 * onAttach picks the pixel size, and onCreateDialog inflates the binding that onCreateView then
 * returns. onViewCreated themes the views, hands the product to QrCodeViewModel and observes its
 * bitmap and brightness LiveData. onStart asks the model for a code at the chosen size, while
 * onStop stops it and dismisses the dialog, so the dialog never survives a stop.
 */
package group.flowbird.transit.fragment.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import easytick.response.model.datablock.BoughtProduct
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.databinding.ImageDialogBinding
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyMainThemeButtonBackground
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.transit.utils.getPx
import group.flowbird.transit.viewmodel.QrCodeViewModel

class QrCodeDialog : DialogFragment() {

    private val model: QrCodeViewModel by viewModels()

    private lateinit var binding: ImageDialogBinding
    /**
     * Filled in onAttach and read in onStart; first is the width in pixels, second the height.
     */
    private lateinit var sizeOfCode: Pair<Int, Int>

    private fun initUIColors() {
        // Colours and texts are set only when the host is an AbstractActivity; any other host
        // keeps the layout's defaults.
        if (activity is AbstractActivity) {
            val abstractActivity = activity as AbstractActivity
            val uiParams = abstractActivity.uiParams;

            binding.apply {
                title.applyTextColor(uiParams.black100)
                title.text = getProduct()?.dataBlockInfo?.label
                passNumberText.applyTextColor(uiParams.black50)
                passNumberText.text =
                    abstractActivity.getTranslatedString(R.string.orderTicketTicketId) + " " + getProduct()?.dataBlock?.dataBlockContent?.id
                buttonWithBackground.root.setBackgroundColor(uiParams.white100)
                buttonWithBackground.button.text =
                    abstractActivity.getTranslatedString(R.string.cancelButton)
                buttonWithBackground.button.applyMainThemeButtonBackground(uiParams)
            }
        }

    }

    /**
     * Builds a fresh BoughtProduct from the JSON argument on every call, and returns null when the
     * argument is absent.
     */
    private fun getProduct(): BoughtProduct? {
        val product: String? = arguments?.getString("product")
        return product?.let { BoughtProduct( it) }
    }

    private fun getQrRefreshInterval() : Long? {
        // A missing key reads as 0, so an absent interval and an explicit 0 both give null; for
        // example, newInstance(product) stores no key, getLong returns 0 and the result is null.
        return arguments?.getLong("qrRefreshInterval")?.takeIf { it != 0L }
    }

    private fun observeBrightness() {
        model.brightnessLiveData.observe(viewLifecycleOwner) {
            applyBrightness(it)
        }
    }

    private fun observeQrData() {
        model.qrData.observe(viewLifecycleOwner) { binding.image.setImageBitmap(it) }
    }

    private fun applyBrightness(brightness: Float?) {
        brightness?.let {
            // The modified attributes are assigned back to the window so the new brightness takes
            // effect; a null brightness leaves the window untouched.
            dialog?.window?.attributes?.apply {
                screenBrightness = it
                dialog?.window?.attributes = this
            }
        }
    }

    companion object {

        fun newInstance(
            product: BoughtProduct,
            qrRefreshInterval: Long? = null
        ): QrCodeDialog {
            return QrCodeDialog().apply {
                arguments = Bundle().apply {
                    putString("product", product.getJsonDataAsString())
                    qrRefreshInterval?.let {
                        putLong("qrRefreshInterval", it)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the "STATIC_BARCODE" type gets separate width and height dimens; every other type,
        // and a product without that data, gets a square of qrDialogQrCodeSize on both sides.
        val typeOfQr = getProduct()?.dataBlock?.dataBlockContent?.dataBlockData?.barCodeType == "STATIC_BARCODE"
        sizeOfCode =
            if (typeOfQr) {
                Pair(
                    context.resources?.getDimensionPixelSize(R.dimen.qrDialogQrCodeWidth) ?: 0,
                    context.resources?.getDimensionPixelSize(R.dimen.qrDialogQrCodeHeight) ?: 0
                )
            }
            else {
                Pair(
                    context.resources?.getDimensionPixelSize(R.dimen.qrDialogQrCodeSize) ?: 0,
                    context.resources?.getDimensionPixelSize(R.dimen.qrDialogQrCodeSize) ?: 0
                )
            }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: return super.onCreateDialog(savedInstanceState)
        val layoutInflater = LayoutInflater.from(context)

        // The binding must exist before onCreateView, which only returns its root; DialogFragment
        // calls onCreateDialog first.
        binding = ImageDialogBinding.inflate(layoutInflater, null, false)

        return AlertDialog.Builder(context, R.style.ImageDialogStyle)
            .setView(binding.root)
            .setCancelable(false)
            .create().apply {
                window?.apply {
                    val params = attributes
                    params.gravity = Gravity.TOP
                    // With top gravity, y is the offset from the top edge, here getPx(112).
                    params.y = getPx(112)
                    attributes = params
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUIColors()

        binding.buttonWithBackground.button.setOnClickListener {
            dismiss()
        }

        // The window's brightness before any change is stored in the model ahead of subscribing to
        // brightness updates.
        model.currentBrightness = dialog?.window?.attributes?.screenBrightness

        observeBrightness()
        observeQrData()

        // The model must hold the product before onStart calls getQrCode, and onViewCreated runs
        // before onStart.
        getProduct()?.let {
            model.product = it
        }
    }

    override fun onStart() {
        super.onStart()
        model.getQrCode(sizeOfCode.first, sizeOfCode.second, getQrRefreshInterval())
    }

    override fun onStop() {
        super.onStop()
        // Stops the model's code generation; dismissAllowingStateLoss is used because onStop can
        // run after the instance state has been saved.
        model.stopQrCode()
        dismissAllowingStateLoss()
    }
}
