/*
 * Fills a list row for a vehicle. The icon is marked when the vehicle is the default, the text
 * joins label and plate, and no redirect arrow is shown.
 */
package group.flowbird.mpp.holders.vehicle

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import group.flowbird.mpp.holders.AbstractListHolder
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.utils.getFullVehicleName

open class VehicleItemHolder : AbstractListHolder<VehicleListItem>() {

    /**
     * Default vehicles get the drawable built by ParkeonUtils.getCheckedDrawable from iconId and
     * markColor. Others get the plain iconId drawable, with markColor ignored. The method is
     * protected so subclasses can choose their own mark colour.
     */
    protected fun getCarLeftDrawable(listItem: VehicleListItem, context: Context, markColor: Int): Drawable? {
        return if (listItem.default) {
            ParkeonUtils.getCheckedDrawable(context, listItem.iconId, markColor)
        } else {
            AppCompatResources.getDrawable(context, listItem.iconId)
        }
    }

    override fun initLeftIcon(context: Context, listItem: VehicleListItem, leftImageView: ImageView) {
        // Passes 0 as the mark colour.
        leftImageView.setImageDrawable(getCarLeftDrawable(listItem, context, 0))
    }

    override fun initText(context: Context, listItem: VehicleListItem, textView: TextView) {
        // The label may be null, while the plate is always present.
        textView.text = getFullVehicleName(context, listItem.label, listItem.plate)
    }

    override fun initRedirectIcon(context: Context, listItem: VehicleListItem, textView: TextView) {
        // vehicle items show no redirect icon
    }
}
