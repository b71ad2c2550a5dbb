package group.flowbird.mpp.data

import android.content.Context
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import java.io.Serializable

/**
 * Base of the orders that can carry add-ons (options bought with the parking session).
 */
abstract class OrderAddOn : Serializable {

    /** The order as text, to be shared by e-mail or a social network. */
    abstract fun getEmailBody(context: Context, isSessionTypeAndStartStop: Boolean?, params: UiParams?): String

    /** One line of that text: "LABEL - first, second, third", leaving out the missing values. */
    protected fun appendEmailMsgFormatter(context: Context, labelResId: Int, first: String?, second: String?, third: String?): String =
        context.getString(labelResId) + " - " + listOfNotNull(first, second, third).joinToString(", ")
}
