package group.flowbird.mpp.fragments.confirmation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.AuthenticatedActivity
import group.flowbird.mpp.databinding.FragmentConfirmationBinding
import group.flowbird.mpp.enumeration.ProductType
import group.flowbird.mpp.enumeration.TicketMode
import group.flowbird.mpp.fragments.EditNoteToTransactionFragment
import group.flowbird.mpp.fragments.EmailConfirmDialogListener
import group.flowbird.mpp.fragments.ScreenTrackAbstractFragment
import group.flowbird.mpp.model.order.ConfirmationModel
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.model.pojo.bookmarks.CreateBookmarkRequest
import group.flowbird.mpp.pdfDownload.AbstractTicketPdfDownloader
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

/**
 * The screen shown once an order is confirmed: the order held by the account repository, its
 * note, a bookmark button and a download link. Leaving it, by its OK button or by back, runs the
 * subclass's finishAction, which says where the app goes next.
 */
abstract class BaseConfirmationFragment : ScreenTrackAbstractFragment() {

    /** What the download link does; the link is hidden when null. */
    abstract val downloadLinkAction: ((AbstractActivity, View) -> Unit)?

    abstract fun finishAction(context: AbstractActivity, confirmationModel: ConfirmationModel?)

    override val binding: FragmentConfirmationBinding
        get() = super.binding as FragmentConfirmationBinding

    /** The confirmed order. */
    val orderConfirmationModel: ConfirmationModel?
        get() = repository.accountRepository.orderConfirmation

    /** The order's details of the classic order service (space, durations), when it came from it. */
    val confirmationDataClass: OrderConfirmation?
        get() = orderConfirmationModel as? OrderConfirmation

    private var noteDisposable: Disposable? = null

