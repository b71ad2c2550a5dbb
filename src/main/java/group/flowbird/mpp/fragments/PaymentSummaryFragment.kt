/*
 * Builds the payment summary screen for a parking or fine order on top of
 * BasePaymentSummaryFragment, reading everything from the current OrderConfirmationJson. It lays
 * out the reminder delay, service fee, discount, auto-renewal, SMS options and the legal and
 * withdrawal messages, and tracks analytics events. The reminder delay lives in two forms:
 * reminderDelayIso, which every show* helper rewrites, and the pending* fields, which are filled
 * only when a fallback or a notification picks a value. onBuyButtonClick and
 * prepareOrderConfirmation pass these to setReminderDelay. onNotification applies values from the
 * reminder pickers and, on a vehicle change, requests a new confirmation from the server and
 * rebuilds the views.
 */
package group.flowbird.mpp.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.AuthenticatedActivity
import group.flowbird.mpp.activities.MainActivity
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.activities.SimpleWebViewActivity
import group.flowbird.mpp.adapters.NestedDetailsAdapter
import group.flowbird.mpp.databinding.BillingBinding
import group.flowbird.mpp.databinding.PurchaseButtonBinding
import group.flowbird.mpp.dialogs.SpecificDaysDialog
import group.flowbird.mpp.enumeration.InterParkingOperator
import group.flowbird.mpp.enumeration.ProductType
import group.flowbird.mpp.enumeration.TicketMode
import group.flowbird.mpp.fragments.account.BaseReminderFragment
import group.flowbird.mpp.fragments.account.ParkingSessionRemindersFragment
import group.flowbird.mpp.model.DateHolder
import group.flowbird.mpp.model.TrademarkSingleton
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.customer.MppReminderModel
import group.flowbird.mpp.model.order.Order
import group.flowbird.mpp.model.order.json.FineOrderJson
import group.flowbird.mpp.model.order.json.OrderConfirmationJson
import group.flowbird.mpp.model.order.json.OrderJson
import group.flowbird.mpp.model.pojo.map.pos.PosClassType
import group.flowbird.mpp.model.pojo.vehicle.IdentifiedVehicle
import group.flowbird.mpp.model.pojo.vehicle.OrderVehicleObj
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.AlertRequest
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.ParkingSessionReminderType
import group.flowbird.mpp.rest.PushAlert
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.rest.SmsAlert
import group.flowbird.mpp.utils.IsoUtils
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.utils.ProgressBarJobUtils
import group.flowbird.mpp.utils.toUTC
import group.flowbird.mpp.views.LegalInformationPopup
import group.flowbird.mpp.views.infoMessages.LegalInfoMessage
import group.flowbird.mpp.views.infoMessages.WithdrawalInfoMessageDialog
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.UiParamsSetter
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnCheckBox
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnDrawable
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.getIconColorFromUiParams
import kotlinx.coroutines.launch

class PaymentSummaryFragment : BasePaymentSummaryFragment() {

    /**
     * Created lazily by showLegalInfoMessageIfNeeded, or directly by setupLegalInformationLink for
     * FPS sessions; when it is still null, the options menu action does nothing for the legal
     * case.
     */
    private var legalInfoMessage: LegalInfoMessage? = null
    private var withdrawalInfoMessage: WithdrawalInfoMessageDialog? = null
    /**
     * The pending* values are set only by applyReminderMinutes and applyReminderDaysHours;
     * onBuyButtonClick prefers minutes over the days/hours pair.
     */
    private var pendingMinutes: Int? = null
    private var pendingHours: Int? = null
    private var pendingDays: Int? = null

    // reminder delay in ISO-8601 period format, sent with the order
    private var reminderDelayIso: String = ""
    /**
     * Holds the clamped hour and minute chosen through applyReminderHoursMinutes; it is kept apart
     * from the pending* values.
     */
    private val reminderDateHolder = DateHolder()

    /**
     * Returns null when the fragment is detached, when the confirmation is not an
     * OrderConfirmationJson, or when it lacks specificPeriodApplied or specificPeriodEndTime, so
     * the dialog appears only for orders with a specific period; dismissing it runs
     * onWarningDialogDismissed, which shows the legal message after the dialog closes.
     */
    private fun createSpecificDaysDialog(): SpecificDaysDialog? {
        val context = context ?: return null
        val confirmation = getOrderConfirmation() as? OrderConfirmationJson ?: return null
        val availableDays = confirmation.specificPeriodApplied ?: return null
        val endTime = confirmation.specificPeriodEndTime ?: return null
        return SpecificDaysDialog(
            context,
            availableDays,
            endTime,
            { dialog, which -> onWarningDialogDismissed(this, dialog, which) },
            uiParams
        )
    }

