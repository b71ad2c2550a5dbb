/*
 * Edits or deletes an existing vehicle, reusing the add-vehicle screen from its parent class. The
 * vehicle is read through a getter from the arguments bundle. populateFields fills the inputs from
 * it once the view exists, and getModifiedVehicle writes the edited values back into it. Saving
 * goes through duplicateCheck, which sends the update only when no matching vehicle came back.
 * Deletion starts from a menu item and is confirmed in a popup, and the view model's
 * vehicleDeleted event logs a tracking event and closes the screen.
 */
package group.flowbird.mpp.fragments.account.vehicle

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.databinding.AddVehicleFragmentBinding
import group.flowbird.mpp.enumeration.States
import group.flowbird.mpp.model.pojo.vehicle.IdentifiedVehicle
import group.flowbird.mpp.model.pojo.vehicle.Vehicle
import group.flowbird.mpp.views.Popup
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnDrawable

class EditVehicleFragment(
    @StringRes override val trackScreenNameResId: Int = R.string.edit_vehicle_screen
) : AddVehicleFragment() {


    @StringRes
    override val headerStringResId: Int = R.string.update_vehicle_update_vehicle
    override val binding: AddVehicleFragmentBinding
        get() = super.binding as AddVehicleFragmentBinding

    /**
     * A null result means no other vehicle matched, so the update is sent. Any non-null result
     * stops here and nothing is sent. The !! throws if the arguments hold no vehicle.
     */
    override fun duplicateCheck(result: IdentifiedVehicle?) {
        if (result == null) {
            performUpdateVehicleRequest(vehicle!!)
        }
    }

    override fun getModifiedVehicle(
        label: String,
        plate: String,
        countryPlate: String,
        plateStateAbbr: String?,
        vehicleCategory: String?,
        makeDefault: Boolean,
        isSelectedExternalTicketNotification: Boolean,
        isLPREnabled: Boolean
    ): Vehicle? {
        // Sets the edited values on the vehicle object and returns it, or returns null when the
        // arguments hold no vehicle. The id is not touched, so the update targets the same record.
        return vehicle?.apply {
            this.label = label
            this.plate = plate
            this.countryPlate = countryPlate
            regionPlate = plateStateAbbr
            category = vehicleCategory
            default = makeDefault
            isExternalTicketNotification = isSelectedExternalTicketNotification
            this.isLPREnabled = isLPREnabled
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val customer = flowbirdRepository.accountRepository.currentCustomer

        // The delete item appears only for a known customer who may edit any vehicle, and only
        // when the vehicle is not a fleet vehicle. A null customer hides the item, while at the
        // field-locking check further down a null customer leaves the fields editable.
        if (customer != null && !customer.isOnlyEditDefaultVehicle && vehicle?.isFleetVehicle != true) {
            inflater.inflate(R.menu.menu_edit_account, menu)
            menu.findItem(R.id.menu_delete)?.icon?.applyTintColorOnDrawable(uiParams.navBarActionColor)
        }
    }

    override val vehicle: IdentifiedVehicle?
        get() = arguments?.getSerializable(VehicleBundleKey) as? IdentifiedVehicle

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_delete) {
            showDeleteDialog()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unchecking the current default while other vehicles exist shows a message. The box
        // is checked again, and the save button state is recalculated.
        binding.defaultCheckbox.setOnCheckedChangeListener { button, isChecked ->
            if (vehicleListSize != 1 && vehicle?.default == true && !isChecked) {
                displayMessage(R.string.pick_another_default)
                button.isChecked = true
            }

            setSaveBtnStateListener.afterTextChanged(null)
        }

        binding.switchLPR.setOnCheckedChangeListener { button, isChecked ->
            setSaveBtnStateListener.afterTextChanged(null)
        }
        // The listeners are attached before the fields are filled, so setting the checkbox and
        // switch here fires them. Setting the default box to true never triggers the message,
        // because the message needs an unchecked box.
        populateFields()

        // Once the view model reports a deletion, a tracking event is logged if the host is an
        // AbstractActivity. The screen then closes through a back press in either case.
        viewModel.vehicleDeleted.observe(viewLifecycleOwner) {
            (activity as? AbstractActivity)?.let { abstractActivity ->
                val eventName = getString(R.string.deleted_vehicle_event)
                abstractActivity.trackEvent(eventName, Bundle().apply {
                    putString(getString(R.string.vehicle), getString(R.string.vehicle_deleted_value))
                })
            }
            requireActivity().onBackPressed()
        }

        val currentCustomer = flowbirdRepository.accountRepository.currentCustomer
        // Fields are locked only when the customer is known. For example, a customer limited to
        // the default vehicle gets disabled plate, label and LPR inputs.
        if (currentCustomer != null && (currentCustomer.isOnlyEditDefaultVehicle || vehicle?.isFleetVehicle == true)) {
            binding.plateInputField.editText?.isEnabled = false
            binding.labelInputField.editText?.isEnabled = false
            binding.switchLPR.isEnabled = false
        }
    }

    private fun deleteCurrentVehicle() {
        // Without a vehicle in the arguments, nothing is deleted and no request is made.
        val vehicle: IdentifiedVehicle = vehicle ?: return
        val vehicleId = vehicle.id

        viewModel.deleteVehicle(vehicleId)
    }

    private fun populateFields() {
        vehicle?.let {
            binding.plateInputField.editText?.setText(it.plate)

            // The state picker is filled only for countries that have states. A null regionPlate
            // passes null as the selection.
            if (States.Companion.isStatesAvailable(it.countryPlate)) {
                binding.pickStateInput.setSelectedValue(it.regionPlate?.run { States.Companion.valueOfAbbreviation(this) })
            }

            binding.labelInputField.editText?.setText(it.label)
            binding.defaultCheckbox.isChecked = it.default
            binding.externalTicketNotificationCheckBox.isChecked =
                it.isExternalTicketNotification
            binding.switchLPR.isChecked = it.isLPREnabled
        }
    }

    private fun showDeleteDialog() {
        val dialog = Popup(
            requireContext(),
            R.style.PopupStyle_Red,
            uiParams.error100,
            uiParams.black50,
            0,
            R.string.delete
        )
        dialog.setMessage(R.string.edit_vehicle_delete_confirmation)
        // The dialog is dismissed before the delete request. Leaving the screen waits for the
        // vehicleDeleted event.
        dialog.setPositiveButton(R.string.ok) { dialog1: DialogInterface, _: Int ->
            dialog1.dismiss()
            deleteCurrentVehicle()
        }
        dialog.setNegativeButton(R.string.cancel)
        dialog.show()
    }

    companion object {
        const val VehicleBundleKey = "Vehicle"

        /**
         * Builds on the parent's arguments, which carry the list size, and adds the vehicle under
         * VehicleBundleKey, where the vehicle getter reads it back. A list size of 1 lets the user
         * uncheck the default box without the message.
         */
        fun createArgument(vehicle: IdentifiedVehicle, vehicleListSize: Int): Bundle {
            return AddVehicleFragment.createArgument(vehicleListSize).apply {
                putSerializable(VehicleBundleKey, vehicle)
            }
        }
    }
}
