/*
 * A list item that also holds a callback to run on click. Its icon, name and redirect flag pass
 * straight to ListItem.
 */
package group.flowbird.mpp.holders

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

open class ClickableListItem(@DrawableRes iconResId: Int, @StringRes nameResId: Int, val clickListener: OnItemClickListener, isRedirect: Boolean = false) :
        ListItem(iconResId, nameResId, isRedirect) {

    interface OnItemClickListener {
        fun onClick()
    }
}
