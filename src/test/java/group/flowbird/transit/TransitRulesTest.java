/*
 * Checks four rules of the transit utilities, called statically on DateUtilKtKt and
 * ErrorUtilsKtKt: how distribute errors become a message, which HTTP codes count as network
 * issues, how ticket durations round, and when a date string is in the future.
 */
package group.flowbird.transit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.List;

import easytick.response.ErrorMsg;
import easytick.response.model.DistributeError;
import easytick.response.model.ErrorProduct;
import group.flowbird.transit.utils.DateUtilKtKt;
import group.flowbird.transit.utils.ErrorUtilsKtKt;

/** The rules of the transit tickets: distribute errors, network failures and ticket times. */
public class TransitRulesTest {

    @Test
    public void distributeErrorsGiveOneLinePerProduct() {
        // The list holds one product with a message, one with a null message, and an error with no
        // products, which adds no line.
        List<DistributeError> errors = Arrays.asList(
                new DistributeError(Arrays.asList(
                        new ErrorProduct("Day pass", new ErrorMsg.NotImplemented("sold out")),
                        new ErrorProduct("Single", null))),
                new DistributeError(List.of()),
                new DistributeError(List.of(new ErrorProduct("Week pass", new ErrorMsg.NotImplemented("closed")))));

        // Lines keep the list order, each as "name : message" plus a newline, and a null message
        // prints as the word null.
        assertEquals("Day pass : sold out\nSingle : null\nWeek pass : closed\n",
                ErrorUtilsKtKt.getDistributeErrorMessage(errors));
        assertEquals("", ErrorUtilsKtKt.getDistributeErrorMessage(List.of()));
    }

    @Test
    public void onlyTimeoutUnavailableAndNotAcceptableAreNetworkIssues() {
        for (int code : new int[] {406, 408, 503}) assertTrue(ErrorUtilsKtKt.isNetworkIssue(code));
        // Nearby codes such as 404, 502 and 504 must not count.
        for (int code : new int[] {0, 400, 401, 404, 500, 502, 504}) assertFalse(ErrorUtilsKtKt.isNetworkIssue(code));
    }

    @Test
    public void ticketTimesRoundUpToWholeMinutesAndAtLeastOne() {
        // Seconds in and seconds out: 125 s rounds up to 180, while an exact 120 stays as it is.
        assertEquals(180, DateUtilKtKt.roundToMinutes(125));
        assertEquals(120, DateUtilKtKt.roundToMinutes(120));
        assertEquals(60, DateUtilKtKt.roundToMinutes(1));

        // Milliseconds in and seconds out: 90_500 ms gives 90, so the half second is dropped, and
        // anything up to 60_000 ms gives the 60 s floor.
        assertEquals(60, DateUtilKtKt.getMinValueForProgressTicketInSeconds(0));
        assertEquals(60, DateUtilKtKt.getMinValueForProgressTicketInSeconds(59_999));
        assertEquals(60, DateUtilKtKt.getMinValueForProgressTicketInSeconds(60_000));
        assertEquals(90, DateUtilKtKt.getMinValueForProgressTicketInSeconds(90_500));
    }

    @Test
    public void onlyAReadableLaterDateIsInTheFuture() {
        // An hour on either side of now keeps the result clear of the present instant.
        assertTrue(DateUtilKtKt.isDateInFuture(OffsetDateTime.now().plusHours(1).toString()));
        assertFalse(DateUtilKtKt.isDateInFuture(OffsetDateTime.now().minusHours(1).toString()));
        // An unparsable string or null gives false rather than an exception.
        assertFalse(DateUtilKtKt.isDateInFuture("tomorrow"));
        assertFalse(DateUtilKtKt.isDateInFuture(null));
    }
}
