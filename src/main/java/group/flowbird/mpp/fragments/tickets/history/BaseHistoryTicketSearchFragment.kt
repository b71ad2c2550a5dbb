/*
 * Builds the ticket-history search form, whose inputs are read from and written back to the shared
 * HistoryTicketSearchObject. When the view is created, the period, date, note-category and
 * document-number fields are set up and the card and kind pickers are shown or hidden. Search
 * fields are then fetched asynchronously, and the vehicle, city, card and kind pickers are filled
 * once the request ends. Picking a predefined period computes from/to dates in the
 * favourite-country park facility's time zone and rebuilds the date fields. Search saves every
 * picker into HistoryTicketSearchObject, notifies observers and goes back. Reset clears that
 * object, reinitialises the fields and notifies observers.
 */
package group.flowbird.mpp.fragments.tickets.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.BuildConfig
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.MainActivity
import group.flowbird.mpp.databinding.FragmentHistoryTicketSearchBinding
import group.flowbird.mpp.fragments.account.HeaderAbstractFragment
import group.flowbird.mpp.model.NoteCategory
import group.flowbird.mpp.model.TrademarkSingleton
import group.flowbird.mpp.model.pojo.searchFields.Car
import group.flowbird.mpp.model.pojo.searchFields.ParkFacility
import group.flowbird.mpp.model.pojo.searchFields.PaymentAccount
import group.flowbird.mpp.model.pojo.searchFields.SearchFields
import group.flowbird.mpp.model.pojo.trademark.DeploymentCountry
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.ticketSearch.DatePickInputField
import group.flowbird.mpp.ticketSearch.OrderKind
import group.flowbird.mpp.ticketSearch.Period
import group.flowbird.mpp.translation.model.DynamicViewUtils
import group.flowbird.mpp.utils.MigrationUtils
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.utils.ProgressBarJobUtils
import group.flowbird.mpp.utils.isNotNullOrEmpty
import group.flowbird.mpp.utils.getCurrentTime
import group.flowbird.mpp.utils.getLastDayOfPreviousMonth
import group.flowbird.mpp.utils.getStartDayOfPreviousMonth
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment.HistoryTicketSearchFragmentSetter
import kotlinx.coroutines.launch
import java.time.OffsetDateTime
import java.time.ZoneId

abstract class BaseHistoryTicketSearchFragment(@StringRes override val trackScreenNameResId: Int = R.string.fa_screen_history_ticket_search) : HeaderAbstractFragment() {

    override val headerStringResId: Int = R.string.fa_history_ticket_search_title
    /**
     * Result of the last successful fetchSearchFields call. It stays null until a fetch succeeds,
     * and an error keeps the previous value. While it is null, initPickersFromFields does nothing.
     */
    private var searchFields: SearchFields? = null

    /**
     * Casts the base binding to the type that initViewBinding inflates, so the form's fields can
     * be reached by name.
     */
    protected val typedBinding get() = super.binding as FragmentHistoryTicketSearchBinding

