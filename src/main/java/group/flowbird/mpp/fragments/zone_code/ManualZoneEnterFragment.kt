/*
 * Lets the user pick a parking zone in one of two ways: type a zone code for a park facility
 * chosen in a city picker, or, in NL/BE post-payment mode, search the typed label within the
 * favourite country. initViews decides which controls appear from uiParams, the post-payment
 * country check and BuildConfig.HARDCODED_PARK_FACILITY. The submit button runs validateAndSubmit,
 * which calls searchZoneByCountry or submitZoneCode; both ask ManualZoneEnterViewModel for points
 * of sale. observeViewModel passes the first result on through NotificationCenter id 2 or shows a
 * not-found dialog. selectedParkFacility (set by notification 68) and selectedCountryCode (set by
 * setCountry) are the shared state, and onViewCreated must register observers and build the views
 * after super has created the binding.
 */
package group.flowbird.mpp.fragments.zone_code

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.viewModels
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.BuildConfig
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.CityPickerFragment
import group.flowbird.mpp.activities.CountrySelectionActivity
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.databinding.ManualZoneEnterFragmentBinding
import group.flowbird.mpp.fragments.account.HeaderAbstractFragment
import group.flowbird.mpp.holders.CountryHolder
import group.flowbird.mpp.model.TrademarkSingleton
import group.flowbird.mpp.model.pojo.map.ParkFacility
import group.flowbird.mpp.utils.MigrationUtils
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.utils.ParkFacilityIdGrabber
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.utils.isNotNullOrEmpty
import group.flowbird.mpp.viewModel.zone_code.ManualZoneEnterViewModel
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment.ManualZoneEnterFragmentSetter
import java.util.Locale

/**
 * Screen for entering a zone code; the tracking screen name can be overridden through the
 * constructor.
 */
