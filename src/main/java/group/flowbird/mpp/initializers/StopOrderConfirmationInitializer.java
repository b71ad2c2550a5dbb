/*
 * Extends the single-order confirmation parsing with the fields of a stopped parking session:
 * reductions, refunds, the real end time and a failure flag. The full single-order population runs
 * first; this class then reads extra spans and sets the ending date again. Those last values come
 * from the last Order block in the response. Dates are parsed with the time zone already held by
 * the confirmation.
 */
package group.flowbird.mpp.initializers;

import group.flowbird.mpp.model.order.OrderConfirmation;
import group.flowbird.mpp.utils.DateUtils;
import group.flowbird.mpp.utils.XhtmlUtils;

import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;

public class StopOrderConfirmationInitializer extends SingleOrderConfirmationInitializer
{
    private static final String TAG = "StopOrderConfirmationInitializer";


    @Override
    public @NotNull OrderConfirmation initBusinessObject(final OrderConfirmation bancomatObject, final Document
            responseDoc)
    {
        // Must run first: the ending date set by the parent is deliberately replaced further down.
        super.initBusinessObject(bancomatObject, responseDoc);

        String reduction = XhtmlUtils.getStringContentFromElementByXpath(
                "/entry/content/div/div[@itemtype='http://parkeon"
                        + ".com/Order']/div[@itemtype='http://parkeon"
                        + ".com/ParkingTicketResponse']/span[@itemprop='reduction']",
                responseDoc
        );
        // Reduction and paid reduction are stored as durations through getDuration, while the two
        // refund values below are kept as raw strings.
        bancomatObject.setReduction(XhtmlUtils.getDuration(reduction));

        String paidReduction =
                XhtmlUtils.getStringContentFromElementByXpath(
                        "/entry/content/div/div[@itemtype='http://parkeon"
                                + ".com/Order']/div[@itemtype='http://parkeon"
                                + ".com/ParkingTicketResponse']/span[@itemprop='paidReduction']",
                        responseDoc
                );
        bancomatObject.setPaidReduction(XhtmlUtils.getDuration(paidReduction));

        String parkingRefound =
                XhtmlUtils.getStringContentFromElementByXpath(
                        "/entry/content/div/div[@itemtype='http://parkeon"
                                + ".com/Order']/div[@itemtype='http://parkeon"
                                + ".com/ParkingTicketResponse']/span[@itemprop='parkingRefund']",
                        responseDoc
                );
        // Stored as the raw span text; no number or currency parsing is done here.
        bancomatObject.setParkingRefund(parkingRefound);

        String totalRefound =
                XhtmlUtils.getStringContentFromElementByXpath(
                        "/entry/content/div/div[@itemtype='http://parkeon"
                                + ".com/Order']/div[@itemtype='http://parkeon"
                                + ".com/ParkingTicketResponse']/span[@itemprop='totalRefund']",
                        responseDoc
                );
        bancomatObject.setTotalRefund(totalRefound);

        // The timestamp and end time come from the last Order block via [last()], so with several
        // orders they reflect the final one.
        String realEndTime =
                XhtmlUtils.getStringContentFromElementByXpath(
                        "/entry/content/div/div[@itemtype='http://parkeon"
                                + ".com/Order'][last()]/div[@itemtype"
                                + "='http://parkeon.com/ParkingTicketResponse']"
                                + "/span[@itemprop='timestamp']",
                        responseDoc
                );
        bancomatObject.setRealEndTime(DateUtils.getDateFromString(realEndTime,
                        bancomatObject.getTimeZone()
                )
        );

        String endingDate =
                XhtmlUtils.getStringContentFromElementByXpath(
                        "/entry/content/div/div[@itemtype='http://parkeon"
                                + ".com/Order'][last()]/div[@itemtype"
                                + "='http://parkeon.com/ParkingTicketResponse']"
                                + "/span[@itemprop='endTime']",
                        responseDoc
                );
        // This replaces the ending date the parent set, using the last Order block's end time
        // instead.
        bancomatObject.setEndingDate(DateUtils.getDateFromString(endingDate,
                        bancomatObject.getTimeZone()
                )
        );


        // The two-argument helper returns a boxed Boolean, which is handed on as it is.
        Boolean isPRDBFailure =
                XhtmlUtils.getBooleanContentFromElementByXpath(
                        "/entry/content/div/div[@itemtype='http://parkeon"
                                + ".com/Order'][last()]/div[@itemtype"
                                + "='http://parkeon.com/ParkingTicketResponse']"
                                + "/span[@itemprop='isPRDBFailure']",
                        responseDoc
                );
        bancomatObject.setPRDBFailure(isPRDBFailure);


        return bancomatObject;
    }
}
