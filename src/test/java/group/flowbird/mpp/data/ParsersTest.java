/*
 * Signs up and signs in against the back end before each test, using the RestDataTest helpers, so
 * order calls carry a user's Authorization. One test creates an order built from JSON through Rest
 * and checks the confirmation read back. The other tests feed a hand-built XHTML fine entry
 * through ParserXml and OrderParser, checking the fields read, or the refusal when the fine amount
 * span is missing.
 */
package group.flowbird.mpp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import group.flowbird.mpp.BackEndTest;
import group.flowbird.mpp.model.customer.PaymentMethod;
import group.flowbird.mpp.model.order.Order;
import group.flowbird.mpp.model.order.OrderConfirmation;
import group.flowbird.mpp.model.pojo.FineOrder;
import group.flowbird.mpp.model.pojo.fine.FineResponse;
import group.flowbird.mpp.parcers.OrderParser;
import group.flowbird.mpp.reimpl.webservices.parser.ParserXml;
import group.flowbird.mpp.rest.Rest;
import retrofit2.Response;

/** The back end's XHTML answers read into the app's objects by the converters, initializers and parsers. */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest extends BackEndTest {

    @Before
    public void signedIn() throws Exception {
        // Authorization is cleared so sign-up runs signed out; signIn sets it again.
        Rest.INSTANCE.setUserAuthorization(null);
        RestDataTest.signUp();
        RestDataTest.signIn();
    }

    @Test
    public void createdOrderIsReadFromTheBackEndsEntry() throws Exception {
        // The order names zone 101, a Hong Kong plate and an ISO-8601 duration of one hour.
        Order order = new Gson().fromJson(
                "{\"area\":{\"zoneNumber\":\"101\"},\"car\":{\"plate\":\"AB1234\",\"countryPlate\":\"HK\"},\"duration\":\"PT1H\"}", Order.class);
        Response<OrderConfirmation> response = Rest.INSTANCE.orderCreate(order).execute();
        OrderConfirmation confirmation = response.body();
        assertTrue(confirmation.getOrderId().startsWith("OR"));
        assertEquals("101", confirmation.getPosNumber());
        assertEquals("Central", confirmation.getPosLabel());
        assertEquals("AB1234", confirmation.getCar().getPlate());
        assertEquals("HKD", confirmation.getCurrencyCode());
        // PT1H is 3,600,000 milliseconds between the confirmation's beginning and ending dates.
        assertEquals(3600_000L, confirmation.getEndingDate().getTime() - confirmation.getBeginningDate().getTime());
    }

    /**
     * Each field of the entry is a span whose itemprop gives the field's name.
     */
    private static String span(String name, String value) {
        return "<span itemprop=\"" + name + "\">" + value + "</span>";
    }

    /** A fine's entry in the shape of the back end's order entries. */
    private static String fineEntry(String amountSpan) {
        // The title holds the order id. The FineResponse div holds the fine's fields, the
        // parkFacility link, the Vehicle div and the payment method list. The amount span is
        // passed in, so a test can leave it out.
        return "<entry><title>FN1</title><content><div><div itemtype=\"http://parkeon.com/Order\">"
                + "<div itemtype=\"http://parkeon.com/FineResponse\">"
                + span("fineLegalId", "L-1") + span("fineId", "F-1") + span("city", "Hong Kong") + span("timezone", "Asia/Hong_Kong")
                + span("timestamp", "2026-12-17T08:00:00Z") + span("statementStreetAddress", "Nathan Road")
                + span("statementDateTime", "2026-12-17T08:00:00Z") + span("validityDateTime", "2027-01-17T08:00:00Z")
                + amountSpan + span("fineDiscountAmount", "0.00") + span("fineAlreadyPaidAmount", "0.00")
                + span("totalAmount", "320.00") + span("currency", "HKD") + span("suggestTokenization", "true")
                + "<a class=\"parkFacility\" href=\"http://x/parkFacility/v1/852\">852</a>"
                + "<div itemtype=\"http://parkeon.com/Vehicle\">" + span("plate", "AB1234") + "</div>"
                + "<ul itemprop=\"paymentMethods\"><li class=\"bankCard\" psp=\"bankCard\" id=\"bankCard\" status=\"missing_token\">"
                + "<ul itemprop=\"cardTypeAccepted\"><li>VISA</li></ul></li></ul>"
                + "</div></div></div></content></entry>";
    }

    @Test
    public void fineEntryGivesTheOrderIdFineVehicleAndPaymentMethods() throws Exception {
        // The entry has no reduced date span, so that field reads as null.
        FineOrder fine = new OrderParser(ParserXml.parse(fineEntry(span("fineAmount", "320.00")))).parse();
        assertEquals("FN1", fine.getId());
        FineResponse response = fine.getFineResponse();
        assertEquals("320.00", response.getTotalAmount());
        assertNull(response.getReducedDateTime());
        assertEquals("AB1234", response.getVehicle().getPlate());
        // The park facility comes from the link's href, not from its text "852".
        assertEquals("http://x/parkFacility/v1/852", response.getParkFacility());
        assertTrue(response.isSuggestTokenization());
        List<PaymentMethod> methods = response.getPaymentMethods();
        assertEquals("missing_token", methods.get(0).getStatus());
        assertEquals("VISA", methods.get(0).getCardTypes().get(0).getCardName());
    }

    @Test
    public void fineEntryWithoutARequiredAmountIsRefused() {
        // With the fine amount span replaced by an empty string, parsing throws
        // IllegalArgumentException instead of returning a fine.
        assertThrows(IllegalArgumentException.class,
                () -> new OrderParser(ParserXml.parse(fineEntry(""))).parse());
    }
}