class ManualZoneEnterFragment(
    @StringRes override val trackScreenNameResId: Int? = R.string.tracking_screen_manual_zone
) : HeaderAbstractFragment() {
    override val headerStringResId: Int = R.string.screen_title_zone_number

    //Variable
    private var selectedParkFacility: ParkFacility? = null
    /**
     * ISO country code last passed to setCountry; the country result callback compares against it
     * to decide whether the chosen location is still valid.
     */
    private var selectedCountryCode: String? = null
    /**
     * Read once when the fragment object is constructed, not each time its view is recreated.
     */
    private val currentCustomer = flowbirdRepository.accountRepository.currentCustomer
    private val zoneViewModel: ManualZoneEnterViewModel by viewModels { viewModelFactory }

    /**
     * Casts the base class binding, which relies on initViewBinding inflating
     * ManualZoneEnterFragmentBinding.
     */
    private val zoneBinding: ManualZoneEnterFragmentBinding
        get() = binding as ManualZoneEnterFragmentBinding

    //region UI LOGIC

    private fun submitZoneCode() {
        // Each guard returns silently: text such as "12A" fails toIntOrNull, so no request is made
        // and no dialog is shown.
        val zoneCode = zoneBinding.zoneCodeEditText.text?.toString()?.toIntOrNull() ?: return
        val parkFacilityId = selectedParkFacility?.id ?: return
        // The numeric part extracted from the facility id is what the view model receives; if none
        // can be extracted, nothing is sent.
        val parkFacilityIdNumber = ParkFacilityIdGrabber(parkFacilityId).grabParkFacilityIdNumber()?.toInt() ?: return
        // The language is null when the fragment currently has no context.
        zoneViewModel.getPos(parkFacilityIdNumber, zoneCode, (context?.applicationContext as ApplicationParkeon?)?.language)
    }

    private fun searchZoneByCountry() {
        // The label is trimmed, so input made only of spaces sends no request and records no
        // tracking event.
        val label = zoneBinding.zoneCodeEditText.text?.toString()?.trim()
        // Uses the customer's favourite country, not selectedCountryCode from the country picker.
        val countryCode = ParkeonUtils.getFavouriteCountryCode(flowbirdRepository.accountRepository, uiParams)
        if (label.isNotNullOrEmpty()) {
            // Track
            val trackEventMessage = getString(R.string.tracking_screen_manual_zone_area)
            trackEvent(trackEventMessage, null)

            // The elvis fallback only satisfies the nullable type, since the check above already
            // ensures a non-empty label.
            zoneViewModel.getPosByCountry(label ?: "", countryCode)
        }
    }
    //endregion UI LOGIC

    //region UI
    private val countrySelectionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // If the extra is missing or not a CountryHolder, the country stays unchanged but the
        // location error state is still cleared.
        val countryHolder =
            result.data?.getSerializableExtra("com.parkeon-mpp.androidapp.country_label_bundle_key")
        if (countryHolder is CountryHolder) {
            // A different country makes the chosen location obsolete, so the label goes back to
            // the placeholder and the zone code field is disabled and emptied.
            if (countryHolder.isoLocale != selectedCountryCode) {
                resetLocationField()
                refreshZoneCodeField()
            }
            setCountry(countryHolder.isoLocale)
        }
        setLocationErrorState(false)
    }

    private fun navigateToCityPicker() {
        // Hands the current country code to the city picker as its argument; the picked facility
        // comes back through notification 68.
        screenManager?.goToFragment(
            CityPickerFragment::class.java.canonicalName,
            CityPickerFragment.getArguments(selectedCountryCode)
        )
    }

    private fun launchCountrySelection() {
        val intent = CountrySelectionActivity.getIntent(
            requireContext(),
            countriesCodesList = TrademarkSingleton.trademark?.deploymentCountriesCodesList as ArrayList<String>
        )
        countrySelectionLauncher.launch(intent)
    }

    private fun observeViewModel() {
        // POS search by country (NL/BE post payment)
        zoneViewModel.posByCountryLiveData.observe(viewLifecycleOwner) {
            // Only the first point of sale is passed on, even when the search returns several.
            if (!it.isNullOrEmpty()) {
                // Notification id 2: zone chosen
                NotificationCenter.notify(2, it.firstOrNull())
            } else {
                showZoneNotFoundDialog()
            }
        }

        // POS search by park facility
        zoneViewModel.posLiveData.observe(viewLifecycleOwner) {
            // A null list and an empty list both lead to the not-found dialog.
            val zone = it?.firstOrNull()
            if (zone != null) {
                NotificationCenter.notify(2, zone)
            } else {
                showZoneNotFoundDialog()
            }
        }

        // Park Not Found
        zoneViewModel.callPosError.observe(viewLifecycleOwner) {
            showZoneNotFoundDialog()
        }

        zoneViewModel.callError.observe(viewLifecycleOwner) {
            super.onUnSuccessResponse(it!!)
        }
    }

    //region UI LOGIC

    /**
     * Check if Post payment on Belgium
     *
     * @return True if Post payment on Belgium
     */
    private fun isBelgianPostPayment(): Boolean {
        val countryCode = ParkeonUtils.getFavouriteCountryCode(flowbirdRepository.accountRepository, uiParams)
        // Short-circuits to false when the fragment is not attached to an activity.
        return activity != null && MigrationUtils.isPostPaymentCountry(uiParams, flowbirdRepository) && "BE" == countryCode
    }

    /**
     * Check if user select location or not by check location text
     *
     * @return True if user select location else false
     */
    private fun hasLocationSelected(): Boolean {
        // Selection is read from the label text: resetLocationField writes the placeholder, and
        // onNotification writes the facility name.
        return zoneBinding.locationZoneItem.text != getTranslatedString(R.string.manual_zone_choose_a_location_dialog_title_text)
    }


    /**
     * Check if Post payment on NL or Belgium
     *
     * @return True if Post payment on NL or BE
     */
    private fun isNlOrBePostPayment(): Boolean {
        val countryCode = ParkeonUtils.getFavouriteCountryCode(flowbirdRepository.accountRepository, uiParams)
        return activity != null && MigrationUtils.isPostPaymentCountry(uiParams, flowbirdRepository) && ("NL" == countryCode || "BE" == countryCode)
    }

    private fun validateAndSubmit() {
        // The NL/BE check comes first, so in that mode no location is ever required, matching
        // initViews, which hides the location item.
        if (isNlOrBePostPayment()) {
            searchZoneByCountry()
        } else if (!hasLocationSelected()) {
            setLocationErrorState(true)
        } else {
            setLocationErrorState(false)
            // An empty code with a facility selected returns the facility itself to the previous
            // screen and closes this one; an empty code without a facility does nothing.
            if (zoneBinding.zoneCodeEditText.text.isNullOrEmpty()) {
                if (selectedParkFacility != null) {
                    // Send parkFacility to previous fragment (notification id 42)
                    NotificationCenter.notify(42, selectedParkFacility)
                    // Close current fragment
                    activity?.onBackPressed()
                }
            } else {
                submitZoneCode()
            }
        }
    }

    private fun resetLocationField() {
        val locationLabelTV = zoneBinding.locationZoneItem
        locationLabelTV.text = getTranslatedString(R.string.manual_zone_choose_a_location_dialog_title_text)
        // Grey text marks the placeholder state; a chosen facility is shown in black100.
        locationLabelTV.setTextColor(uiParams.black50)
    }
