/*
 * Shows the closing popup after a parking order, fine or pass, built from the TicketMode and
 * ConfirmationDataClass given to the constructor. onAttach loads the theme's UiParams and
 * onCreateView inflates the binding. onViewCreated then records analytics, fills the detail rows
 * through bindRow, colors the views, and wires the bookmark, note, category, download link and OK
 * controls to their listener classes. Pressing OK runs finishDialog, which logs the closing event
 * and clears the order state in the account repository. It then runs data.finishAction, or routes
 * by ticket mode through NotificationCenter, the back stack or a new MainActivity.
 */
package group.flowbird.mpp.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.batch.android.Batch
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.AuthenticatedActivity
import group.flowbird.mpp.activities.MainActivity
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.databinding.DialogNewConfirmBinding
import group.flowbird.mpp.enumeration.CustomerCategory
import group.flowbird.mpp.enumeration.ProductType
import group.flowbird.mpp.enumeration.TicketMode
import group.flowbird.mpp.fragments.EditNoteToTransactionFragment
import group.flowbird.mpp.helpers.ResourceHelper
import group.flowbird.mpp.model.DateHolder
import group.flowbird.mpp.model.NoteCategory
import group.flowbird.mpp.model.customer.Car
import group.flowbird.mpp.model.models.PaymentMethodType
import group.flowbird.mpp.model.order.Transaction
import group.flowbird.mpp.translation.model.getTranslatedText
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.whitebranding.ui.common.UiParamsPresenter
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnRadioButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorTintOnTextViewDrawables
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.getIconColorFromUiParams
import javax.inject.Inject
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConfirmationDialog @JvmOverloads constructor(
    private val ticketMode: TicketMode = TicketMode.CREATE,
    val data: ConfirmationDataClass = ConfirmationDataClass(
        ticketId = "",
        modelClassName = ""
    ),
) : DialogFragment() {

    init {
        // Injection happens at construction, before any lifecycle callback, so resourceHelper is
        // set before onViewCreated reads it. The ?. call skips injection when getRootComponent
        // returns null.
        ApplicationParkeon.getRootComponent()?.inject(this)
    }

    /**
     * Read only to build the payment method icon in the card row.
     */
    @Inject
    lateinit var resourceHelper: ResourceHelper

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: DialogNewConfirmBinding? = null
    /**
     * Throws if read outside that window, for example by a listener that fires after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Returns the host activity rather than the attached context, so it is null before attachment
     * and after detachment.
     */
    override fun getContext(): Context? = activity
    /**
     * Set in onAttach; reading it before attachment throws UninitializedPropertyAccessException.
     */
    lateinit var uiParams: UiParams

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The theme parameters are read once per attach and used by every coloring step in
        // onViewCreated.
        uiParams = UiParamsPresenter(context).uiParams
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the dialog framework places the view in its own window.
        _binding = DialogNewConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment doesn't keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A ColorDrawable with color 0 is fully transparent, so the layout's own background shows
        // instead of the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // With the next line, neither back press nor an outside tap closes the dialog. It only
        // closes through code that dismisses it, such as the OK handler or startNoteView.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        // Code commun à tous les types de commande ...

        val activity = activity as AbstractActivity? ?: return
        // A missing string resource throws Resources.NotFoundException, which ends this tracking
        // block but lets the view setup below continue.
        try {
            // The when covers every TicketMode, and START reuses the CREATE screen name.
            @StringRes val canonicalScreenName = when (ticketMode) {
                TicketMode.CREATE -> R.string.firebase_analytics_screen_user_profile_parking_confirmation_screen
                TicketMode.EXTEND,
                TicketMode.OFFSTREET_EXTEND -> R.string.firebase_analytics_screen_user_profile_extension_confirmation_screen
                TicketMode.STOP -> R.string.firebase_analytics_screen_user_profile_stop_confirmation_screen
                TicketMode.START -> R.string.firebase_analytics_screen_user_profile_parking_confirmation_screen
                TicketMode.PLATE_UPDATE -> R.string.firebase_analytics_screen_user_profile_update_confirmation_screen
            }
            activity.trackScreen(activity.getString(canonicalScreenName))
            val country = data.country
            val city = data.city
            // Neither property is sent unless both country and city are set.
            if (country != null && city != null) {
                activity.setAnalyticsUserProperty(
                    activity.getString(R.string.firebase_analytics_user_property_parking_country),
                    country
                )
                activity.setAnalyticsUserProperty(
                    activity.getString(R.string.firebase_analytics_user_property_parking_city),
                    city
                )
            }
        } catch (ignored: Resources.NotFoundException) {
        }
        // An extra screen event under a translated name, sent only when the caller supplies a
        // resource id.
        data.trackScreenStringId?.also {
            activity.trackScreen(activity, activity.getTranslatedString(it))
        }
        // A caller icon replaces the checkmark drawable. Without one, the default checkmark is
        // tinted with the payment confirmation color.
        data.iconResId?.let {
            binding.checkmark.root.setImageDrawable(AppCompatResources.getDrawable(activity, it))
        } ?: binding.checkmark.root.setColorFilter(
            uiParams.paymentConfirmationColor,
            PorterDuff.Mode.SRC_ATOP
        )
        // A caller color overrides the theme color for the OK button.
        binding.okButton.applyColorOnButton(
            data.differentFinishButtonColor ?: uiParams.paymentConfirmationColor
        )
        // Code commun à tous les types de commande ...

        data.confirmationTitleString?.also {
            binding.title.text = it
        }
        data.confirmationSecondaryTitleString?.also {
            binding.secondaryTitle.visibility = View.VISIBLE
            binding.secondaryTitle.text = it
        }
        // FINE relabels both the reference row and the price row, and RESERVATION_PASS relabels
        // only the reference row. Every other type, null included, uses the ticket number label.
        when (data.productType) {
            ProductType.FINE -> {
                binding.labelConf.text = activity.getTranslatedString(R.string.fps_proposal_fine_id)
                binding.labelPrice.text =
                    activity.getTranslatedString(R.string.fps_detail_fine_amount)
            }
            ProductType.RESERVATION_PASS -> {
                binding.labelConf.text =
                    activity.getTranslatedString(R.string.reservation_pass_number_label)
            }
            else -> {
                binding.labelConf.text =
                    activity.getTranslatedString(R.string.parking_popup_confirmation_ticket_number)
            }
        }
        // The category icon set here stays in place if the plate row below is shown, because
        // bindRow changes only visibility and the value text.
        data.vehicleCategory?.also {
            binding.vehicleIcon.setImageDrawable(AppCompatResources.getDrawable(activity, it.iconId))
        }
        // bindRow never hides a row, so a row with a null or blank value keeps the visibility the
        // layout gives it.
        data.ticketDisplayId?.also { bindRow(binding.confIcon, binding.labelConf, binding.confVal, it) }
        data.zoneNumber?.also { bindRow(binding.zoneIcon, binding.labelZone, binding.zoneVal, it) }
        data.vehiclePlate?.also { bindRow(binding.vehicleIcon, binding.labelVehicle, binding.vehicleVal, it) }
        data.startTime?.also { bindRow(binding.startIcon, binding.labelStart, binding.startVal, it) }
        data.endTime?.also { bindRow(binding.endIcon, binding.labelEnd, binding.endVal, it) }
        data.duration?.also { bindRow(binding.durationIcon, binding.labelDuration, binding.durationVal, it) }
        // The rate row is filled only when the theme enables tariff display.
        if (uiParams.isTarriffVisibility) {
            data.rate?.also { bindRow(binding.rateIcon, binding.labelRate, binding.rateVal, it) }
        }
        data.redeemCode?.also { bindRow(binding.redeemCodeIcon, binding.labelRedeemCode, binding.redeemCodeVal, it) }
        data.price?.also { bindRow(binding.priceIcon, binding.labelPrice, binding.priceVal, it) }

        val currentCustomer =
            activity.repository.getAccountRepository().getCurrentCustomer()
        // Employees get no card row. A null customer is not EMPLOYEE, so that customer still gets
        // it.
        if (currentCustomer?.customerCategory != CustomerCategory.EMPLOYEE) {
            // cardType wins over paymentMethod as the payment provider key. If both are null, the
            // card row is left untouched.
            val pspCardType = data.transaction?.cardType ?: data.transaction?.paymentMethod
            pspCardType?.also {
                binding.labelCard.text = activity.getTranslatedString(R.string.parking_popup_confirmation_bank_data)
                // The value is the masked card number if one is present. Otherwise it is the
                // translated display name of the PaymentMethodType matched from the provider key.
                bindRow(
                    binding.cardIcon,
                    binding.labelCard,
                    binding.cardVal,
                    data.cardMaskedNumber
                        ?: activity.getTranslatedString(PaymentMethodType.findByPSP(it).displayNameId)
                )

                // Replaces the icon with the provider's own icon, tinted with the accent color and
                // drawn with a background.
                binding.cardIcon.setImageDrawable(
                    resourceHelper.getPspIcon(
                        it,
                        tintColor = data.differentAccentColor ?: uiParams.primaryIconColor,
                        secondaryColor = uiParams.inputHintTextColor,
                        withBackground = true
                    )
                )
            }
        }
        // The button needs the theme flag, an explicit false for isBookmarked (null counts as not
        // eligible) and no hide request. Even then, only HOURLY, LONG_TERM and START_STOP products
        // show it.
        if (uiParams.isBookmarkEnabled && data.isBookmarked == false && !data.hideBookmarkButton) {
            when (data.productType) {
                ProductType.HOURLY,
                ProductType.LONG_TERM,
                ProductType.START_STOP-> {
                    binding.addToBookmarkButton.setOnClickListener(
                        AddToBookmarkClickListener(
                            binding,
                            this,
                            activity
                        )
                    )
                    binding.addToBookmarkButton.visibility = View.VISIBLE
                }
                else -> binding.addToBookmarkButton.visibility = View.GONE
            }
        } else {
            binding.addToBookmarkButton.visibility = View.GONE
        }

        // The FPS warning is only ever made visible here, never hidden, and needs both the theme
        // flag and the data flag.
        if (uiParams.isFPSEnabled) {
            if (data.isFpsActive) {
                binding.fpsWarningTextView.root.visibility = View.VISIBLE
            }
        }

        // Callers can override the accent and value colors per confirmation. Labels always use the
        // theme's hint color.
        val accentColor = data.differentAccentColor ?: uiParams.primaryIconColor
        binding.apply {
            // The title and secondary title share the value color, so an override recolors them
            // too.
            val textColor = data.differentValuesColor ?: uiParams.mainTextColor
            val labelTextColor = uiParams.inputHintTextColor
            listOf(
                confIcon, zoneIcon, vehicleIcon, startIcon, endIcon,
                durationIcon, rateIcon, redeemCodeIcon, priceIcon
            ).forEach{
                // Tints every row icon with the accent color. The card icon is not in this list,
                // because getPspIcon has already colored it.
                it.applyTintColorOnImageView(accentColor)
            }
            listOf(
                labelConf, labelZone, labelVehicle, labelStart, labelEnd,
                labelDuration, labelRate, labelRedeemCode, labelPrice, labelCard
            ).forEach{
                it.applyTextColor(labelTextColor)
            }
            listOf(
                confVal, zoneVal, startVal, endVal,
                durationVal, rateVal, vehicleVal, redeemCodeVal, priceVal, cardVal
            ).forEach{
                it.applyTextColor(textColor)
            }
            // The FPS warning drawables take the theme icon color. The bookmark label drawables
            // are always white on the theme-colored button.
            fpsWarningTextView.root.applyColorTintOnTextViewDrawables(uiParams.getIconColorFromUiParams())
            addToBookmarkLabel.applyColorTintOnTextViewDrawables(Color.WHITE)
            addToBookmarkButton.applyColorOnButton(uiParams.themeColor)
            divider.root.setBackgroundColor(uiParams.mainBlackColor20)
            title.setTextColor(textColor)
            secondaryTitle.setTextColor(textColor)
            // The note field is shown only when both the data flag and the theme flag are on. In
            // every other case it is set to GONE.
            ticketNoteField.apply {
                if (data.isAddingNoteEnabled) {
                    if (uiParams.isTransactionNotesEnabled) {
                        // The two accent colors fall back to primaryIconColor, the same fallback
                        // used for the row icons.
                        applyColorScheme(
                            uiParams.mainTextColor,
                            uiParams.mainTextColor,
                            data.differentAccentColor ?: uiParams.primaryIconColor,
                            data.differentAccentColor ?: uiParams.primaryIconColor,
                        )
                        setStroked(false)
                        // getDimension returns pixels, which textSize receives as given.
                        textSize = activity.resources.getDimension(R.dimen.middleTextLarge)
                        // Seeded with the repository's current transaction note and translated
                        // placeholder and button texts. TransactionNoteListener holds this dialog
                        // so that it can call back into it.
                        init(
                            activity.repository.getAccountRepository().currentTransactionNote,
                            activity.getTranslatedText(R.string.note_empty_field_message),
                            activity.getTranslatedText(R.string.note_field_add_button_title),
                            activity.getTranslatedText(R.string.note_field_edit_button_title),
                            TransactionNoteListener(
                                this@ConfirmationDialog,
                                activity
                            )
                        )
                        // setNote runs after init, with data.noteText or an empty string when that
                        // is null.
                        setNote(data.noteText ?: "")
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                } else {
                    visibility = View.GONE
                }
            }
            // The link text decides visibility. The click action is attached separately, so an
            // action without text stays on a hidden view.
            downloadLink.apply {
                data.downloadLinkString?.also {
                    text = it
                    visibility = View.VISIBLE
                } ?: run {
                    visibility = View.GONE
                }
                data.downloadLinkAction?.also {
                    // The listener gets the action, the link view and this dialog.
                    setOnClickListener(DownloadLinkClickListener(it, this, this@ConfirmationDialog))
                }
            }
            noteCategoryRadioGroup.apply {
                // Shown only when the theme enables note categories and the data carries a
                // category.
                visibility =
                    if (uiParams.isCategoryForAddNoteEnabled && data.noteCategory != null) View.VISIBLE else View.GONE
                if (visibility == View.VISIBLE) {
                    val themeColor = uiParams.themeColor
                    val checkedColor = uiParams.mainBlackColor30
                    val disabledColor = uiParams.mainTextColor
                    binding.privateNoteCategory.applyColorOnRadioButton(
                        themeColor, checkedColor, disabledColor
                    )
                    binding.serviceNoteCategory.applyColorOnRadioButton(
                        themeColor, checkedColor, disabledColor
                    )
                    // The listener is attached before the initial check below, so setting that
                    // check also reaches NoteCategoryCheckedListener.
                    setOnCheckedChangeListener(
                        NoteCategoryCheckedListener(
                            binding, this@ConfirmationDialog,
                            activity
                        )
                    )
                    // Any category other than SERVICE selects the private option.
                    if (data.noteCategory == NoteCategory.SERVICE) {
                        serviceNoteCategory.isChecked = true
                    } else {
                        privateNoteCategory.isChecked = true
                    }
                }
            }
            // Replaces the layout's OK button title only when a custom title is given.
            data.finishButtonCustomTitle?.also {
                okButton.text = it
            }
            okButton.setOnClickListener(object : View.OnClickListener {

                override fun onClick(clickedView: View?) {
                    // finishDialog runs before dismissal, so data.finishAction receives this
                    // fragment while it is still showing. dismissAllowingStateLoss doesn't throw
                    // if the activity state is already saved.
                    finishDialog(activity, ticketMode, data)
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    /**
     * Shows the icon, label and value of a row and sets the value text when the content has
     * visible characters. For example, "A12" shows the row, while "   " leaves it as it was.
     */
    private fun bindRow(icon: AppCompatImageView, label: View, value: TextView, content: String) {
        if (content.isNotBlank()) {
            icon.visibility = View.VISIBLE
            label.visibility = View.VISIBLE
            value.visibility = View.VISIBLE
            value.text = content
        }
    }

    /**
     * Returns without action when there is no current customer or login. The coroutine runs in the
     * fragment's lifecycleScope, so it is cancelled when the fragment is destroyed.
     */
    internal fun createBookmark(activity: AuthenticatedActivity) {
        activity.repository.getAccountRepository().getCurrentCustomer()?.login?.let { login ->
            lifecycleScope.launch(block = CreateBookmarkCoroutine(login, this, activity))
        }
    }

    /**
     * Sends the mode's analytics event and a Batch close event, then resets order state. For
     * CREATE and START it may start FinishDialogCoroutine. Finally it hands off to finishAction or
     * to the default navigation for the ticket mode.
     */
    private fun finishDialog(activity: AbstractActivity, ticketMode: TicketMode, data: ConfirmationDataClass) {
        // START is reported as a purchase, like CREATE.
        val canonicalActionTitleResource = when (ticketMode) {
            TicketMode.CREATE -> R.string.firebase_analytics_action_parking_session_purchased
            TicketMode.EXTEND,
            TicketMode.OFFSTREET_EXTEND -> R.string.firebase_analytics_action_parking_session_extended
            TicketMode.STOP -> R.string.firebase_analytics_action_parking_session_stopped
            TicketMode.START -> R.string.firebase_analytics_action_parking_session_purchased
            TicketMode.PLATE_UPDATE -> R.string.firebase_analytics_action_parking_session_updated
        }
        // Country, city and location are put even when null, in which case the bundle holds null
        // values under those keys.
        val ticketBundle = Bundle()
        ticketBundle.putString(
            activity.getString(R.string.firebase_analytics_user_property_parking_country),
            data.country
        )
        ticketBundle.putString(
            activity.getString(R.string.firebase_analytics_user_property_parking_city),
            data.city
        )
        ticketBundle.putString(
            activity.getString(R.string.firebase_analytics_user_property_parking_location),
            data.posLabel
        )
        // The parking type is sent only for CREATE.
        if (ticketMode == TicketMode.CREATE) {
            ticketBundle.putString(
                activity.getString(R.string.firebase_analytics_user_property_parking_type),
                data.modelClassName
            )
        }
        // Plate updates send neither duration nor amount. Duration takes paidAndFreeDateHolder
        // first, then durationDateHolder, then 0, and is sent as whole minutes by truncation: 5430
        // seconds gives 90.
        if (ticketMode != TicketMode.PLATE_UPDATE) {
            val durationInSeconds =
                data.paidAndFreeDateHolder?.durationInSeconds
                    ?: data.durationDateHolder?.durationInSeconds ?: 0L
            ticketBundle.putInt(
                activity.getString(R.string.firebase_analytics_user_property_parking_duration),
                (durationInSeconds / 60).toInt()
            )
            // The amount is sent divided by 100, so 250.0 becomes 2.5. A null amount leaves the
            // key out.
            data.amount?.also {
                ticketBundle.putDouble(
                    activity.getString(R.string.firebase_analytics_user_property_parking_total_amount),
                    it / 100.0
                )
            }
        }
        activity.trackEvent(
            activity.getString(canonicalActionTitleResource),
            ticketBundle
        )
        Batch.User.trackEvent(activity.getString(R.string.stats_batch_confirmation_popup_close))
        // These resets run before any branch below, so every exit path starts with no current
        // order or confirmation and with tokenization re-enabled.
        activity.repository.getAccountRepository().setCurrentOrder(null)
        activity.repository.getAccountRepository().setOrderConfirmation(null)
        activity.repository.getAccountRepository().setUserEnableTokenization(true)
        // Only CREATE and START launch FinishDialogCoroutine, and never for fines. GlobalScope
        // lets it keep running after this dialog and its lifecycle are gone.
        if (ticketMode == TicketMode.CREATE || ticketMode == TicketMode.START) {
            when (data.productType) {
                ProductType.FINE -> {}
                else -> @OptIn(DelicateCoroutinesApi::class)
                GlobalScope.launch(block = FinishDialogCoroutine(activity))
            }
        }
        // A caller finishAction replaces all of the routing below. Without one, extensions, plate
        // updates and stops post notifications, and other modes return to the start screen.
        data.finishAction?.invoke(this) ?: run {
            if (TicketMode.EXTEND == ticketMode || TicketMode.OFFSTREET_EXTEND == ticketMode) {
                // Notification ids are posted as given. Id 5 carries BottomNavData for the
                // sessions tab.
                NotificationCenter.notify(24, null)
                // An ARRIVE extension goes back instead of switching to the sessions tab.
                if (data.productType == ProductType.ARRIVE) {
                    activity.onBackPressed()
                } else {
                    NotificationCenter.notify(
                        5,
                        NoTitleActivity.BottomNavData(R.id.sessions)
                    )
                }
            } else if (TicketMode.PLATE_UPDATE == ticketMode || TicketMode.STOP == ticketMode) {
                // PLATE_UPDATE posts 45 and STOP posts 25, and both are followed by the sessions
                // tab notification.
                NotificationCenter.notify(
                    if (TicketMode.PLATE_UPDATE == ticketMode) 45 else 25,
                    null
                )
                NotificationCenter.notify(
                    5,
                    NoTitleActivity.BottomNavData(R.id.sessions)
                )
            } else {
                // A NoTitleActivity resets itself in place. Any other host starts MainActivity
                // with NEW_TASK and CLEAR_TOP and sets the ticket bought extra to true.
                if (activity is NoTitleActivity) {
                    // Faut-il avoir un flag pour déterminer si on doit aller sur l'écran historique .. ??
                    activity.applyInitialState()
                } else {
                    val intent =
                        Intent(activity, MainActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.putExtra("group.flowbird.ticket.bought", true)
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * Acts only when the host is a NoTitleActivity and a transaction id is given. The dialog is
     * dismissed first, then EditNoteToTransactionFragment opens with that id and data.noteText.
     */
    internal fun startNoteView(activity: Activity, transactionId: String?) {
        val noTitleActivity = activity as? NoTitleActivity
        if (noTitleActivity != null && transactionId != null) {
            dismissAllowingStateLoss()
            noTitleActivity.goToFragment(
                EditNoteToTransactionFragment::class.java.canonicalName,
                EditNoteToTransactionFragment.createArguments(transactionId, data.noteText),
                false
            )
        }
    }

    /**
     * A null field keeps its row, title or control off. The var fields can be changed after
     * construction, and changes made before onViewCreated runs are shown.
     */
    data class ConfirmationDataClass(
        val ticketId: String,
        val ticketDisplayId: String? = null,
        var country: String? = null,
        var city: String? = null,
        var posLabel: String? = null,
        val modelClassName: String,
        val iconResId: Int? = null,
        var confirmationTitleString: String? = null,
        var confirmationSecondaryTitleString: String? = null,
        val vehiclePlate: String? = null,
        val startTime: String? = null,
        val endTime: String? = null,
        val duration: String? = null,
        val rate: String? = null,
        val redeemCode: String? = null,
        val price: String? = null,
        val cardMaskedNumber: String? = null,
        val noteText: String? = null,
        val isAddingNoteEnabled: Boolean = false,
        val isFpsActive: Boolean = false,
        val finishAction: ((DialogFragment) -> Unit)? = null,
        val differentAccentColor: Int? = null,
        val differentValuesColor: Int? = null,
        val differentCardIconResId: Int? = null,
        val differentFinishButtonColor: Int? = null,
        val finishButtonCustomTitle: CharSequence? = null,
        val zoneNumber: String? = null,
        val paidAndFreeDateHolder: DateHolder? = null,
        val durationDateHolder: DateHolder? = null,
        var productType: ProductType? = null,
        var isBookmarked: Boolean? = null,
        var hideBookmarkButton: Boolean = false,
        val transaction: Transaction? = null,
        var trackScreenStringId: Int? = null,
        val amount: Double? = null,
        val downloadLinkString: SpannableString? = null,
        val downloadLinkAction: ((DialogFragment) -> Unit)? = null,
        val noteCategory: NoteCategory? = null,
        val vehicleCategory: Car.VehicleCategory? = null
    )

    /**
     * Static forwards to the activity's trackEvent overloads, for callers that hold no dialog
     * instance.
     */
    companion object {
        // The category, action, label and value are passed through unchanged.
        fun trackEvent(
            activity: AbstractActivity,
            category: String,
            action: String,
            label: String,
            value: Long
        ) {
            activity.trackEvent(category, action, label, value)
        }

        fun trackEvent(activity: AbstractActivity, eventName: String, params: Bundle) {
            activity.trackEvent(eventName, params)
        }
    }
}