    /**
     * Casts the base class binding; this relies on the base fragment inflating the billing layout,
     * and any other binding type makes the cast throw.
     */
    private val billingBinding: BillingBinding
        get() = binding as BillingBinding

    /**
     * Shows the legal message before closing the dialog, so on FPS sessions the message follows
     * the specific-days warning.
     */
    private fun onWarningDialogDismissed(fragment: PaymentSummaryFragment, di: DialogInterface, which: Int) {
        fragment.showLegalInfoMessageIfNeeded()
        di.dismiss()
    }

    /**
     * Picks the reminder delay text in three steps: a zone delay saved on the bookmark, then the
     * customer's long-term default, then the customer's hourly default. When the chosen delay is
     * longer than the parking session, a fallback is applied through apply*, which also fills the
     * pending* fields read at purchase. Without an attached AbstractActivity nothing is updated.
     */
    private fun updateReminderDelayText() {
        val activity = activity as AbstractActivity? ?: return

        with(billingBinding) {
            itemHourlyText.text = getTranslatedString(R.string.hourly_reminder)
            itemHourlyText.setTextColor(uiParams.black100)
            val drawable = AppCompatResources.getDrawable(activity, R.drawable.ic_calendar)
            itemHourlyText.setCompoundDrawablesWithIntrinsicBounds(
                drawable?.applyTintColorOnDrawable(uiParams.primaryIcon100), null, null, null
            )

            val confirmation = getOrderConfirmation() as? OrderConfirmationJson
            // Without a confirmation or duration the session counts as 0 seconds, so any positive
            // configured delay is treated as too long and the fallback is used.
            val parkingSessionDurationSeconds = confirmation?.durationDateHolder?.durationInSeconds ?: 0L

            if (bookmark != null && bookmark?.reminderDelay?.isNotEmpty() == true) {
                // the user has already configured the reminder timing for this parking zone
                val zoneReminderDelay = bookmark?.reminderDelay ?: ""
                // The bookmark's ISO string is kept as it is, so an order sent without a fallback
                // carries exactly the zone setting.
                reminderDelayIso = zoneReminderDelay
                val zoneReminderDateHolder = IsoUtils.formatDate(zoneReminderDelay)
                val zoneReminderSeconds = zoneReminderDateHolder.durationInSeconds

                if (getOrderConfirmation()?.productType == ProductType.LONG_TERM) {
                    // For example, a 2-hour long-term session with a zone delay of one day (86400
                    // s) falls back to 0 days and 1 hour, stored as "P0DT1H".
                    if (parkingSessionDurationSeconds < zoneReminderSeconds) {
                        applyReminderDaysHours(0, 1)
                        return
                    }
                    // show user configured delay using days and hours
                    reminderDelayValueTextView.text =
                        if (zoneReminderDateHolder.day > 0) zoneReminderDateHolder.getShortMode(
                            activity
                        ) else if (zoneReminderDateHolder.hour > 1) zoneReminderDateHolder.hour.toString() + getString(
                            R.string.hours
                        ) else zoneReminderDateHolder.hour.toString() + getTranslatedString(
                            R.string.hour
                        )
                    return
                }

                // For short-term sessions the fallback is always 15 minutes, even when the
                // configured zone delay is shorter than that.
                if (parkingSessionDurationSeconds < zoneReminderSeconds) {
                    applyReminderMinutes(15)
                    return
                }
                // show user configured delay using hours and minutes
                reminderDelayValueTextView.text =
                    if (zoneReminderDateHolder.hour > 0) zoneReminderDateHolder.getHourMinuteShort(
                        activity
                    ) else zoneReminderDateHolder.getShortMode(activity)
                return
            }

            // show default config of the customer
            if (getOrderConfirmation()?.productType == ProductType.LONG_TERM) {
                // A missing customer config gives 0 seconds, which never exceeds the session
                // length, so the defaults below are shown.
                val reminderConfigSeconds = customer?.reminderDelayLongTermPush?.durationInSeconds ?: 0L

                // check if delay is too long for the parking session
                if (parkingSessionDurationSeconds < reminderConfigSeconds) {
                    applyReminderDaysHours(0, 1)
                } else {
                    val reminderHoursConfig = customer?.reminderDelayLongTermPush?.hour ?: 0
                    // With no long-term config the display falls back to 1 day and 0 hours, shown
                    // as one day and stored as "P1DT0H".
                    val reminderDaysConfig = customer?.reminderDelayLongTermPush?.day ?: 1
                    showReminderDaysHours(reminderDaysConfig, reminderHoursConfig)
                }
            } else {
                val hourlyDelay = customer?.reminderDelayHourlyPush
                // reminder delay in minutes, 5 when the customer has no config
                val reminderConfigMinutes = if (hourlyDelay != null) {
                    // Hours are converted to minutes: a config of 2 hours 15 minutes gives 135
                    // minutes, which is compared with the session length as 8100 seconds.
                    if (hourlyDelay.hour > 0) hourlyDelay.minute + hourlyDelay.hour * 60 else hourlyDelay.minute
                } else {
                    5
                }

                // check if delay is too long for the parking session
                if (parkingSessionDurationSeconds < reminderConfigMinutes * 60) {
                    // For example, a 30-minute session (1800 s) with a 135-minute config falls
                    // back to 15 minutes and sets pendingMinutes to 15.
                    applyReminderMinutes(15)
                } else {
                    showReminderMinutes(reminderConfigMinutes)
                }
            }
        }
    }

