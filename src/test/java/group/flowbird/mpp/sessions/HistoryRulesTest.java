package group.flowbird.mpp.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.time.OffsetDateTime;
import java.util.Map;

import group.flowbird.mpp.fragments.tickets.history.HistoryTicketSearchObject;
import group.flowbird.mpp.model.pojo.searchFields.Car;
import group.flowbird.mpp.model.pojo.searchFields.PaymentAccount;

/** The ticket search's rules: what a search asks the back end for, and its reset. */
public class HistoryRulesTest {

    private static final HistoryTicketSearchObject SEARCH = HistoryTicketSearchObject.INSTANCE;

    @After
    public void forgetTheSearch() {
        SEARCH.reset();
    }

    /** The dates widen to whole local days sent in UTC; the plate and the upper-cased number go as they are. */
    @Test
    public void searchAsksForWholeDaysInUtcWithThePlateAndDocumentNumber() {
        SEARCH.setFromDate(OffsetDateTime.parse("2026-03-10T15:20:00+08:00"));
        SEARCH.setToDate(OffsetDateTime.parse("2026-03-12T09:00:00+08:00"));
        SEARCH.setSelectedCar(new Car("AB1234", "Mine"));
        SEARCH.setDocumentNumber("ab12");
        Map<String, String> params = SEARCH.getRequestParams();
        assertEquals("2026-03-09T16:00:00Z", params.get("startTimeFrom"));
        assertEquals("2026-03-12T15:59:59Z", params.get("startTimeTo"));
        assertEquals("AB1234", params.get("plate"));
        assertEquals("AB12", params.get("invoiceExternalNumber"));
        assertEquals("startTime desc", params.get("sort"));
    }

    /** A card goes by its uid; an account with neither PAN nor recipient goes by its method alone. */
    @Test
    public void cardGoesByItsUidAndOtherAccountsByTheirMethod() {
        SEARCH.setSelectedPaymentAccount(new PaymentAccount("U1", "1234", null, "card"));
        Map<String, String> card = SEARCH.getRequestParams();
        assertEquals("U1", card.get("paymentAccountUid"));
        assertNull(card.get("paymentMethod"));

        SEARCH.setSelectedPaymentAccount(new PaymentAccount("U2", null, null, "epurse"));
        Map<String, String> other = SEARCH.getRequestParams();
        assertNull(other.get("paymentAccountUid"));
        assertEquals("epurse", other.get("paymentMethod"));
    }

    /** The order history ignores every filter; reset brings the default search back. */
    @Test
    public void orderHistoryIgnoresTheFiltersAndResetRestoresTheDefault() {
        SEARCH.setSelectedCar(new Car("AB1234", null));
        SEARCH.setFilterForOrderHistory(true);
        assertEquals(Map.of("tab", "history", "itemType", "billingCatalog"), SEARCH.getRequestParams());
        assertFalse(SEARCH.isDefault());

        SEARCH.reset();
        assertTrue(SEARCH.isDefault());
        assertNull(SEARCH.getRequestParams().get("itemType"));
    }
}