    /**
     * Sets up both date fields. A non-null fromValue or toValue always wins over the dates stored
     * in HistoryTicketSearchObject. Each time it runs, it replaces both fields' bounds and their
     * change listeners.
     */
    private fun initFromToInputFields(
        fromValue: OffsetDateTime? = null,
        toValue: OffsetDateTime? = null,
        period: Period?
    ) {
        // True unless the feature flag is off or the period is CUSTOM. With the flag on, LAST_WEEK
        // or a null period hides the date fields, and CUSTOM shows them.
        val predefinedPeriodFeature = !(period == Period.CUSTOM || !uiParams.isTicketSearchPredefinedPeriodFeature)

        // Uses the favourite-country park facility's timezone for "now" and the default bounds,
        // and falls back to the device zone when there is no facility or no timezone.
        val zoneId = parkFacilityProvider.getParkFacilityByFavouriteCountry(flowbirdRepository)?.timezone?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()
        // The stored fromDate is reused only if the stored period is CUSTOM or the period picker
        // is hidden. Otherwise it becomes null, so a date left over from a predefined period is
        // not shown as a custom choice.
        val visibilityCheck = with(typedBinding.periodInputField) {
            val checkPeriodHasBeenSelected =
                if (HistoryTicketSearchObject.period != Period.CUSTOM) {
                    visibility == View.GONE
                } else {
                    true
                }

            HistoryTicketSearchObject.fromDate?.takeIf { checkPeriodHasBeenSelected }
        }
        with(typedBinding.fromDateInputField) {

            visibility = if (predefinedPeriodFeature) {
                View.GONE
            } else {
                View.VISIBLE
            }

            setDatePickMode(DatePickInputField.DatePickMode.START_OF_DAY)
            val fromValueToUse = fromValue ?: visibilityCheck
            setSelectedValue(fromValueToUse)

            // The from-date cannot go past toValue, else the stored toDate, else the current time
            // in the zone.
            val currentTime = toValue ?: HistoryTicketSearchObject.toDate ?: getCurrentTime(zoneId)
            setMaxDate(currentTime)

            // Each time the from-date changes, this raises the to-date field's minimum so the
            // range cannot become inverted.
            val onFromDateChangeListener = FromDateChangeListener(typedBinding)

            setOnTimeChanged(onFromDateChangeListener)

            Unit
        }
        with(typedBinding.toDateInputField) {
            visibility = if (predefinedPeriodFeature) {
                View.GONE
            } else {
                View.VISIBLE
            }

            setDatePickMode(DatePickInputField.DatePickMode.END_OF_DAY)

            // The to-date is prefilled from toValue, or from the stored toDate only when the
            // period picker is hidden; otherwise it stays empty.
            val currentTime = toValue ?: HistoryTicketSearchObject.toDate?.takeIf {
                typedBinding.periodInputField.visibility == View.GONE
            }
            setSelectedValue(currentTime)

            val onToDateChangeListener = ToDateChangeListener(typedBinding)
            setOnTimeChanged(onToDateChangeListener)

            // The lower bound falls back in the same order as the from-date's value: fromValue,
            // then the stored fromDate, then now.
            setMinDate(fromValue ?: HistoryTicketSearchObject.fromDate ?: getCurrentTime(zoneId))

            Unit
        }
    }