    /**
     * Shows nothing unless the confirmation carries a withdrawal message; the dialog is built once
     * and reused, and it decides for itself whether to appear automatically.
     */
    private fun showWithdrawalInfoIfNeeded() {
        val confirmation = getOrderConfirmation() as? OrderConfirmationJson
        if (confirmation == null || confirmation.withdrawalMessage.isNullOrEmpty()) {
            return
        }

        if (withdrawalInfoMessage == null) {
            withdrawalInfoMessage = WithdrawalInfoMessageDialog(context, view, uiParams, confirmation)
        }

        withdrawalInfoMessage?.showMessageIfItNeedShowAutomatically()
    }

    /**
     * The country comes from the first order in the confirmation: a parking ticket order's
     * country, else a fine order's country. Legal information is hidden only when that country's
     * deployment config sets hideLegalInformation; with no country, or no matching deployment, it
     * is shown.
     */
    private fun shouldShowLegalInformation(): Boolean {
        // Use country provided in the order responses
        val paymentCountry = (getOrderConfirmation() as? OrderConfirmationJson)?.orders?.first()?.let {
            (it as? OrderJson)?.parkingTicketOrder?.country
                ?: (it as? FineOrderJson)?.fineOrder?.country
        }

        // Check if country is provided and hide legal information
        val deploymentCountry = paymentCountry?.let { TrademarkSingleton.getDeploymentCountry(it) }
        return !(deploymentCountry?.hideLegalInformation ?: false)
    }

    /**
     * Records the value for onBuyButtonClick as well as showing it; use showReminderMinutes alone
     * to change only the display.
     */
    private fun applyReminderMinutes(minute: Int) {
        pendingMinutes = minute
        showReminderMinutes(minute)
    }

    /**
     * Records both values together, because onBuyButtonClick sends the days/hours form only when
     * both are non-null.
     */
    private fun applyReminderDaysHours(day: Int, hour: Int) {
        pendingDays = day
        pendingHours = hour
        showReminderDaysHours(day, hour)
    }

    /**
     * Unlike the other apply helpers, this one leaves the pending* fields unchanged, so the
     * clamped value reaches the order only through reminderDelayIso.
     */
    private fun applyReminderHoursMinutes(hour: Int, minute: Int) {
        with(reminderDateHolder) {
            this.hour = hour
            this.minute = minute

            // keep the delay between 30 minutes and 8 hours
            if (hour == 0 && minute < 30) {
                this.minute = 30
            } else if (hour > 8 || (hour == 8 && minute > 0)) {
                this.hour = 8
                this.minute = 0
            }

            showReminderHoursMinutes(this.hour, this.minute)
        }
    }

    /**
     * Logs the day-card warning analytics event with the payment bundle before the popup opens;
     * this is the purchase button's click handler set in onViewCreated.
     */
    private fun onDayCardWarningClick(fragment: PaymentSummaryFragment, it: View) =
        fragment.apply {
            trackEvent(getString(R.string.analytics_event_daycard_warning_popup), buildPaymentAnalyticsBundle())
            showDayCardWarningPopup()
        }

    private fun showLegalInformationPopup() {
        displayDialog(LegalInformationPopup(context, uiParams.primary100))
    }

    /**
     * For 15 the text is "15 " followed by the translated minutes label, and the ISO delay becomes
     * "PT15M".
     */
    private fun showReminderMinutes(minute: Int) {
        billingBinding.reminderDelayValueTextView.apply {
            text = minute.toString() + " " + getTranslatedString(R.string.minutes)
            this@PaymentSummaryFragment.reminderDelayIso = "PT" + minute + "M"
        }
    }

    /**
     * Zero parts are left out of the text, but the ISO value always has both: (0, 1) shows only
     * the hour part and stores "P0DT1H"; (2, 0) shows only the day part and stores "P2DT0H".
     */
    private fun showReminderDaysHours(day: Int, hour: Int) {
        billingBinding.reminderDelayValueTextView.apply {
            val builder = StringBuilder()

            if (day != 0) {
                builder.append(day).append(getTranslatedString(R.string.reminder_day))
                if (hour != 0) {
                    builder.append(" ")
                }
            }

            if (hour != 0) {
                builder.append(hour).append(getTranslatedString(R.string.reminder_hour))
            }

            text = builder.toString()
            // The qualified this targets the fragment field, not a property of the TextView used
            // as the apply receiver.
            this@PaymentSummaryFragment.reminderDelayIso = "P" + day + "DT" + hour + "H"
        }
    }

