/*
 * Fills a list row from a ListItem: the left icon from its drawable resource, a right arrow when
 * the item redirects, and its name text.
 */
package group.flowbird.mpp.holders

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity

open class ListItemHolder : AbstractListHolder<ListItem>() {

    override fun initLeftIcon(context: Context, listItem: ListItem, leftImageView: ImageView) {
        // An iconResId of -1 means no icon, and the image view then keeps whatever drawable it
        // already had.
        if (listItem.iconResId != -1) {
            leftImageView.setImageDrawable(AppCompatResources.getDrawable(leftImageView.context, listItem.iconResId))
        }
    }

    override fun initRedirectIcon(context: Context, listItem: ListItem, textView: TextView) {
        // Only the right slot gets a drawable, and the nulls clear the other three, so a recycled
        // row loses any earlier arrow when isRedirect is false.
        textView.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            if (listItem.isRedirect)
                AppCompatResources.getDrawable(context, R.drawable.ic_arrow_right)
            else null,
            null
        )
    }

    override fun initText(context: Context, listItem: ListItem, textView: TextView) {
        // The name is translated through an AbstractActivity context. It falls back to the plain
        // resource text for any other context, or when the translation is null.
        textView.text = (context as? AbstractActivity)?.getTranslatedText(listItem.nameResId)
            ?: context.getText(listItem.nameResId)
    }

    companion object
}
