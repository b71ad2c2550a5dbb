/*
 * Shows and edits a customer's notification preferences: which SMS, email and push reminders and
 * confirmations are on, and the hourly and long-term reminder delays. onViewCreated picks one of
 * two layouts from uiParams.isPushSetupDuringRegiFeature. In one, a single switch sends a patch on
 * every toggle. In the other, checkboxes and delay pickers change local state and a save button
 * sends it. Both routes build AccountNotificationData through getNotificationsChanges and pass it
 * to viewModel.patchCustomerReminders, and observeViewModel handles the result. The picked delay
 * fields are shared state: the bind methods and onNotification write them, and both the patch
 * builder and updateSaveButtonState read them.
 */
package group.flowbird.mpp.fragments.account

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.databinding.NotificationsSetupBinding
import group.flowbird.mpp.fragments.HoursDaysPickerDialog
import group.flowbird.mpp.fragments.MinutesPickerDialog
import group.flowbird.mpp.model.DateHolder
import group.flowbird.mpp.model.TrademarkSingleton
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.pojo.backup.AccountNotificationData
import group.flowbird.mpp.model.pojo.backup.ChannelNotificationData
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.viewModel.account.AccountNotificationViewModel
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment.AccountNotificationFragmentSetter

abstract class BaseAccountNotificationFragment : HeaderAbstractFragment(),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Read once when the fragment is created and never reassigned here. When it is null, no
     * binding or listeners are set up and the save button stays disabled.
     */
    private var currentCustomer: CustomerModel? = flowbirdRepository.accountRepository.currentCustomer

    protected val viewModel: AccountNotificationViewModel by viewModels { viewModelFactory }

    /**
     * Shown and picked when the customer has no hourly delay object at all; open so subclasses can
     * change it.
     */
    protected open val defaultMinutes: Int = 15

    /**
     * Used instead when an hourly delay object exists but its minute is null.
     */
    protected open val minimumMinutes: Int = 5

    override val headerStringResId: Int = R.string.notification_title

    override val trackScreenNameResId: Int = R.string.ga_screen_account_notification

    /**
     * Set from the "IsWithCallback" argument in onViewCreated. It decides whether a successful
     * save sends id 38 and goes back, or only shows a message.
     */
    private var isWithCallback: Boolean = false
    /**
     * Working delay values. The bind methods fill them and onNotification replaces them;
     * buildChannelNotificationData sends them and updateSaveButtonState compares them with the
     * saved values.
     */
    private var pickedHours: Int = 0
    private var pickedDays: Int = 0
    private var pickedMinutes: Int = 0
    private var defaultLongTermHolder: DateHolder? = null
    private var defaultHourlyHolder: DateHolder? = null

    companion object {
        /**
         * The key must match the one read in onViewCreated, where a missing argument defaults to
         * false.
         */
        @JvmStatic
        fun createArguments(isWithCallback: Boolean): Bundle =
            bundleOf("IsWithCallback" to isWithCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast holds because initViewBinding inflates NotificationsSetupBinding; every method
        // below relies on the same cast.
        with(binding as NotificationsSetupBinding) {
            (getActivity() as NoTitleActivity?)?.setDefaultToolbar(toolbar.root)

            floatingBottomButton.root.text =
                getTranslatedString(R.string.notification_bottom_button)
            floatingBottomButton.root.applyColorOnButton(uiParams.primary100)

            // Starts disabled; updateSaveButtonState below recomputes it once the views are bound.
            floatingBottomButton.root.isEnabled = false
            turnOnNotificationSwitch.setBackgroundColor(uiParams.white100)

            arguments?.let {
                isWithCallback = it.getBoolean("IsWithCallback", false)
            }

            AccountNotificationFragmentSetter().setParams(this, uiParams)
            // With no current customer neither branch runs, so the views keep their layout
            // defaults and no listeners are attached.
            currentCustomer?.let { customer ->
                if (uiParams.isPushSetupDuringRegiFeature) {
                    flowbirdSettingsContainer.visibility = View.GONE
                    floatingBottomButton.root.visibility = View.GONE
                    setupPushSwitch(customer)
                    bindHourlyDelay(customer)
                } else {
                    hkSettingsContainer.visibility = View.GONE
                    // Listeners are attached before bindCustomerSettings sets the checkboxes, so
                    // each initial check change already calls onCheckedChanged and recomputes the
                    // button.
                    setupHkListeners()
                    bindCustomerSettings(customer)
                }
            }
            // Runs in both branches, even when the button is hidden.
            updateSaveButtonState()

            observeViewModel()
        }
    }

    private fun setupPushSwitch(customerModel: CustomerModel) {
        with(binding as NotificationsSetupBinding) {
            turnOnNotificationSwitch.apply {
                // The saved state is set before the listener is attached, so binding sends no
                // patch. After that, every toggle, on or off, sends the whole notification set.
                isChecked = customerModel.isReminderPush
                setOnCheckedChangeListener { _, _ ->
                    currentCustomer?.let { customer ->
                        viewModel.patchCustomerReminders(
                            customer,
                            getNotificationsChanges(customer)
                        )
                    }
                }
            }
        }
    }

    /**
     * Setup click listeners on checkbox
     */
    private fun setupHkListeners() {
        with(binding as NotificationsSetupBinding) {
            smsReminderCheckBox.setOnCheckedChangeListener(this@BaseAccountNotificationFragment)
            ackAfterPaymentsSMSCheckBox.setOnCheckedChangeListener(this@BaseAccountNotificationFragment)
            pushReminderCheckBox.setOnCheckedChangeListener(this@BaseAccountNotificationFragment)
            confirmationEmailCheckBox.setOnCheckedChangeListener(this@BaseAccountNotificationFragment)
            emailReminderCheckBox.setOnCheckedChangeListener(this@BaseAccountNotificationFragment)
            // The picker gets the current pickedMinutes under "minutes picked". The fragment takes
            // a new minute value only through onNotification with id 16.
            hourlyDelayReminderLinearLayout.setOnClickListener {
                activity?.supportFragmentManager?.let { fragmentManager ->
                    val picker: MinutesPickerDialog = MinutesPickerDialog()
                    picker.arguments =
                        bundleOf("minutes picked" to pickedMinutes)
                    picker.show(fragmentManager, "TIME_MINUTES")
                }
            }
            // The long-term click listener is set only when the feature is on, and the row and
            // divider are hidden otherwise. bindLongTermDelay still fills pickedDays and
            // pickedHours, and both are sent either way.
            if (uiParams.isLongTermReminderEnabled) {
                longTermDelayReminderLinearLayout.setOnClickListener {
                    activity?.supportFragmentManager?.let { fragmentManager ->
                        val picker: HoursDaysPickerDialog = HoursDaysPickerDialog()
                        picker.arguments = bundleOf(
                            "hours picked" to pickedHours,
                            "days picked" to pickedDays
                        )
                        picker.show(fragmentManager, "TIME_DATES")
                    }
                }
            }
            longTermDelayReminderLinearLayout.visibility =
                if (uiParams.isLongTermReminderEnabled) View.VISIBLE else View.GONE
            reminderDivider.visibility =
                if (uiParams.isLongTermReminderEnabled) View.VISIBLE else View.GONE
            // Sends the current checkbox and picker state for the customer; the button is enabled
            // only while updateSaveButtonState finds a difference.
            floatingBottomButton.root.setOnClickListener {  currentCustomer?.let {
                viewModel.patchCustomerReminders(it, getNotificationsChanges(it))
                }}
        }
    }

    /**
     * Bind the current customer settings
     */
    private fun bindCustomerSettings(customer: CustomerModel) {
        // Visibility is set first; the checkbox states below are bound whether or not their rows
        // are shown.
        bindSmsVisibility(customer)

        with(binding as NotificationsSetupBinding) {
            smsReminderCheckBox.isChecked = customer.isSMSReminder
            ackAfterPaymentsSMSCheckBox.isChecked = customer.isAcknowledgeSMS
            pushReminderCheckBox.isChecked = customer.isReminderPush
            confirmationEmailCheckBox.isChecked = customer.isConfirmationEmail
            emailReminderCheckBox.isChecked = customer.isEmailReminder

            // Both delays are bound after the checkboxes, so pickedMinutes, pickedDays and
            // pickedHours hold the customer's values before the final updateSaveButtonState.
            bindHourlyDelay(customer)
            bindLongTermDelay(customer)
        }
    }

    /**
     * Display send SMS only if the current country deployment is active
     */
    private fun bindSmsVisibility(customer: CustomerModel) {
        with(binding as NotificationsSetupBinding) {
            var isOutSmsActive = false
            // A null deployment country keeps isOutSmsActive false, which hides both SMS rows.
            val country = TrademarkSingleton.getDeploymentCountry(customer.person.favouriteCountry)
            if (country != null) {
                isOutSmsActive = country.isOutSmsActive
            }

            ackAfterPaymentsSMSCheckBox.visibility =
                if (isOutSmsActive) View.VISIBLE else View.GONE
            smsNotificationLayout.visibility = if (isOutSmsActive) View.VISIBLE else View.GONE

            footerTextView.applyTextColor(uiParams.warning100)
        }
    }

    /**
     * Bind hourly delay with customer data or with default value
     */
    @SuppressLint("SetTextI18n")
    private fun bindHourlyDelay(customer: CustomerModel) {
        with(binding as NotificationsSetupBinding) {
            val minuteString: String = getTranslatedString(R.string.minutes_plural)
            var minute: Int? = customer.reminderDelayHourlyPush?.minute
            // Three cases. No delay object gives defaultMinutes (15) and a default holder. An
            // object with a null minute gives minimumMinutes (5). Otherwise the stored minute is
            // used: a stored 30 shows "30 " plus the translated plural and sets pickedMinutes to
            // 30.
            if (customer.reminderDelayHourlyPush != null && customer.reminderDelayHourlyPush.toString().isNotEmpty()) {
                if (minute != null) {
                    hourlyDelayReminderTextView.text = "$minute $minuteString"
                } else {
                    minute = minimumMinutes
                    hourlyDelayReminderTextView.text = "$minute $minuteString"
                }
            } else {
                minute = defaultMinutes
                hourlyDelayReminderTextView.text = "$minute $minuteString"
                defaultHourlyHolder = DateHolder()
                defaultHourlyHolder!!.minute = minute
            }
            // Every branch leaves minute non-null, so pickedMinutes always matches the number
            // shown.
            pickedMinutes = minute
            itemHourlyText.applyTextColor(uiParams.black100)
            iconRightArrowHourly.applyColor(uiParams.textActionColor)
        }
    }

    /**
     * Bind long term delay with customer data or with default value
     */
    @SuppressLint("SetTextI18n")
    private fun bindLongTermDelay(customer: CustomerModel) {
        // Without a context the method returns before touching the text, pickedDays or
        // pickedHours, which keep their previous values (0 at first).
        val context = context ?: return
        with(binding as NotificationsSetupBinding) {
            var hour: Int
            var day: Int
            val longTermPush: String
            if (customer.reminderDelayLongTermPush != null && customer.reminderDelayLongTermPush.toString()
                    .isNotEmpty()
            ) {
                val daysAndHours = StringBuilder()
                // pickedDays is written only when the day is positive, so a stored day of 0 leaves
                // whatever pickedDays already held.
                day = customer.reminderDelayLongTermPush?.day ?: 0
                if (day > 0) {
                    daysAndHours.append(customer.reminderDelayLongTermPush?.getShortDay(context))
                    pickedDays = day
                }
                hour = customer.reminderDelayLongTermPush?.hour ?: 0
                // Day 2 and hour 5 show the short day then the short hour, picking 2 and 5. Day 2
                // and hour 0 show only the short day, with pickedHours 0. Day 0 and hour 0 still
                // append the short hour text and force pickedHours to 1.
                if (hour > 0) {
                    daysAndHours.append(" ").append(
                        customer.reminderDelayLongTermPush?.getShortHour(context)
                    )
                } else if (day <= 0) {
                    daysAndHours.append(" ").append(
                        customer.reminderDelayLongTermPush?.getShortHour(context)
                    )
                    hour = 1
                }
                pickedHours = hour
                longTermPush = daysAndHours.toString()
                longTermDelayReminderTextView.text = longTermPush
            } else {
                // With no stored long-term delay, the text shows one day and the picked values are
                // 1 day and 0 hours.
                longTermPush = "1 ${getTranslatedString(R.string.days)}"
                longTermDelayReminderTextView.text = longTermPush
                pickedHours = 0
                pickedDays = 1
                defaultLongTermHolder = DateHolder()
                defaultLongTermHolder!!.hour = pickedHours
                defaultLongTermHolder!!.day = pickedDays
            }
            timeFromLabel.applyTextColor(uiParams.black100)
            iconRightArrowLongTerm.applyColor(uiParams.textActionColor)
        }
    }

    /**
     * A check change only re-evaluates the save button; the patch reads the checkboxes when it is
     * built.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        updateSaveButtonState()
    }

    /**
     * Combines the customer's offer and user-type fields with channel flags taken from the
     * checkboxes. The email and SMS change objects come from customerModel, and their reminder and
     * confirmation flags are overwritten here before being passed on.
     */
    private fun getNotificationsChanges(customerModel: CustomerModel): AccountNotificationData {
        with(binding as NotificationsSetupBinding) {
            // Get email channel changes
            val emailChanges = customerModel.emailNotificationsChanges
            emailChanges.reminder = emailReminderCheckBox.isChecked
            emailChanges.confirmation = confirmationEmailCheckBox.isChecked

            // Get sms channel changes
            val smsChanges = customerModel.smsNotificationsChanges
            smsChanges.reminder = smsReminderCheckBox.isChecked
            smsChanges.confirmation = ackAfterPaymentsSMSCheckBox.isChecked

            return AccountNotificationData(
                customerModel.isAcceptOffersEmail,
                customerModel.isAcceptOffersPush,
                customerModel.defaultUserTypeCategory,
                buildChannelNotificationData(customerModel),
                emailChanges,
                smsChanges
            )
        }
    }

    /**
     * Build channel notification with current available data
     */
    private fun buildChannelNotificationData(customer: CustomerModel):
            ChannelNotificationData = with(binding as NotificationsSetupBinding) {
            // Both values are read, and the feature flag picks which one becomes the push flag,
            // matching the control that is visible.
            val isDuringRegiPushCheckBox: Boolean = turnOnNotificationSwitch.isChecked
            val isPushReminderCheckBox: Boolean = pushReminderCheckBox.isChecked

            // The delays come from the picked fields, not the customer. Recurrent settings are
            // copied from the customer, falling back to false, hour 0 and minute 30 when absent.
            ChannelNotificationData(
                if (uiParams.isPushSetupDuringRegiFeature) isDuringRegiPushCheckBox else isPushReminderCheckBox,
                pickedMinutes,
                pickedDays,
                pickedHours,
                customer.isReminderRecurrentPush ?: false,
                customer.reminderRecurrentHourlyPush?.hour ?: 0,
                customer.reminderRecurrentHourlyPush?.minute ?: 30,
                false
            )
        }


    private fun observeViewModel() {
        // On a successful patch, two tracking events are sent. Then either id 38 is sent with the
        // result before going back, or a saved message is shown. In both cases the button is
        // re-evaluated and id 32 is sent with the result.
        viewModel.patchCustomer.observe(viewLifecycleOwner) {
            trackEvent(getString(R.string.ga_category_my_settings),
                getString(R.string.ga_action_save_profile), null, null)
            trackSaveEvent()
            if (isWithCallback) {
                NotificationCenter.notify(38, it)
                activity?.onBackPressed()
            } else {
                displayMessage(R.string.settings_edit_profile_changes_saved)
            }
            // currentCustomer is not replaced by the result here, so this check still compares
            // against the object read at creation.
            updateSaveButtonState()
            NotificationCenter.notify(32, it)
        }
        viewModel.requestError.observe(viewLifecycleOwner) {
            updateSaveButtonState()
            // The non-null assertion throws if the error LiveData emits null.
            onUnSuccessResponse(it!!)
        }
    }

    private fun trackSaveEvent() {
        trackEvent(
            getString(R.string.ga_category_settings_notifications),
            getString(R.string.ga_action_settings_save_notifications_preferences),
            getString(R.string.ga_label_account_notification_fragment)
        )
    }

    /**
     * Enable the save button only when the displayed settings differ from the saved ones
     */
    private fun updateSaveButtonState() {
        with(binding as NotificationsSetupBinding) {
            // Enabled only when any checkbox or picked delay differs from the customer's mpp
            // values; a null customer or mpp gives false. A saved hourly minute of 15 with
            // pickedMinutes 20 enables it, and so does a null saved delay, since null never equals
            // a picked Int.
            floatingBottomButton.root.isEnabled = currentCustomer?.mpp?.run {
                isReminderSMS != smsReminderCheckBox.isChecked ||
                        isAckAfterPaymentsSMS != ackAfterPaymentsSMSCheckBox.isChecked ||
                        isConfirmationEmail != confirmationEmailCheckBox.isChecked ||
                        isReminderPush != pushReminderCheckBox.isChecked ||
                        isReminderEmail != emailReminderCheckBox.isChecked ||
                        // Reminder delays updated
                        reminderDelayHourly?.minute != pickedMinutes ||
                        reminderDelayLongTerm?.day != pickedDays ||
                        reminderDelayLongTerm?.hour != pickedHours
            } ?: false
        }
    }

    /**
     * Handle on notification event
     *
     * @param id       - identifier of the notification
     * @param response - the picked delay
     */
    override fun onNotification(id: Int, response: Any?) {
        // super runs first, then only ids 16 and 15 are handled here; any other id changes nothing
        // in this override.
        super.onNotification(id, response)
        when (id) {
            16 -> {
                // The payload is cast to Int, so any other type throws ClassCastException.
                pickedMinutes = response as Int
                with(binding as NotificationsSetupBinding) {
                    hourlyDelayReminderTextView.text = String.format(
                        "%d %s",
                        pickedMinutes,
                        getTranslatedString(R.string.minutes_plural)
                    )
                }
                updateSaveButtonState()
            }

            15 -> {
                // Unchecked cast: first is days, second is hours. A pair (2, 0) shows "2 <days> 0
                // <hours>", zero parts included, unlike the compact text from bindLongTermDelay.
                val pair = response as Pair<Int, Int>
                pickedDays = pair.first
                pickedHours = pair.second

                with(binding as NotificationsSetupBinding) {
                    val daysString: String = getTranslatedString(R.string.days)
                    val hoursString: String = getTranslatedString(R.string.hours_plural)
                    longTermDelayReminderTextView.text = String.format(
                        "%d %s %d %s",
                        pickedDays,
                        daysString,
                        pickedHours,
                        hoursString
                    )
                    // Re-colours the text after it is replaced.
                    longTermDelayReminderTextView.applyTextColor(uiParams.black100)
                }
                updateSaveButtonState()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after super removes any items already in the menu, including those the
        // superclass call added, so this screen shows none.
        menu.clear()
    }

    /**
     * The superclass calls this, and the binding it returns is what every method here casts
     * binding to.
     */
    override fun initViewBinding(inflater: LayoutInflater,
                                 container: ViewGroup?): NotificationsSetupBinding = NotificationsSetupBinding.inflate(inflater, container, false)
}