    /**
     * Sets up the period, date, note-category and document-number fields from
     * HistoryTicketSearchObject. It runs both on view creation and on reset. When the
     * predefined-period feature is off, the period picker is hidden and only the free date fields
     * are used.
     */
    private fun initPickFields() {
        with(typedBinding) {
            periodInputField.visibility = if (!uiParams.isTicketSearchPredefinedPeriodFeature) View.GONE else View.VISIBLE

            if (!uiParams.isTicketSearchPredefinedPeriodFeature) {
                initFromToInputFields(period = periodInputField.getSelectedValue())
            } else {
                with(periodInputField) {
                    // The picker's choices appear in this order, with CUSTOM last.
                    val periods = listOf(Period.LAST_WEEK, Period.LAST_MONTH, Period.LAST_3_MONTH, Period.CUSTOM)
                    setBusinessObjects(ArrayList(periods))
                    setOnPickListener { period ->
                        val zoneId = parkFacilityProvider.getParkFacilityByFavouriteCountry(flowbirdRepository)?.timezone?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()
                        val fromDateInputField = typedBinding.fromDateInputField
                        // Computes the start of the range for the period just picked. LAST_WEEK is
                        // now minus one week. The month options use getStartDayOfPreviousMonth
                        // with 1 or 3.
                        val fromValue: OffsetDateTime? = when (period) {
                            Period.LAST_WEEK -> getCurrentTime(zoneId).minusWeeks(1)
                            Period.LAST_MONTH -> getStartDayOfPreviousMonth(zoneId, 1)
                            Period.LAST_3_MONTH -> getStartDayOfPreviousMonth(zoneId, 3)
                            Period.CUSTOM -> null
                            null -> {
                                // No period picked: forget the stored dates
                                HistoryTicketSearchObject.fromDate = null
                                HistoryTicketSearchObject.toDate = null
                                null
                            }
                        }
                        with(fromDateInputField) {
                            setSelectedValue(fromValue)
                        }

                        // This reads the previously saved period, not the one just picked. So
                        // switching to CUSTOM after a saved month option ends the range at now
                        // instead of at the stored toDate.
                        val hasChosenALastMonthOption = HistoryTicketSearchObject.period == Period.LAST_MONTH || HistoryTicketSearchObject.period == Period.LAST_3_MONTH
                        val fromDateValue = fromDateInputField.getSelectedValue()
                        val toDateValue = when (period) {
                            Period.LAST_MONTH -> getLastDayOfPreviousMonth(zoneId)
                            Period.LAST_3_MONTH -> getLastDayOfPreviousMonth(zoneId)
                            Period.CUSTOM -> if (!hasChosenALastMonthOption) {
                                HistoryTicketSearchObject.toDate ?: getCurrentTime(zoneId)
                            } else {
                                getCurrentTime(zoneId)
                            }
                            Period.LAST_WEEK, null -> getCurrentTime(zoneId)
                        }
                        // The from value is read back from the field rather than taken from
                        // fromValue, and both dates are passed in so the date fields are rebuilt
                        // with the new bounds and visibility.
                        initFromToInputFields(fromDateValue, toDateValue, period)

                        Unit
                    }
                    // Restores the last saved period choice, which may be null.
                    setSelectedValue(HistoryTicketSearchObject.period)
                }
            }

            noteCategoryPicker.visibility = when {
                uiParams.isCategoryForAddNoteEnabled -> View.VISIBLE
                else -> View.GONE
            }

            // Categories are loaded only when the picker is shown, so the saved category is not
            // restored while the feature is off.
            if (noteCategoryPicker.visibility == View.VISIBLE) {
                val categories = listOf(NoteCategory.PRIVATE, NoteCategory.SERVICE)
                noteCategoryPicker.setBusinessObjects(ArrayList(categories))
                noteCategoryPicker.setSelectedValue(HistoryTicketSearchObject.noteCategory)
            }

            // The document number field is shown only for post-payment countries, but its text is
            // restored in both cases.
            documentNumberInputField.visibility = when {
                isPostPayment() -> View.VISIBLE
                else -> View.GONE
            }

            documentNumberInputField.editText?.setText(HistoryTicketSearchObject.documentNumber)
        }
    }

    /**
     * Copies the form into HistoryTicketSearchObject. Dates are saved when a period is picked or
     * the period picker is hidden. With the picker visible and no period chosen, the stored dates
     * are left unchanged.
     */
    private fun saveSearchAndGoBack() {
        with(typedBinding) {
            HistoryTicketSearchObject.period = periodInputField.getSelectedValue()

            when {
                periodInputField.getSelectedValue() != null -> {
                    HistoryTicketSearchObject.fromDate = fromDateInputField.getSelectedValue()
                    HistoryTicketSearchObject.toDate = toDateInputField.getSelectedValue()
                }
                periodInputField.getSelectedValue() == null && periodInputField.visibility == View.GONE -> {
                    HistoryTicketSearchObject.fromDate = fromDateInputField.getSelectedValue()
                    HistoryTicketSearchObject.toDate = toDateInputField.getSelectedValue()
                }
            }

            HistoryTicketSearchObject.selectedCar = vehiclePickField.getSelectedValue()
            HistoryTicketSearchObject.selectedParkFacility = cityPickField.getSelectedValue()
            HistoryTicketSearchObject.selectedPaymentAccount = cardPickField.getSelectedValue()
            HistoryTicketSearchObject.selectedOrderKind = kindPickField.getSelectedValue()
            HistoryTicketSearchObject.noteCategory = noteCategoryPicker.getSelectedValue()
            // The document number is overwritten only when the edit text exists and has text.
            documentNumberInputField.editText?.text?.let {
                HistoryTicketSearchObject.documentNumber = it.toString()
            }

            // Observers are notified before leaving, so the history list can react to the new
            // criteria.
            notifySearchChanged()
            activity?.onBackPressed()
        }
    }

