/*
 * Binds a vehicle row in a picker list: it shows the category icon, plate, label and an optional
 * default marker. Tapping the row passes the bound vehicle to onPickAction. Colours are set once
 * in init, and updateUI refreshes the content on each bind.
 */
package group.flowbird.mpp.adapters.vehicle.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import group.flowbird.mpp.R
import group.flowbird.mpp.fragments.vehicles.VehicleCategory
import group.flowbird.mpp.model.pojo.vehicle.LocalVehicle
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnDrawable
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView
import kotlinx.android.extensions.LayoutContainer

class PickVehicleViewHolder(
    view: View,
    private val uiParams: UiParams,
    private val onPickAction: (LocalVehicle) -> Unit
) : RecyclerView.ViewHolder(view), LayoutContainer {

    override val containerView: View = itemView

    private val ivDefault: ImageView = containerView.findViewById(R.id.ivDefault)
    private val tvNumberPlate: TextView = containerView.findViewById(R.id.tvNumberPlate)
    private val tvVehicleName: TextView = containerView.findViewById(R.id.tvVehicleName)
    private val ivLocation: ImageView = containerView.findViewById(R.id.ivLocation)
    private val ivBrand: ImageView = containerView.findViewById(R.id.ivBrand)

    /**
     * Colours depend only on uiParams, so they are applied once per holder rather than on every
     * bind.
     */
    init {
        val primary100Color = uiParams.primary100
        val black100Color = uiParams.black100
        val black50Color = uiParams.black50

        containerView.run {
            ivDefault.applyTintColorOnImageView(primary100Color)
            tvNumberPlate.applyTextColor(black100Color)
            tvVehicleName.applyTextColor(black50Color)
            // updateUI never changes ivLocation, so hiding it here keeps it hidden for every
            // vehicle this holder shows.
            ivLocation.visibility = View.GONE
        }
    }

    private fun invokeAction(data: LocalVehicle) {
        onPickAction.invoke(data)
    }

    /**
     * A null item changes nothing, so the views keep the previous bind's content.
     */
    fun updateUI(item: LocalVehicle?) {
        item?.let {
            // The icon is looked up from the vehicle's category and tinted. A null drawable clears
            // ivBrand.
            val brandIcon = AppCompatResources.getDrawable(
                itemView.context,
                VehicleCategory.getByIdentifier(item.category).categoryIconId
            )?.applyTintColorOnDrawable(uiParams.primaryIcon100)

            ivBrand.run {
                setImageDrawable(brandIcon)
            }

            // The default marker shows only when the feature flag in uiParams and the vehicle's
            // own isDefault flag are both true.
            ivDefault.visibility =
                if (uiParams.isDefaultVehicleEnabled && item.isDefault) View.VISIBLE else View.GONE
            tvNumberPlate.text = item.plate
            tvVehicleName.text = item.label ?: ""
            // The listener is set again on each bind so that it captures the current item, not one
            // from an earlier bind of this recycled holder.
            containerView.setOnClickListener {
                invokeAction(item)
            }
        }
    }
}
