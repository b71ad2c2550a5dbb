/*
 * Fills one charging-point row with its name, connector type, power, rate and availability
 * styling. The constructor looks up the row's views once and sets their fixed text colours.
 * updateUI is then called on every bind and rewrites each dynamic field, so a recycled row keeps
 * nothing from an earlier item. It reads only the first outlet of the point. Translated strings
 * and tint colours come from the context, which must be an AbstractActivity.
 */
package group.flowbird.mpp.adapters

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.model.pojo.map.pos.ChargingPoint
import group.flowbird.mpp.model.pojo.map.pos.OutletType
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView

import kotlinx.android.extensions.LayoutContainer

class EvOutletViewHolder(
    view: View,
    uiParams: UiParams,
    private val onPickAction: (ChargingPoint) -> Unit,
) : RecyclerView.ViewHolder(view), LayoutContainer {

    override val containerView: View = itemView

    private val ev_connector_details_title: TextView =
        containerView.findViewById(R.id.ev_connector_details_title)
    private val ev_connector_details_title_icon: ImageView =
        containerView.findViewById(R.id.ev_connector_details_title_icon)
    private val ev_connector_details_no_connection_icon: ImageView =
        containerView.findViewById(R.id.ev_connector_details_no_connection_icon)

    private val ev_connector_details_available_icon: ImageView =
        containerView.findViewById(R.id.ev_connector_details_available_icon)

    private val ev_connector_details_outlet_icon: ImageView =
        containerView.findViewById(R.id.ev_connector_details_outlet_icon)

    private val ev_connector_power_values: TextView =
        containerView.findViewById(R.id.ev_connector_power_values)

    private val ev_connector_rate_values: TextView =
        containerView.findViewById(R.id.ev_connector_rate_values)

    /**
     * Text colours are set once for each holder. updateUI never changes them, so they stay the
     * same across rebinds.
     */
    init {
        ev_connector_details_title.
            applyTextColor(uiParams.black100)
        ev_connector_power_values.
            applyTextColor(uiParams.black100)
        ev_connector_rate_values.
            applyTextColor(uiParams.black100)
    }

    fun updateUI(item: ChargingPoint, context: Context?) {

        // A null context returns at once and leaves the row as it was last bound. A non-null
        // context that is not an AbstractActivity makes the cast throw.
        val activity: AbstractActivity = context as AbstractActivity? ?: return

        // Only available points can be clicked or focused. This matches the click listener being
        // attached only in the available branch below.
        containerView.isClickable = item.isChargingPointAvailable
        containerView.isFocusable = item.isChargingPointAvailable

        ev_connector_details_available_icon.visibility =
            if (item.isChargingPointAvailable) View.VISIBLE else View.GONE

        // With no outlets, a null standard is passed to getOutletTypeResId, and whatever it
        // returns for null decides the icon.
        ev_connector_details_outlet_icon.setImageDrawable(
            AppCompatResources.getDrawable(
                containerView.context,
                OutletType.getOutletTypeResId(item.outlets?.firstOrNull()?.standard)
            )
        )

        val maxPower = item.outlets?.firstOrNull()?.maxElectricalPower
        // getChargingTariff receives the tariff's own amountPerKWH. A missing tariff leaves tarif
        // null, which gives an empty rate line.
        val tarif = item.tariff?.let {
            it.getChargingTariff(it.amountPerKWH)
        }

        // The name falls back to uid when it is null. The connector label comes from the first
        // outlet's standard, for example "Bay 3 - " followed by the translated connector name.
        ev_connector_details_title.text = String.format(
            "%s - %s",
            item.name ?: item.uid,
            activity.getTranslatedString(
                OutletType.getByIdentifier(
                    item.outlets?.firstOrNull()?.standard
                ).connectorNameResId
            )
        )

        // The text is cleared first so that a point with no maxPower does not keep the power text
        // of a recycled row.
        ev_connector_power_values.text = ""
        maxPower?.let {
            // toInt() followed by integer division by 1000 drops the remainder. For example, 7400
            // shows as "7" and 22000 shows as "22", followed by the translated kW string.
            ev_connector_power_values.text = String.format(
                "%s %s",
                maxPower.toInt() / 1000,
                activity.getTranslatedString(R.string.kW)
            )
        }

        // Formats the rate as tariff, a slash, then the translated unit. It stays empty when there
        // is no tariff.
        ev_connector_rate_values.text = if (tarif == null) "" else String.format(
            "%s/%s",
            tarif,
            activity.getTranslatedString(R.string.khw)
        )

        // Unavailable points get no listener and are tinted with the secondary icon and background
        // colours; available points clear those tints, which a reused row may still carry.
        if (item.isChargingPointAvailable) {
            containerView.setOnClickListener { onPickAction(item) }
            ImageViewCompat.setImageTintList(ev_connector_details_title_icon, null)
            ImageViewCompat.setImageTintList(ev_connector_details_no_connection_icon, null)
            ViewCompat.setBackgroundTintList(containerView, null)
        } else {
            ev_connector_details_title_icon.applyTintColorOnImageView(activity.uiParams.secondaryIcon100)
            ev_connector_details_no_connection_icon.applyTintColorOnImageView(activity.uiParams.secondaryIcon100)
            containerView.applyColorOnButton(activity.uiParams.background100)
        }
    }
}
