package group.flowbird.mpp.holders

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A list row shown by ListItemHolder: an icon (-1 for none), a text and, when isRedirect, an
 * arrow telling that it opens another screen.
 */
open class ListItem(@DrawableRes val iconResId: Int, @StringRes val nameResId: Int, val isRedirect: Boolean = false)
