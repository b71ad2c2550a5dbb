/*
 * Fills the extra fields of an order confirmation for an extended parking order by reading
 * microdata spans from an XHTML entry document. The parent initializer runs first. Each value is
 * then read by XPath from the last Order block's ParkingTicketResponse section, with three
 * exceptions. The free duration comes from that block's ParkingTicketOrderExtend section, and the
 * two PRDB flags come from a ParkingTicket section. The same object that was passed in is
 * returned.
 */
package group.flowbird.mpp.initializers;

import group.flowbird.mpp.model.order.OrderConfirmation;
import group.flowbird.mpp.utils.DateUtils;
import group.flowbird.mpp.utils.XhtmlUtils;

import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ExtendOrderConfirmationInitializer extends SingleOrderConfirmationInitializer {
	private static final String TAG = "OrderInitializer";

	@NotNull
	@Override
	public OrderConfirmation initBusinessObject(@NotNull OrderConfirmation businessObject, @NotNull Document sourceDocument) {
		/* call super */
		super.initBusinessObject(businessObject, sourceDocument);

		// init paid duration
		Element durationDateElement = XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://parkeon.com/Order'][last()]/div[@itemtype='http://parkeon.com/ParkingTicketResponse']/span[@itemprop='paidDuration']", sourceDocument);
		// The duration setters run only when their span exists, so an absent span leaves that
		// field as the parent call or the defaults left it.
		if(durationDateElement != null) {
			businessObject.setPaidDateHolder(XhtmlUtils.getDuration(durationDateElement));
		}

		// init duration
		Element timeStartDateElement = XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://parkeon.com/Order'][last()]/div[@itemtype='http://parkeon.com/ParkingTicketResponse']/span[@itemprop='duration']",
				sourceDocument);
		if(timeStartDateElement != null) {
			businessObject.setDurationDateHolder(XhtmlUtils.getDuration(timeStartDateElement));
		}

		// init paid and free duration
		Element paidandFreeDurationElement = XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://parkeon.com/Order'][last()]/div[@itemtype='http://parkeon.com/ParkingTicketResponse']/span[@itemprop='paidAndFreeDuration']", sourceDocument);
		if(paidandFreeDurationElement != null) {
			businessObject.setPaidAndFreeDateHolder(XhtmlUtils.getDuration(paidandFreeDurationElement));
		}

		// init EndingDate
		String currentDateBo = XhtmlUtils.getStringContentFromElementByXpath("/entry/content/div/div[@itemtype='http://parkeon.com/Order'][last()]/div[@itemtype='http://parkeon.com/ParkingTicketResponse']/span[@itemprop='endTime']",
				sourceDocument);
		// End time and currency are set whether or not their spans were found; the end date is
		// parsed with the object's time zone as it stands after the parent call.
		businessObject.setEndingDate(DateUtils.getDateFromString(currentDateBo, businessObject.getTimeZone()));

		// init price currency
        String currency = XhtmlUtils.getStringContentFromElementByXpath("/entry/content/div//div[@itemtype='http://parkeon.com/Order'][last()]/div[@itemtype='http://parkeon.com/ParkingTicketResponse']/span[@itemprop='currency']", sourceDocument);
		// The currency XPath just above, like the free duration one below, uses div//div, so the
		// Order block may sit at any depth below content/div instead of directly under it.
		businessObject.setCurrency(currency);

		// init free duration
		Element freeDurationElement = XhtmlUtils.getElementForXpath("/entry/content/div//div[@itemtype='http://parkeon.com/Order'][last()]/div[@itemtype='http://parkeon.com/ParkingTicketOrderExtend']/span[@itemprop='freeDuration']", sourceDocument);
		if(freeDurationElement != null) {
			businessObject.setFreeDateHolder(XhtmlUtils.getDuration(freeDurationElement));
		}

		// init reduction
		Element reductionElement = XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://parkeon.com/Order'][last()]/div[@itemtype='http://parkeon.com/ParkingTicketResponse']/span[@itemprop='reduction']", sourceDocument);
		if(reductionElement != null) {
			businessObject.setReduction(XhtmlUtils.getDuration(reductionElement));
		}

		//init PRDB failure & retry success
		businessObject.setPRDBFailure(XhtmlUtils.getBooleanContentFromElementByXpath("/entry/content/div/div[@itemtype='http://parkeon.com/ParkingTicket']/span[@itemprop='isPRDBFailure']", sourceDocument));
		// Both PRDB flags come from a ParkingTicket block matched without the [last()] filter used
		// elsewhere.
		businessObject.setPRDBRetrySuccess(XhtmlUtils.getBooleanContentFromElementByXpath("/entry/content/div/div[@itemtype='http://parkeon.com/ParkingTicket']/span[@itemprop='isPRDBRetrySuccess']", sourceDocument));

		return businessObject;
	}
}
