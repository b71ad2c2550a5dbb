/*
 * Shows a non-cancellable popup with an end date and one OK button whose handler the caller
 * supplies. The title and message are found by building string resource names from the wording
 * postfix, resolving them with getIdentifier, and translating them through the shared preferences
 * manager. An unknown postfix gets the default message and a null title. The date is written as
 * abbreviated weekday, date and year text with commas removed, followed by the wheel-date form,
 * and is put into the message's format placeholder.
 */
package group.flowbird.mpp.dialogs

import android.content.Context
import android.content.DialogInterface
import android.text.format.DateUtils
import group.flowbird.mpp.R
import group.flowbird.mpp.translation.SharedPreferencesManager
import group.flowbird.mpp.utils.formatWheelDate
import group.flowbird.mpp.views.Popup
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import java.time.OffsetDateTime

class SpecificDaysDialog(
    context: Context,
    messageWordingPostfix: String,
    endDate: OffsetDateTime,
    okButtonClickListener: DialogInterface.OnClickListener,
    uiParams: UiParams
) : Popup(context,uiParams) {

    private val preferencesManager = SharedPreferencesManager.getInstance()

    /**
     * The title is set before the message and the button, and cancelling is turned off, so the OK
     * button is the way the popup is meant to close.
     */
    init {
        title = messageWordingPostfix.getTitleText()
        setCancelable(false)
        message = buildMessage(messageWordingPostfix, endDate)
        setPositiveButton(R.string.ACDC_GENERIC_OK, okButtonClickListener)
    }

    /**
     * getIdentifier returns 0 when no string has that name, so only a positive id is translated.
     * For example, the postfix MP is looked up as paris.specific_period.pop_up.title.MP.
     */
    private fun String.getTitleText(): String? {
        val stringResourceId = getStringResourceId("paris.specific_period.pop_up.title.$this")

        return if (stringResourceId > 0) {
            preferencesManager.getTranslateString(stringResourceId)?.toString()
        } else null
    }

    private fun buildDateTimeText(time: OffsetDateTime): String {
        return formatDateTimeText(context, time) + "" + getFormattedDate(time)
    }

    private fun buildMessage(
        messageWordingPostfix: String,
        time: OffsetDateTime
    ): String {
        // If the translation is null, the message becomes an empty string. Otherwise the
        // translation is used as a format string whose single argument is the built date text.
        var stringResourceId =
            getStringResourceId("paris.specific_period.pop_up.message.$messageWordingPostfix")

        if (stringResourceId <= 0) {
            // Using the default message if postfix not managed
            stringResourceId = R.string.paris_specific_period_pop_up_message_MP
        }

        val dateTime = buildDateTimeText(time)

        return preferencesManager.getTranslateString(stringResourceId)?.toString()?.format(dateTime) ?: ""
    }

    private fun getStringResourceId(stringName: String) =
        context.resources.getIdentifier(stringName, "string", context.packageName)

    private fun getFormattedDate(time: OffsetDateTime): String {
        val context = context
        return time.formatWheelDate(context)
    }

    private fun formatDateTimeText(
        context: Context,
        time: OffsetDateTime
    ): String {
        // The date is formatted in the device locale from the instant's epoch milliseconds, so the
        // offset only matters through that instant. Commas are then stripped from the result.
        return DateUtils.formatDateTime(
            context,
            time.toInstant().toEpochMilli(),
            DateUtils.FORMAT_ABBREV_ALL
                    or DateUtils.FORMAT_SHOW_WEEKDAY
                    or DateUtils.FORMAT_SHOW_YEAR
                    or DateUtils.FORMAT_SHOW_DATE
        )
            .replace(",", "")
    }

    companion object
}
