/*
 * Binds one vehicle row that works in two modes chosen per bind by updateUI. In normal mode a row
 * tap passes the vehicle to editAction. In selection mode a row tap flips the checkbox. The
 * checkbox listener adds or removes the vehicle id in deleteSet and then calls onDeleteSetChanged.
 * deleteSet is supplied by the caller and read and written by every holder built with it. Brand
 * colours are applied once in init, so updateUI only sets the content and visibility that depend
 * on the item.
 */
package group.flowbird.mpp.adapters.vehicle.viewHolder

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import group.flowbird.mpp.R
import group.flowbird.mpp.fragments.vehicles.VehicleCategory
import group.flowbird.mpp.model.pojo.vehicle.LocalVehicle
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnCheckBox
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnDrawable
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView
import kotlinx.android.extensions.LayoutContainer

class EditVehicleViewHolder(
    view: View,
    private val editAction: (LocalVehicle) -> Unit,
    private val onDeleteSetChanged: () -> Unit,
    private val deleteSet: MutableSet<Int>,
    private val uiParams: UiParams,
    private val isFleetMember: Boolean,
    private val onInfoClicked: () -> Unit
) : RecyclerView.ViewHolder(view), LayoutContainer {

    override val containerView: View = itemView

    private val ivDefault: ImageView = containerView.findViewById(R.id.ivDefault)
    private val ivLocation: ImageView = containerView.findViewById(R.id.ivLocation)
    private val ivDelete: ImageView = containerView.findViewById(R.id.ivDelete)
    private val ivBrand: ImageView = containerView.findViewById(R.id.ivBrand)
    private val tvNumberPlate: TextView = containerView.findViewById(R.id.tvNumberPlate)
    private val tvVehicleName: TextView = containerView.findViewById(R.id.tvVehicleName)
    private val cbSelect: CheckBox = containerView.findViewById(R.id.cbSelect)
    private val fleetIcon: ImageView = containerView.findViewById(R.id.fleetIcon)
    private val lprIcon: ImageView = containerView.findViewById(R.id.lprIcon)

    /**
     * Colours come from uiParams alone and not from any item, so they are set once here and stay
     * the same when the holder is reused for other vehicles.
     */
    init {
        val primary100Color = uiParams.primary100
        val white100Color = uiParams.white100
        val black100Color = uiParams.black100
        val black50Color = uiParams.black50

        containerView.run {
            setBackgroundColor(white100Color)
            ivDefault.applyTintColorOnImageView(primary100Color)
            tvNumberPlate.applyTextColor(black100Color)
            tvVehicleName.applyTextColor(black50Color)
            ivLocation.applyTintColorOnImageView(black50Color)
            ivDelete.applyTintColorOnImageView(black50Color)

            cbSelect.applyColorOnCheckBox(primary100Color, black50Color, 0)
        }
    }

    private fun invokeEditAction(data: LocalVehicle) {
        editAction.invoke(data)
    }

    /**
     * A row tap toggles the box only when the box is VISIBLE. A fleet vehicle's box is INVISIBLE
     * in selection mode, so tapping that row does nothing. Changing isChecked fires the listener
     * set in updateUI, which updates deleteSet.
     */
    private fun toggleCheckBox() {
        if (cbSelect.visibility == View.VISIBLE) {
            cbSelect.isChecked = !cbSelect.isChecked
        }
    }

    private fun invokeInfoAction() {
        onInfoClicked.invoke()
    }

    /**
     * A null item returns without touching any view, so the views keep whatever the previous bind
     * set.
     */
    fun updateUI(item: LocalVehicle?, isNormalMode: Boolean) {
        item?.let {
            val vehicleCategory =
                VehicleCategory.getByIdentifier(item.category)

            // If the drawable lookup returns null, setImageDrawable(null) clears the icon.
            ivBrand.run {
                val brandIcon = AppCompatResources.getDrawable(
                    itemView.context,
                    vehicleCategory.categoryIconId
                )?.applyTintColorOnDrawable(uiParams.primaryIcon100)
                setImageDrawable(brandIcon)
            }

            ivDefault.visibility =
                if (uiParams.isDefaultVehicleEnabled && item.isDefault) View.VISIBLE else View.GONE
            tvNumberPlate.text = item.plate
            tvVehicleName.text = item.label ?: ""
            // The row listener is replaced on every bind so that a recycled holder never runs an
            // action for the vehicle it showed before.
            if (isNormalMode) {
                containerView.setOnClickListener {
                    invokeEditAction(item)
                }
            } else {
                containerView.setOnClickListener {
                    toggleCheckBox()
                }
            }
            // In selection mode the block below overrides this value for fleet vehicles.
            cbSelect.visibility = if (isNormalMode) View.GONE else View.VISIBLE
            if (!isNormalMode) {
                // Fleet vehicles keep their slot but cannot be selected for deletion
                cbSelect.visibility = if (item.isFleetVehicle == true) View.INVISIBLE else View.VISIBLE
                // The new listener must be installed before isChecked is set below. Otherwise the
                // listener from the previous bind, which captured the previous vehicle, could fire
                // and add or remove the wrong id. Example: deleteSet = {3} and the item id is 3,
                // so the box starts checked. A row tap unchecks it, 3 is removed, the set becomes
                // empty and onDeleteSetChanged runs.
                cbSelect.setOnCheckedChangeListener { _, isChecked ->
                    val identifier = item.id
                    if (isChecked) {
                        deleteSet.add(identifier)
                    } else {
                        deleteSet.remove(identifier)
                    }
                    onDeleteSetChanged.invoke()
                }
                // The checked state is restored from deleteSet, so the selection survives
                // scrolling and rebinding.
                cbSelect.isChecked = deleteSet.contains(item.id)
            }
            // The delete icon appears only in selection mode and only when isFleetMember is false.
            ivDelete.visibility =
                if (!isNormalMode && !isFleetMember) View.VISIBLE else View.GONE
            ivLocation.visibility = if (isNormalMode) View.VISIBLE else View.GONE
            tvVehicleName.visibility = if (isNormalMode) View.VISIBLE else View.GONE
            fleetIcon.visibility = if (item.isFleetVehicle == true) View.VISIBLE else View.GONE
            // The info listener is attached only while the fleet icon is showing.
            if (fleetIcon.visibility == View.VISIBLE) {
                fleetIcon.setOnClickListener {
                    invokeInfoAction()
                }
            }
            lprIcon.visibility = if (item.isLPREnabled) View.VISIBLE else View.GONE
        }
    }
}
