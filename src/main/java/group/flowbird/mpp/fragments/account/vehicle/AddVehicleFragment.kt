/*
 * Collects a plate, an optional state, a label and option switches, and on save first asks the
 * view model whether the plate is already registered. The duplicate answer, the save confirmation
 * and request errors come back through three observers set up in onViewCreated, and each hides the
 * progress dialog. A null duplicate answer makes duplicateCheck create the vehicle. Subclasses can
 * override vehicle, getModifiedVehicle and duplicateCheck to edit a vehicle, and call
 * performUpdateVehicleRequest to send it.
 */
package group.flowbird.mpp.fragments.account.vehicle

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.databinding.AddVehicleFragmentBinding
import group.flowbird.mpp.enumeration.States
import group.flowbird.mpp.enumeration.USState
import group.flowbird.mpp.fragments.account.HeaderAbstractFragment
import group.flowbird.mpp.model.pojo.vehicle.IdentifiedVehicle
import group.flowbird.mpp.model.pojo.vehicle.NotIdentifiedVehicle
import group.flowbird.mpp.model.pojo.vehicle.Vehicle
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.viewModel.vehicle.VehicleViewModel

/**
 * The form of a new vehicle: its plate (with its state where the country has states), its name
 * and its options. The vehicle is added unless the customer already has one with that plate.
 */
open class AddVehicleFragment : HeaderAbstractFragment() {

    override val trackScreenNameResId: Int? = R.string.add_vehicle_screen

    override val headerStringResId: Int = R.string.add_vehicle_title

    override val binding: AddVehicleFragmentBinding
        get() = super.binding as AddVehicleFragmentBinding

    protected val viewModel: VehicleViewModel by viewModels { viewModelFactory }

    /** The vehicle the form edits; none when it adds one. */
    open val vehicle: IdentifiedVehicle?
        get() = null

    /** How many vehicles the customer has besides this one. */
    protected val vehicleListSize: Int
        get() = arguments?.getInt(VEHICLE_LIST_SIZE) ?: 0

    private var modifiedVehicle: Vehicle? = null

    /**
     * The edited vehicle's country, else the favourite country code from ParkeonUtils; it also
     * decides whether the state picker shows.
     */
    private val countryPlate: String
        get() = vehicle?.countryPlate ?: ParkeonUtils.getFavouriteCountryCode(repository.accountRepository, uiParams)

    /** Saving needs a plate. */
    protected val setSaveBtnStateListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        // Reads the field instead of s, so the call with null below works too.
        override fun afterTextChanged(s: Editable?) {
            binding.floatingBottomButton.root.isEnabled = !binding.plateInputField.editText?.text.isNullOrBlank()
        }
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AddVehicleFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        with(binding) {
            (activity as? AbstractActivity)?.setDefaultToolbar(toolbar.root, true)
            // The picker shows only for countries States knows to have states; UNKNOWN is never
            // offered.
            pickStateInput.isVisible = States.isStatesAvailable(countryPlate)
            pickStateInput.setBusinessObjects(ArrayList(USState.values().filter { it != USState.UNKNOWN }))
            // The first vehicle of an account is its default one.
            defaultCheckbox.isChecked = vehicleListSize == 0
            plateInputField.editText?.addTextChangedListener(setSaveBtnStateListener)
            floatingBottomButton.root.text = getTranslatedString(R.string.general_save)
            floatingBottomButton.root.setOnClickListener { onSaveClicked() }
        }
        // Sets the first button state, so an empty plate field starts with save disabled.
        setSaveBtnStateListener.afterTextChanged(null)

        // found is the registered vehicle with that plate, or null. A match marks the plate field,
        // and duplicateCheck runs either way so overrides can act on it.
        viewModel.duplicate.observe(viewLifecycleOwner) { found ->
            hideProgressDialog()
            if (found != null) binding.plateInputField.error = getTranslatedString(R.string.vehicle_already_registered)
            duplicateCheck(found)
        }
        viewModel.vehicleSaved.observe(viewLifecycleOwner) {
            hideProgressDialog()
            activity?.onBackPressed()
        }
        viewModel.requestError.observe(viewLifecycleOwner) {
            hideProgressDialog()
            onUnSuccessResponse(it)
        }
    }

    private fun onSaveClicked() {
        // Trimmed and upper-cased: " ab 12 " becomes "AB 12". A blank plate sends nothing.
        val plate = binding.plateInputField.editText?.text.toString().trim().uppercase()
        if (plate.isEmpty()) return
        // A state picked while the picker is hidden is dropped, so only countries with states send
        // one.
        val state = binding.pickStateInput.getSelectedValue()?.takeIf { binding.pickStateInput.isVisible }
        // A null vehicle from an override ends the save before any dialog or request.
        val modified = getModifiedVehicle(
            binding.labelInputField.editText?.text.toString().trim(),
            plate,
            countryPlate,
            state?.twoLettersAbbreviation,
            vehicle?.category,
            binding.defaultCheckbox.isChecked,
            binding.externalTicketNotificationCheckBox.isChecked,
            binding.switchLPR.isChecked
        ) ?: return
        // Kept for duplicateCheck, which runs only once the asynchronous answer arrives.
        modifiedVehicle = modified
        binding.plateInputField.error = null
        // Stays shown until one of the three observers hides it.
        displayProgressDialog()
        viewModel.checkDuplicate(modified)
    }

    open fun getModifiedVehicle(
        label: String,
        plate: String,
        countryPlate: String,
        plateStateAbbr: String?,
        vehicleCategory: String?,
        makeDefault: Boolean,
        isSelectedExternalTicketNotification: Boolean,
        isLPREnabled: Boolean
    ): Vehicle? = NotIdentifiedVehicle(
        label.ifEmpty { null }, plate, countryPlate, plateStateAbbr, vehicleCategory, makeDefault,
        isSelectedExternalTicketNotification, isLPREnabled
    )

    /** The vehicle is added only when the customer has no other one with that plate. */
    open fun duplicateCheck(result: IdentifiedVehicle?) {
        // Only a NotIdentifiedVehicle, as this class builds, is created here; other types return
        // and are left to overrides.
        val newVehicle = modifiedVehicle as? NotIdentifiedVehicle ?: return
        if (result == null) {
            // Shown again because the duplicate observer hid it just before.
            displayProgressDialog()
            viewModel.createVehicle(newVehicle)
        }
    }

    protected fun performUpdateVehicleRequest(vehicle: IdentifiedVehicle) {
        displayProgressDialog()
        viewModel.updateVehicle(vehicle)
    }

    companion object {
        private const val VEHICLE_LIST_SIZE = "vehicleListSize"

        /**
         * Read by vehicleListSize; without it the count is 0 and the default checkbox starts
         * checked.
         */
        fun createArgument(vehicleListSize: Int): Bundle = bundleOf(VEHICLE_LIST_SIZE to vehicleListSize)
    }
}
