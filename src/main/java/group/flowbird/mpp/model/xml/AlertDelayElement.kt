package group.flowbird.mpp.model.xml

import group.flowbird.mpp.model.DateHolder
import group.flowbird.mpp.model.customer.AlertDelayType

/**
 * A reminder delay written as an ISO 8601 duration in the span of its type, for example
 * <span itemprop="reminderDelayHourly">PT15M</span> or "P1DT2H" for the long-term one.
 */
class AlertDelayElement(val dateHolder: DateHolder, val delayType: AlertDelayType) :
    BaseXmlBodyElement(XmlElementType.SPAN, itemprop = delayType.itemprop) {

    /**
     * Only the given parts change; a null part keeps its value.
     */
    fun setTime(days: Int? = null, hours: Int? = null, minutes: Int? = null) {
        days?.let { dateHolder.day = it }
        hours?.let { dateHolder.hour = it }
        minutes?.let { dateHolder.minute = it }
    }

    override fun getContent(): Any? = when (delayType) {
        AlertDelayType.HOURLY -> "PT${dateHolder.hour * 60 + dateHolder.minute}M"
        AlertDelayType.LONG_TERM -> "P${dateHolder.day}DT${dateHolder.hour}H"
    }
}