    /**
     * Same layout as showReminderDaysHours with hours and minutes: (0, 30) shows only the minutes
     * and stores "PT0H30M"; with both zero the text is empty.
     */
    private fun showReminderHoursMinutes(hour: Int, minute: Int) {
        billingBinding.reminderDelayValueTextView.apply {
            val builder = StringBuilder()
            if (hour != 0) {
                builder.append(hour).append(getTranslatedString(R.string.reminder_hour))
                if (minute != 0) {
                    builder.append(" ")
                }
            }

            if (minute != 0) {
                builder.append(minute).append(getTranslatedString(R.string.reminder_minute))
            }

            text = builder.toString()
            this@PaymentSummaryFragment.reminderDelayIso = "PT" + hour + "H" + minute + "M"
        }
    }

    /**
     * Click handler for the editable reminder row set in setSettingsClickListener.
     */
    private fun onNotificationSettingsClick(fragment: PaymentSummaryFragment, it: View) = fragment.goToNotificationSettings()

    /**
     * The fee title for every product type except START_STOP; resolveFeeTitleResId uses it for the
     * service fee line.
     */
    override fun getNotStartStopFeeTitleStringResId(): Int = R.string.bookmark_total_fee

    override fun getTrackScreenNameResId(): Int = R.string.analytics_screen_payment

    override fun getButtonPurchase(): PurchaseButtonBinding = billingBinding.purchaseLayout.btnPurchase