//endregion

    //region UI
    /**
     * Show Zone code information dialog to explain zone code
     */
    private fun showZoneInfoDialog() {
        showAlertDialog(
            messageTextId = R.string.explain_zone_code_message_text,
            listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        )
    }


    /**
     * true shows a red-tinted alert icon whose tap opens the zone info dialog; false restores the
     * grey arrow, tints the left icon grey too and removes that tap handler.
     */
    private fun setLocationErrorState(isShowed: Boolean) {
        val locationLabelTV = zoneBinding.locationZoneItem
        if (isShowed) {
            locationLabelTV.setRightImage(R.drawable.ic_mpp_alert)
            applyTintColorOnImageView(
                locationLabelTV.rightImageView,
                uiParams.error100
            )
            locationLabelTV.rightImageView.setOnClickListener { showZoneInfoDialog() }
        } else {
            locationLabelTV.setRightImage(R.drawable.ic_mpp_arrow_right)
            applyTintColorOnImageView(
                locationLabelTV.rightImageView,
                uiParams.black50
            )
            applyTintColorOnImageView(
                locationLabelTV.leftImageView,
                uiParams.black50
            )
            locationLabelTV.rightImageView.setOnClickListener(null)
        }
    }
    /**
     * Show alert dialog that notifies that the zone was not found.
     * The dialog is dismissed on click.
     */
    private fun showZoneNotFoundDialog() {
        // The message depends on whether changing zone during purchase is enabled; the title is
        // the same in both cases.
        val messageResId = if (uiParams.isPurchaseChangeZoneEnabled) {
            R.string.park_unavailable_message
        } else {
            R.string.park_invalid_message
        }

        showAlertDialog(
            titleTextId = R.string.park_invalid_title,
            messageTextId = messageResId,
            listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        )
    }

    private fun showHelpDialog() {
        showAlertDialog(
            messageTextId = R.string.zone_code_helper_text_message,
            listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        )
    }
    //endregion

    //region UI
    private fun setCountry(countryCode: String?) {
        // Stored even when null; a null code leaves the displayed flag and name untouched.
        selectedCountryCode = countryCode
        if (countryCode != null) {
            val binding = zoneBinding
            binding.countryZoneItem.setLeftImage(ParkeonUtils.getFlagDrawable(context, countryCode))
            val locale = Locale("", countryCode)
            // For example, Locale("", "BE").displayCountry gives the country name in the device's
            // default language, such as "Belgium" in English.
            binding.countryZoneItem.text = locale.displayCountry
        }
    }

    /**
     * Refresh the zone code field state
     */
    private fun refreshZoneCodeField() {
        // In NL/BE post-payment mode the field is left as it is, because no location step exists
        // there.
        if (!isNlOrBePostPayment()) {
            val isEnabled = hasLocationSelected()
            val zoneCodeEditText = zoneBinding.zoneCodeEditText
            zoneCodeEditText.isEnabled = isEnabled
            if (!isEnabled) {
                // Disabling also empties the field, so a code typed for a previous location cannot
                // be submitted.
                zoneCodeEditText.setText("")
            }
        }
    }

    /**
     * Call on init view components
     */
    private fun initViews() {
        // Without an activity the views are left unconfigured.
        if (activity == null) {
            return
        }

        val binding = zoneBinding
        val zoneCodeEditText = binding.zoneCodeEditText
        // Belgian codes are entered with a text keyboard so characters other than digits can be
        // typed; the visible-password variation keeps the text shown.
        if (isBelgianPostPayment()) {
            zoneCodeEditText.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }

        // Display country picker
        if (uiParams.isFavouriteCountrySelection && !MigrationUtils.isPostPaymentCountry(
                uiParams, flowbirdRepository
            )
        ) {
            // The country picker appears only when favourite-country selection is enabled and the
            // country is not a post-payment one.
            binding.countryZoneItem.visibility = View.VISIBLE
            // Removing the tint lets the flag drawable keep its own colours.
            ImageViewCompat.setImageTintList(binding.countryZoneItem.leftImageView, null)
            binding.countryZoneItem.setRightImage(R.drawable.ic_mpp_arrow_right)
            binding.countryZoneItem.setOnClickListener { launchCountrySelection() }
        } else {
            binding.countryZoneItem.visibility = View.GONE
        }

        // Display location button if no hardcoded park facility
        if (BuildConfig.HARDCODED_PARK_FACILITY == null && !isNlOrBePostPayment()) {
            // The location item starts in the non-error, placeholder state, so
            // refreshZoneCodeField at the end of initViews disables the zone code field.
            binding.locationZoneItem.visibility = View.VISIBLE
            binding.locationZoneItem.leftImageView.setImageDrawable(null)
            setLocationErrorState(false)
            resetLocationField()
            binding.locationZoneItem.setOnClickListener { navigateToCityPicker() }
        } else {
            // Without a location step, pressing Enter or Done on the keyboard runs the label
            // search directly.
            binding.locationZoneItem.visibility = View.GONE
            binding.zoneCodeEditText.requestFocus()
            binding.zoneCodeEditText.setOnEditorActionListener { _, actionId, event ->
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE) {
                    searchZoneByCountry()
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                false
            }
        }

        // With at most 8 characters, a numeric code is at most 99,999,999, well within Int range
        // for toIntOrNull in submitZoneCode.
        binding.zoneCodeEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
        binding.zoneCodeInfo.setOnClickListener {
            // Track
            val trackEventMessage = getString(R.string.tracking_screen_helper)
            trackEvent(trackEventMessage, null)

            // Display dialog
            hideSoftKeyboard()
            showHelpDialog()
        }

        binding.floatingBottomButton.root.apply {
            applyColorOnButton(uiParams.primary100)
            text = getTranslatedString(R.string.zone_code_submit_button_text)
            setOnClickListener {
                // Track
                val trackEventMessage = getString(R.string.tracking_screen_manual_zone_validate_bottom)
                trackEvent(trackEventMessage, null)
                validateAndSubmit()
            }
        }

        // Set default country
        currentCustomer?.let { setCountry(it.favouriteCountryCode) }

        // Refresh field
        refreshZoneCodeField()
    }

    override fun initViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ManualZoneEnterFragmentBinding = ManualZoneEnterFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Apply params
        ManualZoneEnterFragmentSetter().setParams(
            binding = binding,
            theme = uiParams
        )

        (activity as NoTitleActivity?)?.setDefaultToolbar(zoneBinding.toolbar.root)
        // Observers use viewLifecycleOwner, so they are removed along with the view, and they are
        // registered before initViews wires the buttons that trigger requests.
        observeViewModel()
        initViews()
    }

    override fun onNotification(id: Int, obj: Any?) {
        super.onNotification(id, obj)
        // Notification id 68: park facility chosen in the city picker
        if (id == 68) {
            // Replaces any facility chosen earlier; the zone code is cleared and
            // refreshZoneCodeField re-enables the field, since the label no longer shows the
            // placeholder.
            selectedParkFacility = obj as ParkFacility
            // Update UI
            selectedParkFacility?.let { parkFacility ->
                zoneBinding.apply {
                    locationZoneItem.text = parkFacility.name
                    locationZoneItem.setTextColor(uiParams.black100)
                    zoneCodeEditText.setText("")
                    refreshZoneCodeField()
                    setLocationErrorState(false)
                }
            }
        }
    }


    //endregion

    //region lifecycle
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after super removes any items added there, leaving this screen with an empty
        // options menu.
        menu.clear()
    }
    //endregion

    companion object {
        // The zone code screen's alerts have a single button, which only closes them.
        @JvmStatic
        fun onAlertDismiss(dialog: DialogInterface, which: Int) = dialog.dismiss()

        /**
         * Like onAlertDismiss, it ignores which button was pressed and only dismisses.
         */
        @JvmStatic
        fun onZoneDialogClick(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun onCancelDialogDismiss(dialog: DialogInterface, which: Int) = dialog.dismiss()
    }
}