    /**
     * Fills the vehicle, card, kind and city pickers, restores their selections and mirrors the
     * lists into HistoryTicketSearchObject. Subclasses may override it. The vehicle list is filled
     * only when vehicle visibility is enabled.
     */
    open fun initBusinessObjectsPickers(cars: List<Car>, selectedCar: Car?, parkFacilities: List<ParkFacility>, selectedParkFacility: ParkFacility?, paymentAccounts: List<PaymentAccount>?, selectedPaymentAccount: PaymentAccount?, selectedKind: OrderKind?) {
        typedBinding.apply {
            vehiclePickField.also {
                if (uiParams.isVehicleVisibilityEnabled) {
                    it.setBusinessObjects(ArrayList(cars.toMutableList()))
                    HistoryTicketSearchObject.cars = it.getBusinessObjects()
                    it.setSelectedValue(selectedCar)
                }

                it.visibility = if (uiParams.isVehicleVisibilityEnabled)
                    View.VISIBLE
                else View.GONE
            }

            cardPickField.also {
                // A null account list becomes an empty picker rather than failing.
                val listPaymentAccount = paymentAccounts ?: mutableListOf()

                it.setBusinessObjects(ArrayList(listPaymentAccount))

                // Replaces each non-empty maskedPANNumber with DynamicViewUtils.getMaskedPan's
                // result, except for "servipark" accounts. The account objects are changed in
                // place, so the list stored in HistoryTicketSearchObject holds the masked values.
                it.getBusinessObjects().forEach { bObject ->
                    val mustHideCardNumber = bObject?.maskedPANNumber.let { pan ->
                        pan.isNotNullOrEmpty()
                    }
                    if (mustHideCardNumber && bObject?.paymentMethod != "servipark") {
                        bObject!!.maskedPANNumber = DynamicViewUtils.getMaskedPan(bObject.maskedPANNumber)!!
                    }
                }
                HistoryTicketSearchObject.paymentAccounts = it.getBusinessObjects()
                it.setSelectedValue(selectedPaymentAccount)
            }
            kindPickField.also {
                // TICKET is always offered, and FINE only when the favourite deployment country
                // has FPS active.
                val kinds = arrayListOf<OrderKind>(OrderKind.TICKET)
                if (isFpsActive()) {
                    kinds.add(OrderKind.FINE)
                }
                it.setBusinessObjects(kinds)
                it.setSelectedValue(selectedKind)
            }
            cityPickField.also {
                it.setBusinessObjects(ArrayList(parkFacilities))
                HistoryTicketSearchObject.parkFacilities = it.getBusinessObjects()
                it.setSelectedValue(selectedParkFacility)
                // The city picker is hidden in builds that set a hardcoded park facility.
                it.visibility = when (BuildConfig.HARDCODED_PARK_FACILITY) {
                    null -> View.VISIBLE
                    else -> View.GONE
                }
            }

            Unit
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears the menu before inflating, so only the history menu's items remain.
        menu.clear()
        inflater.inflate(R.menu.toolbar_menu_history, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Reset order: clear the stored search, then rebuild the form fields and pickers from
            // the cleared state, then notify observers.
            R.id.reset -> {
                HistoryTicketSearchObject.reset()
                initPickFields()
                initPickersFromFields()
                notifySearchChanged()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.reset)
        if (item != null) {
            item.isVisible = true
            // The reset item shows a custom TextView. Its click listener routes back to
            // onOptionsItemSelected, so a tap on the text runs the same reset path.
            val actionView: TextView = item.actionView as TextView
            actionView.applyTextColor(uiParams.navBarActionColor)
            actionView.text = item.title
            val dimen = activity?.resources?.getDimension(R.dimen.padding_width)
            if (dimen != null) {
                actionView.setPadding(0, 0, dimen.toInt(), 0)
            }
            actionView.setOnClickListener {
                onOptionsItemSelected(item)
            }
        }
    }

    /**
     * The form fields are set up synchronously. The business-object pickers are filled later, when
     * loadSearchFields' coroutine completes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity?)?.setDefaultToolbar(typedBinding.toolbar.root)

        initPickFields()
        updateCardPickVisibility()
        updateKindPickVisibility()

        with(typedBinding) {
            searchButton.setOnClickListener {
                saveSearchAndGoBack()
            }
        }

        HistoryTicketSearchFragmentSetter().setParams(binding, uiParams)

        loadSearchFields()
    }

    private fun notifySearchChanged() {
        NotificationCenter.notify(18)
    }

    private fun isPostPayment() = MigrationUtils.isPostPaymentCountry(uiParams, flowbirdRepository)

    /**
     * False when the deployment country is unknown. It uses ParkeonUtils' favourite-country code,
     * while updateKindPickVisibility reads the customer's own code.
     */
    private fun isFpsActive() = TrademarkSingleton.getDeploymentCountry(
        ParkeonUtils.getFavouriteCountryCode(flowbirdRepository.accountRepository, uiParams)
    )?.fpsActive == true

    private fun updateCardPickVisibility() {
        // Without a current customer the visibility is left unchanged. Otherwise employees and
        // post-payment countries never see the card picker.
        val currentCustomer = flowbirdRepository.accountRepository.currentCustomer ?: return
        typedBinding.cardPickField.visibility =
            if (currentCustomer.isEmployee || isPostPayment()) View.GONE else View.VISIBLE
    }

    private fun updateKindPickVisibility() {
        val currentCustomer = flowbirdRepository.accountRepository.currentCustomer ?: return
        // Returns early, leaving the kind picker's visibility unchanged, when there is no customer
        // or no favourite country.
        val favouriteCountryCode = currentCustomer.favouriteCountryCode ?: return
        val deploymentCountry: DeploymentCountry? =
            TrademarkSingleton.getDeploymentCountry(favouriteCountryCode)

        val hasFpsFeatureActivated = deploymentCountry?.fpsActive ?: false
        val kindVisibility =
            when (hasFpsFeatureActivated) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        typedBinding.kindPickField.visibility = kindVisibility
    }

    /**
     * Feeds the fetched search fields into the pickers together with the stored selections. It
     * does nothing before a successful fetch.
     */
    private fun initPickersFromFields() {
        searchFields?.data?.also { searchFieldsData ->

            initBusinessObjectsPickers(
                searchFieldsData.car,
                selectedCar = HistoryTicketSearchObject.selectedCar,
                searchFieldsData.parkFacility,
                selectedParkFacility = HistoryTicketSearchObject.selectedParkFacility,
                searchFieldsData.paymentAccount,
                selectedPaymentAccount = HistoryTicketSearchObject.selectedPaymentAccount,
                HistoryTicketSearchObject.selectedOrderKind
            )
        }
    }

    /**
     * Does nothing when no customer is logged in. On an HTTP error it reports the error, keeps any
     * earlier searchFields and still refills the pickers. The progress bar is tied to the launched
     * job.
     */
    private fun loadSearchFields() {
        val login = flowbirdRepository.accountRepository.currentCustomer?.login ?: return
        val requestCall = lifecycleScope.launch {
            when (val result = BaseRepository.safeApiCall { flowbirdRepository.fetchSearchFields(login) }) {
                is HttpResult.Success -> searchFields = result.data
                is HttpResult.Error -> onUnSuccessResponse(result.parkeonApiError)
            }
            initPickersFromFields()
        }
        with(ProgressBarJobUtils) {
            requestCall.manageProgressbarVisibility()
        }
    }

    /**
     * Inflates without attaching to the container; the fragment framework adds the view later.
     */
    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHistoryTicketSearchBinding {
        return FragmentHistoryTicketSearchBinding.inflate(inflater, container, false)
    }
}