    /**
     * Keeps the base model and swaps only its icon and tint; a null base model is passed through
     * as null.
     */
    override suspend fun initLocationFieldData(isBookmarked: Boolean): NestedDetailsAdapter.DetailDataModel? {
        val model = super.initLocationFieldData(isBookmarked) ?: return null
        model.iconDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_pwp_icon)
        model.iconColor = uiParams.primaryIcon100
        return model
    }

    /**
     * Opens the reminders screen through the hosting AbstractActivity; nothing happens when the
     * fragment is hosted elsewhere.
     */
    override fun goToNotificationSettings() {
        (activity as? AbstractActivity)?.goToFragment(
            ParkingSessionRemindersFragment::class.java.canonicalName,
            BaseReminderFragment.createArguments(true),
            false
        )
    }

    /**
     * Writes the choice into the confirmation object captured when the listener was set, so the
     * order carries the new auto-renewal flag, and logs an on or off analytics action.
     */
    private fun onAutoRenewalChanged(
        confirmation: OrderConfirmationJson,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        confirmation.isAutoRenewal = isChecked
        trackEvent(getString(R.string.analytics_category_payment), getString(if (isChecked) R.string.analytics_action_on else R.string.analytics_action_off))
    }

    /**
     * Returns null without an OrderConfirmationJson, and trackEvent then receives no bundle. The
     * street value compares the ticket's class_ with the off-street class, and the expiry entry is
     * the string "null" when endDate is missing, because toString is called on the nullable
     * result.
     */
    private fun buildPaymentAnalyticsBundle(): Bundle? {
        val confirmation = getOrderConfirmation() as? OrderConfirmationJson
            ?: return null
        val isOffStreet = confirmation.parkingTicket?.class_ == PosClassType.OFF_STREET.cls
        val smsValue = getString(
            if (billingBinding.smsReminderCheckBox.isChecked) R.string.analytics_sms_value_yes else R.string.analytics_sms_value_not
        )
        return bundleOf(
            getString(R.string.analytics_param_value) to if (isOffStreet) {
                getString(R.string.analytics_value_off_street)
            } else {
                getString(R.string.analytics_value_on_street)
            },
            getString(R.string.analytics_parking_zone_key) to confirmation.parkingTicket?.posLocation,
            getString(R.string.analytics_sms_key) to smsValue,
            getString(R.string.analytics_expiry_time_key) to confirmation.endDate?.toUTC().toString()
        )
    }

    /**
     * Only START_STOP orders use the start/stop fee title; every other product type, including a
     * null one, gets the overridable title.
     */
    private fun resolveFeeTitleResId(confirmation: OrderConfirmationJson): Int =
        when {
            confirmation.productType != ProductType.START_STOP -> getNotStartStopFeeTitleStringResId()
            else -> R.string.start_stop_total_fee
        }

    /**
     * Both the branding flag and the order's own FPS flag must be set; a missing confirmation
     * counts as not active.
     */
    private fun isFpsPaymentActive(): Boolean {
        val confirmation = getOrderConfirmation() as? OrderConfirmationJson
        return uiParams.isFPSEnabled && confirmation?.isFpsActive == true
    }

    /**
     * Returns null when detached and an empty string when there is no confirmation or the free
     * duration is too short; the caller hides the banner in both cases. The duration must be
     * strictly over 60 seconds, so exactly one minute gives no label.
     */
    private fun buildFreeDurationLabel(): String? {
        val resolvedContext = context ?: return null
        val confirmation = getOrderConfirmation() as? OrderConfirmationJson ?: return ""
        val freeDateHolder = confirmation.freeDateHolder
        val freeDurationText = freeDateHolder.getShortMode(resolvedContext)
        val isValidDuration = freeDateHolder.durationInSeconds > 60 && freeDurationText.isNotEmpty()
        return if (isValidDuration) {
            val template = resolvedContext.getString(R.string.free_duration)
            String.format(template, getTranslatedString(R.string.duration), freeDurationText)
        } else {
            ""
        }
    }

    private fun showSpecificDaysDialog() {
        val dialog = createSpecificDaysDialog() ?: return
        displayDialog(dialog)
    }

    /**
     * The banner is tinted with the success color and shown only when buildFreeDurationLabel
     * produced text.
     */
    private fun updateDiscountMessage() {
        with(billingBinding.discountMessageLayout.root) {
            background.applyTintColorOnDrawable(
                uiParams.success100
            )
            applyTextColor(uiParams.success100)
            text = buildFreeDurationLabel()
            isVisible = !text.isNullOrEmpty()
        }
    }

    /**
     * The message object is built on the first qualifying call and reused, so the call from
     * onViewCreated and the one after the specific-days dialog share one instance.
     */
    private fun showLegalInfoMessageIfNeeded() {
        // Only FPS sessions show the legal information message.
        if (!isFpsPaymentActive() || !shouldShowLegalInformation()) {
            return
        }

        if (legalInfoMessage == null) {
            legalInfoMessage = LegalInfoMessage(context, view, uiParams)
        }

        legalInfoMessage?.showMessageIfItNeedShowAutomatically()
    }

    /**
     * With the summary legal feature off, the link appears only for FPS sessions whose country
     * shows legal information and opens the country's legal web page. With the feature on, the
     * link is always shown and opens the legal popup.
     */
    private fun setupLegalInformationLink() {
        val legalInformationLink = billingBinding.legalInformationTextView
        var legalInformationVisible = true

        when {
            // Legal information feature is disabled: the link is shown only for FPS sessions.
            !uiParams.isTicketSummaryLegalEnabled -> {
                val fpsActive = isFpsPaymentActive()
                if (fpsActive) {
                    // This replaces any instance created earlier by showLegalInfoMessageIfNeeded,
                    // so the menu action then acts on this new one.
                    legalInfoMessage = LegalInfoMessage(context, view, uiParams)
                    ParkeonUtils.makeTextViewHyperlink(legalInformationLink)
                    legalInformationLink.setOnClickListener { openLegalReferenceWebPage(this, it) }
                }
                if (!fpsActive || !shouldShowLegalInformation()) {
                    legalInformationVisible = false
                }
            }

            // Legal information feature is enabled we need to show a link that opens legal information popup.
            else -> {
                ParkeonUtils.makeTextViewHyperlink(legalInformationLink)
                legalInformationLink.setOnClickListener { openLegalInformationPopup(this, it) }
            }
        }

        legalInformationLink.isVisible = legalInformationVisible

        // The action color is applied only to a visible link.
        if (legalInformationLink.isVisible) {
            legalInformationLink.applyTextColor(uiParams.textActionColor)
        }
    }

    /**
     * The menu entry appears only when the country shows legal information and the session is FPS
     * or the order carries a withdrawal message.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_legal_info, menu)
        val menuItem = menu.findItem(R.id.menu_legal_info)
        val confirmation = getOrderConfirmation() as? OrderConfirmationJson
        menuItem?.isVisible = shouldShowLegalInformation() && (
            isFpsPaymentActive() || !confirmation?.withdrawalMessage.isNullOrEmpty()
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_legal_info -> {
                val confirmation = getOrderConfirmation() as? OrderConfirmationJson
                when {
                    // A withdrawal message takes priority over the legal message; an object that
                    // was never created leaves the action with nothing to show, but the item still
                    // counts as handled.
                    !confirmation?.withdrawalMessage.isNullOrEmpty() -> withdrawalInfoMessage?.showHideExplanationMessage()
                    else -> legalInfoMessage?.showHideExplanationMessage()
                }
                return true
            }
        }
        return false
    }

    private fun openLegalInformationPopup(fragment: PaymentSummaryFragment, view: View) =
        fragment.showLegalInformationPopup()

    /**
     * Uses the country's legal reference from the view model and falls back to the translated
     * default string when the country data or its field is missing.
     */
    private fun openLegalReferenceWebPage(fragment: PaymentSummaryFragment, view: View) {
        val url = fragment.viewModel.getCountryData()?.legalReferencies
            ?: fragment.getTranslatedString(R.string.legal_referencies)
        fragment.startActivity(SimpleWebViewActivity.getIntent(fragment.requireContext(), url))
    }

    /**
     * The from/to time section is always hidden here. The fee line needs a numeric fee above zero,
     * the base class's visibility check, and the account not hiding fee messages. A non-numeric
     * fee returns early and leaves the fee line's visibility unchanged.
     */
    private fun updateServiceFeeMessage() {
        with(billingBinding.billingSummary) {
            groupFromToTimeSection.isVisible = false

            val confirmation = getOrderConfirmation() as? OrderConfirmationJson ?: return
            val serviceFeeAmount = getServiceFeeAmount(confirmation).toFloatOrNull() ?: return

            val hideMessage =
                NoTitleActivity.Companion.isHideServiceFeeMessage(flowbirdRepository.accountRepository)
            val showServiceFeeMessage = serviceFeeAmount > 0.0f && serviceFeeShouldBeVisible() && !hideMessage

            if (showServiceFeeMessage) {
                val feeLabel = getString(resolveFeeTitleResId(confirmation))
                val amount = ParkeonUtils.adaptCurrencyPositionToSymbol(
                    serviceFeeAmount.toString(),
                    confirmation.currency
                )
                // Produces the fee title followed by the amount with its currency, placed as
                // ParkeonUtils.adaptCurrencyPositionToSymbol places it.
                includingParkingPriceMessageTextView.text = String.format("%s %s", feeLabel, amount)
            }
            includingParkingPriceMessageTextView.isVisible = showServiceFeeMessage
        }
    }

    /**
     * Without an OrderConfirmationJson the checkbox keeps its current visibility; a listener is
     * attached only when it is shown, so a hidden box never changes the order.
     */
    override fun absPrepareAutoRenewalItem() {
        with(billingBinding.autoRenewalCheckbox) {
            var isRenewable = false
            // The checkbox is visible only if is long term order and indicated as renewable
            (getOrderConfirmation() as? OrderConfirmationJson)?.let { confirmation ->
                isRenewable = confirmation.productType == ProductType.LONG_TERM && confirmation.isRenewable
                isVisible = isRenewable
                if (isRenewable) {
                    isChecked = confirmation.isAutoRenewal
                    setOnCheckedChangeListener { buttonView, checked ->
                        onAutoRenewalChanged(confirmation, buttonView, checked)
                    }
                }
            }
        }
    }

    /**
     * The checkbox label fills the reminder_turned_on template with the SMS confirmation label and
     * the fee label returned by ParkeonUtils.getFreeOrAmountLabel.
     */
    override fun absPrepareConfirmationItem() {
        val confirmationJson = getOrderConfirmation() as? OrderConfirmationJson
        val feeStr = ParkeonUtils.getFreeOrAmountLabel(
            activity,
            getSMSConfirmationFeeStr(confirmationJson),
            confirmationJson?.currency
        )
        billingBinding.smsConfirmationCheckBox.text = String.format(
            getString(R.string.reminder_turned_on),
            getTranslatedString(R.string.sms_confirmation), feeStr
        )
    }

    /**
     * Same template as the confirmation item, filled with the SMS reminder label and its fee.
     */
    override fun absPrepareReminderItem() {
        val confirmationJson = getOrderConfirmation() as? OrderConfirmationJson
        val feeStr = ParkeonUtils.getFreeOrAmountLabel(
            activity,
            getSMSReminderFeeStr(confirmationJson),
            confirmationJson?.currency
        )
        billingBinding.smsReminderCheckBox.text =
            String.format(getString(R.string.reminder_turned_on), getTranslatedString(R.string.reminder_sms), feeStr)
    }

    /**
     * Runs after the base labels so the service fee line reflects the amounts just updated.
     */
    override fun absUpdateAmountLabels() {
        super.absUpdateAmountLabels()
        updateServiceFeeMessage()
    }

    /**
     * The discount banner is refreshed even without a confirmation; the start/stop info appears
     * only for START_STOP orders whose day card is not active.
     */
    override fun initViews() {
        super.initViews()

        updateDiscountMessage()

        val confirmation = getOrderConfirmation() as? OrderConfirmationJson ?: return
        updateStartStopInfoMessage(confirmation.productType == ProductType.START_STOP && !confirmation.isDayCardActive)
    }

    /**
     * A minutes value wins over days/hours; with no pending value, setReminderDelay is not called
     * here, and any value set earlier stays. Example: pendingDays 0 and pendingHours 1 send
     * "P0DT1H".
     */
    override fun onBuyButtonClick() {
        val minutes = pendingMinutes
        val hours = pendingHours
        val days = pendingDays
        if (minutes != null) {
            setReminderDelay("PT" + minutes + "M")
        } else if (hours != null && days != null) {
            setReminderDelay("P" + days + "DT" + hours + "H")
        }
        super.onBuyButtonClick()
    }

    /**
     * With no confirmation at all, the activity's auth failure handler runs and nothing else is
     * prepared.
     */
    override fun prepareOrderConfirmation() {
        if (getOrderConfirmation() == null) {
            (activity as AuthenticatedActivity?)?.onAuthFailed(false)
            return
        }

        val confirmation = getOrderConfirmation() as? OrderConfirmationJson
        val alerts = confirmation?.lastParkingTicketResponse?.alerts

        // The SMS branch builds a new alert request from the reminder checkbox; the confirmation
        // flag is copied only when the server's SMS alert has a confirmation id.
        alerts?.firstOrNull { it.class_ == ParkingSessionReminderType.SMS.type }?.let { alertSms ->
            setAlerts(AlertRequest(SmsAlert(false, billingBinding.smsReminderCheckBox.isChecked)))
            if (alertSms.confirmation?.id != null) {
                getAlerts()?.smsAlert?.confirmation = billingBinding.smsConfirmationCheckBox.isChecked
            }
        }

        // The push branch attaches to the request from the SMS branch when one exists and
        // otherwise creates a request that holds only the push alert, so its order after the SMS
        // branch matters.
        alerts?.firstOrNull { it.class_ == ParkingSessionReminderType.PUSH.type }?.let { alertPush ->
            val isReminderPush =
                flowbirdRepository.accountRepository.currentCustomer?.mpp?.isReminderPush ?: false

            getAlerts()?.let {
                it.pushAlert = PushAlert(isReminderPush)
            } ?: run {
                setAlerts(AlertRequest(pushAlert = PushAlert(isReminderPush)))
            }
        }

        // Sends the value last written by a show* helper or taken from the bookmark, even when no
        // alert matched.
        setReminderDelay(reminderDelayIso)
    }

    /**
     * A null isReminderPush takes the editable branch. In that branch the delay text set by
     * updateReminderDelayText is cleared, but reminderDelayIso keeps the computed value.
     */
    override fun setSettingsClickListener(reminderData: MppReminderModel) {
        with(billingBinding.reminderPeriodLinearLayout) {
            if (reminderData.isReminderPush == true) {
                // user shouldn't be able to configure the reminder delay in UX
                isClickable = false
            } else {
                // user must be able to configure the reminder delay in UX
                isClickable = true
                billingBinding.itemHourlyText.text = getTranslatedString(R.string.reminder_hourly_dsc)
                billingBinding.reminderDelayValueTextView.text = ""
                // show the pencil to edit reminder user values
                ParkeonUtils.setDrawableEnd(
                    billingBinding.reminderDelayValueTextView,
                    AppCompatResources.getDrawable(requireContext(), R.drawable.ic_edit_pencil)!!
                )

                // configure click listener
                setOnClickListener { onNotificationSettingsClick(this@PaymentSummaryFragment, it) }
            }
        }
    }

    /**
     * Does nothing without a current customer MPP profile. The order matters: the delay text is
     * computed before setSettingsClickListener can clear it. Analytics run only when
     * notificationsData carries a remindersTurnedOn value, so the null passed after a vehicle
     * change logs nothing.
     */
    override fun updateReminderLayout(notificationsData: CustomerModel?) {
        flowbirdRepository.accountRepository.currentCustomer?.mpp?.let { reminderData ->
            with(billingBinding) {
                reminderPeriodLinearLayout.isVisible = true

                ParkeonUtils.clearDrawableEnd(reminderDelayValueTextView)
                reminderDelayValueTextView.applyTextColor(uiParams.black50)

                updateReminderDelayText()
                setSettingsClickListener(reminderData)
                val activity = activity as AbstractActivity? ?: return
                notificationsData?.mpp?.remindersTurnedOn?.let { remindersTurnedOn ->
                    activity.setAnalyticsUserProperty(getString(R.string.analytics_property_reminders_turned_on), remindersTurnedOn.toString())
                    trackEvent(
                        getString(R.string.analytics_event_reminders_turned_on),
                        bundleOf(getString(R.string.analytics_param_value) to remindersTurnedOn)
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing below runs when the fragment has no activity.
        val mainActivity = activity as MainActivity? ?: return
        val confirmation = getOrderConfirmation() as? OrderConfirmationJson

        with(billingBinding) {
            with(uiParams) {
                infoImage.applyTintColorOnImageView(getIconColorFromUiParams())
                smsConfirmationCheckBox.applyColorOnCheckBox(primary100, black30, black100)
                autoRenewalCheckbox.applyColorOnCheckBox(primary100, black30, black100)
            }
        }

        // The order's theme picks the title icon; the fragment's interparkingTheme is used when
        // the order has none.
        mainActivity.setTitleIcon(InterParkingOperator.getByName(confirmation?.theme ?: interparkingTheme).getIcon(mainActivity))

        // TRACKING
        when (ticketMode) {
            TicketMode.EXTEND -> {
                // show a warning with the amount to pre-authorize
                if (confirmation?.isFitPreAuthWarning == true) {
                    // The warning shows the amount to pre-authorize: the confirmation total
                    // converted with toInt plus the fragment's totalAmount, formatted with the
                    // order currency.
                    val textView = billingBinding.mtvIsFitPreAuthWarning
                    textView.isVisible = true

                    val color = uiParams.warning100
                    val context = textView.context

                    textView.background =
                        UiParamsSetter.getBorderBackgroundDrawable(context, color, uiParams.white100)
                    textView.setTextColor(color)
                    textView.text =
                        getString(
                            R.string.insufficient_balance_message,
                            ParkeonUtils.getFreeOrAmountLabel(
                                textView.context,
                                (confirmation.totalAmount.toInt() + totalAmount).toString(),
                                confirmation.currency,
                                true
                            )
                        )
                }

                val eventAction = getString(R.string.analytics_action_extend)
                trackEvent(getString(R.string.analytics_category_payment), eventAction)
            }
            else -> {}
        }

        // show specific days dialog
        showSpecificDaysDialog()

        // Show info messages and legal information link
        showLegalInfoMessageIfNeeded()
        // Legal message first, then withdrawal message, then the link; setupLegalInformationLink
        // may replace the legal message object created just before.
        showWithdrawalInfoIfNeeded()
        setupLegalInformationLink()

        // set button text and listener
        val payButton = getButtonPurchase()
        payButton.payButtonText.text = buttonLabel
        // The whole button layout receives the click and logs the day-card warning event before
        // showing the popup.
        payButton.buttonLayout.setOnClickListener { onDayCardWarningClick(this, it) }
    }

    /**
     * Each numeric code expects a specific data type: 15 a Pair checked to hold two Ints, 16 an
     * Int, 59 a Pair cast straight to Ints, and 0 an IdentifiedVehicle or null.
     */
    override fun onNotification(what: Int, data: Any?) {
        super.onNotification(what, data)
        when (what) {
            15 -> {
                with(data as Pair<*, *>) {
                    if (this.first is Int && this.second is Int) {
                        // Interpreted as days then hours, recorded as pending for the purchase.
                        applyReminderDaysHours(this.first as Int, this.second as Int)
                    }
                }
            }
            16 -> {
                applyReminderMinutes(data as Int)
            }
            59 -> {
                with(data as Pair<*, *>) {
                    // Goes through the 30-minute to 8-hour clamp and does not set the pending*
                    // values.
                    this@PaymentSummaryFragment.applyReminderHoursMinutes(
                        this.first as Int,
                        this.second as Int
                    )
                }
            }
            0 -> {
                val confirmation: OrderConfirmationJson? = getOrderConfirmation() as? OrderConfirmationJson
                val identifiedVehicle = data as IdentifiedVehicle?
                val userName: String = flowbirdRepository.accountRepository.currentCustomer?.login ?: ""

                // Only a plate different from the order's starts a request, and it also needs a
                // bookmark because the request uses its id.
                if (confirmation?.vehiclePlate != identifiedVehicle?.plate) {
                    val newBookmark = bookmark ?: return

                    with(ProgressBarJobUtils) {
                        lifecycleScope.launch {
                            when (val result = BaseRepository.safeApiCall {
                                Rest.orderCreateBookmarkWithNewVehicle(userName, newBookmark.id, OrderVehicleObj(identifiedVehicle))
                            }) {
                                is HttpResult.Success -> {
                                    // Set main confirmation
                                    result.data?.let {
                                        // A success without data keeps the old confirmation, but
                                        // the views below are still rebuilt.
                                        flowbirdRepository.accountRepository.setOrderConfirmation(it)
                                    }

                                    // Update UI
                                    initViews()
                                    absTreatDurations()
                                    // Passing null refreshes the reminder row without sending the
                                    // reminders analytics event.
                                    updateReminderLayout(null)

                                    // update default parking order
                                    val order = flowbirdRepository.accountRepository.defaultParkingOrder as Order?
                                    order?.updateVehicle(identifiedVehicle)
                                }
                                is HttpResult.Error -> {
                                    // Calls the base error handler directly, not an override in
                                    // this fragment.
                                    super.onUnSuccessResponse(result.parkeonApiError)
                                }
                            }
                        }.manageProgressbarVisibility()
                    }
                }
            }
        }
    }
}