    /** Back from this screen first runs finishAction; back from a screen above it goes back as usual. */
    private val finishOnBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val host = activity as? AbstractActivity ?: return
            isEnabled = false
            if (parentFragmentManager.fragments.lastOrNull() === this@BaseConfirmationFragment) {
                finishAction(host, orderConfirmationModel)
            }
            // finishAction may have left the screen already.
            if (isAdded && !isRemoving) host.onBackPressed()
            isEnabled = isAdded && !isRemoving
        }
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentConfirmationBinding =
        FragmentConfirmationBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = activity as AbstractActivity? ?: return
        ctx.onBackPressedDispatcher.addCallback(viewLifecycleOwner, finishOnBack)
        val model = orderConfirmationModel
        binding.checkmark.applyTintColorOnImageView(uiParams.paymentConfirmationColor)
        binding.title.text = ctx.getTranslatedString(
            when (model?.ticketMode) {
                TicketMode.EXTEND, TicketMode.OFFSTREET_EXTEND -> R.string.parking_popup_confirmation_extension_title
                TicketMode.STOP -> R.string.parking_popup_confirmation_stop_title
                TicketMode.START -> R.string.parking_popup_start_transaction_title
                TicketMode.PLATE_UPDATE -> R.string.parking_epermit_confirmation_alert_title
                else -> R.string.parking_popup_confirmation_transaction_title
            }
        )
        model?.let {
            binding.labelOrderId.text = ctx.getTranslatedString(R.string.parking_popup_confirmation_ticket_number)
            binding.paidAmountLabel.text = ctx.getTranslatedString(R.string.classic_parking_confirmation_total)
            setValue(binding.orderIdIcon, binding.labelOrderId, binding.orderIdVal, it.orderId)
            setValue(binding.vehicleIcon, binding.labelVehicle, binding.vehicleVal, it.vehiclePlate)
            setValue(
                binding.paidAmountIcon, binding.paidAmountLabel, binding.paidAmountValue,
                ParkeonUtils.getFormattedOrFreeAmount(ctx, it.amount.toFloatOrNull() ?: 0f, it.currency)
            )
        }
        initNote(ctx, model)
        // Only tickets that can be parked again are offered as bookmarks.
        binding.addToBookmarkButton.visibility =
            if (uiParams.isBookmarkEnabled && ctx is AuthenticatedActivity &&
                model?.productType in listOf(ProductType.HOURLY, ProductType.LONG_TERM, ProductType.START_STOP)
            ) View.VISIBLE else View.GONE
        binding.addToBookmarkButton.setOnClickListener {
            it.isClickable = false
            createBookmark(ctx as AuthenticatedActivity)
        }
        binding.downloadLink.apply {
            val action = downloadLinkAction
            visibility = if (action != null) View.VISIBLE else View.GONE
            text = ctx.getTranslatedString(R.string.fps_confirmation_fps_dpf_url)
            setOnClickListener { link -> action?.invoke(ctx, link) }
        }
        binding.okButton.text = ctx.getTranslatedString(R.string.general_terminer)
        binding.okButton.applyColorOnButton(uiParams.paymentConfirmationColor)
        binding.okButton.setOnClickListener { onBackFragmentPressed() }
    }

    override fun onDestroyView() {
        noteDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Shows the order's note when the theme allows notes; tapping it opens the note editor, whose
     * saved text comes back through the account repository.
     */
    private fun initNote(ctx: AbstractActivity, model: ConfirmationModel?) {
        val shown = model != null && uiParams.isTransactionNotesEnabled
        listOf(binding.noteButton, binding.noteInputLayout, binding.noteLayoutClick).forEach {
            it.visibility = if (shown) View.VISIBLE else View.GONE
        }
        if (model == null || !shown) return
        showNote(model.note)
        noteDisposable = repository.accountRepository.currentTransactionNote.skip(1).subscribe { note ->
            model.note = note
            if (view != null) showNote(note)
        }
        val openEditor = View.OnClickListener {
            ctx.goToFragment(
                EditNoteToTransactionFragment::class.java.canonicalName,
                EditNoteToTransactionFragment.createArguments(model.orderId, model.note),
                false
            )
        }
        binding.noteButton.setOnClickListener(openEditor)
        binding.noteLayoutClick.setOnClickListener(openEditor)
    }

    private fun showNote(note: String?) {
        binding.noteInputLayout.editText?.setText(note)
        binding.noteButton.text = getTranslatedString(
            if (note.isNullOrEmpty()) R.string.note_field_add_button_title else R.string.note_field_edit_button_title
        )
    }

    /** Shows a row with its content, or hides it when the content is blank. */
    fun setValue(icon: AppCompatImageView, label: TextView, value: TextView, content: String) {
        val visibility = if (content.isBlank()) View.GONE else View.VISIBLE
        icon.visibility = visibility
        label.visibility = visibility
        value.visibility = visibility
        value.text = content
        icon.applyTintColorOnImageView(uiParams.primaryIconColor)
    }

    /**
     * Saves the confirmed ticket as a bookmark of the customer. On success the button goes away; on
     * failure the error is shown and the button can be tapped again.
     */
    fun createBookmark(activity: AuthenticatedActivity) {
        val model = orderConfirmationModel
        val login = repository.accountRepository.currentCustomer?.login
        if (model == null || login == null) {
            binding.addToBookmarkButton.isClickable = true
            return
        }
        lifecycleScope.launch {
            activity.displayProgressDialog()
            val result = BaseRepository.safeApiCall {
                Rest.putBookmarkSuspend(login, CreateBookmarkRequest(model.orderId, model.parkFacility))
            }
            activity.hideProgressDialog()
            when (result) {
                is HttpResult.Success -> view?.let { binding.addToBookmarkButton.visibility = View.GONE }
                is HttpResult.Error -> {
                    view?.let { binding.addToBookmarkButton.isClickable = true }
                    activity.displayAlertDialog(result.parkeonApiError.messageId)
                }
            }
        }
    }

    /**
     * Downloads the PDF of the confirmed order, authorized by a web token of the customer.
     */
    protected suspend fun handleConfirmedOrder(context: AbstractActivity, fragment: BaseConfirmationFragment) {
        val model = fragment.orderConfirmationModel ?: return
        val customer = fragment.repository.accountRepository.currentCustomer ?: return
        if (!AbstractTicketPdfDownloader.downloadOrderPdf(
                context, fragment.uiParams, customer, fragment.view, fragment.sharedPreferences.preferences, model.orderId)) {
            fragment.showAlertDialog(messageTextId = R.string.pdf_download_failed, listener = EmailConfirmDialogListener(1))
        }
    }

    companion object {
        /** The button of a message that only informs. */
        @JvmStatic
        fun onConfirmationDialogClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
    }
}
