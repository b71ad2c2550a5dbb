/*
 * Drives the main screen's sessions tab under Robolectric against the test back end, with each
 * test calling existingUser and then buying an order of zone 101 directly over HTTP before signing
 * in. The helpers chain together: buy sends create and confirm through post, openSessionsTab signs
 * in and opens the tab, page finds the resumed page fragment, and firstRow waits for that page's
 * first list row. Billing's paid flag is set only around the purchases and the paid extension,
 * then cleared again, so an unpaid click in the app is refused unless a test turns it on.
 */
package group.flowbird.mpp.sessions;

import static group.flowbird.mpp.StartAppTest.EMAIL;
import static group.flowbird.mpp.StartAppTest.PASSWORD;
import static group.flowbird.mpp.StartAppTest.await;
import static group.flowbird.mpp.StartAppTest.existingUser;
import static group.flowbird.mpp.StartAppTest.signInFromLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.List;

import backend.Billing;
import backend.ParkingBackend;
import group.flowbird.mpp.BackEndTest;
import group.flowbird.mpp.R;
import group.flowbird.mpp.StartAppTest;
import group.flowbird.mpp.activities.MainActivity;
import group.flowbird.mpp.fragments.ActiveParkingListFragment;
import group.flowbird.mpp.fragments.CircularPaymentFragment;
import group.flowbird.mpp.fragments.tickets.history.HKTicketDetailsFragment;
import group.flowbird.mpp.fragments.tickets.history.HistoryListFragment;
import group.flowbird.mpp.model.history.model.SearchOderItemJson;
import group.flowbird.mpp.rest.ParkingSessionMode;
import group.flowbird.mpp.rest.Rest;
import group.flowbird.mpp.views.CustomBottomNavigationView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;

/** The sessions tab of the main screen: the ongoing sessions and the past tickets. */
@RunWith(RobolectricTestRunner.class)
public class SessionsTabTest extends BackEndTest {

    /** An hour bought just now shows one hour left; its cancel button ends it on the back end. */
    @Test
    public void ongoingSessionShowsItsTimeLeftAndStops() throws Exception {
        existingUser();
        // Starting now for one hour, so the ongoing page should show exactly 01:00 left.
        buy(OffsetDateTime.now(), "PT1H");
        MainActivity main = openSessionsTab();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The history page is on screen first (the past-ticket tests use it without selecting a
        // tab); index 1 is the ongoing sessions page.
        tabs.getTabAt(1).select();
        ActiveParkingListFragment active = page(main, ActiveParkingListFragment.class);
        View row = firstRow(active).itemView;
        assertEquals("01:00", ((TextView) row.findViewById(R.id.current_parking_left_time_text_view)).getText().toString());

        row.findViewById(R.id.btnCancel).performClick();
        // The row disappears only once the cancel has gone through, so the back end is asked
        // afterwards whether any active order remains.
        await(() -> rows(active).getAdapter().getItemCount() == 0);
        // The suspend call to Rest is run to completion on the test thread with runBlocking, so
        // its answer is the back end's own list of active orders, not the screen's.
        Response<List<SearchOderItemJson>> ongoing = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> Rest.INSTANCE.getAllOrders(ParkingSessionMode.ACTIVE, c));
        assertTrue(ongoing.body().isEmpty());
    }

    /**
     * The extend button of an hour bought just now opens its details, whose extension shows the
     * back end's price for the first step (a quarter at HKD 24 an hour); paying it extends the
     * ticket, which the details show again with its new total. Unpaid, the card refuses it and the
     * calculator stays.
     */
    @Test
    public void ongoingSessionExtendsAtTheBackEndsPrice() throws Exception {
        existingUser();
        // The order id is kept to recognise this ticket in the details, which can still show an
        // earlier ticket while its answer loads.
        String orderId = buy(OffsetDateTime.now(), "PT1H");
        MainActivity main = openSessionsTab();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View extend = firstRow(page(main, ActiveParkingListFragment.class)).itemView.findViewById(R.id.extend_button);
        // A session bought just now can still be extended, so its row shows the extend button.
        assertEquals(View.VISIBLE, extend.getVisibility());

        extend.performClick();
        HKTicketDetailsFragment details = await(() -> (HKTicketDetailsFragment) main.getSupportFragmentManager()
                .findFragmentByTag(HKTicketDetailsFragment.class.getCanonicalName()));
        // The layout shows the button before the ticket's answer is in; only with the answer does it extend.
        View extension = await(() -> {
            View button = details.requireView().findViewById(R.id.extensionButton);
            TextView id = details.requireView().findViewById(R.id.ticketIdDetailsField);
            return orderId.equals(id.getText().toString()) && button.getVisibility() == View.VISIBLE ? button : null;
        });
        extension.performClick();
        CircularPaymentFragment calculator = await(() -> (CircularPaymentFragment) main.getSupportFragmentManager()
                .findFragmentByTag(CircularPaymentFragment.class.getCanonicalName()));
        // The first step is a quarter hour: 24 HKD an hour divided by 4 gives 6.00.
        await(() -> "6.00".equals(((TextView) calculator.requireView().findViewById(R.id.currentAmount)).getText().toString()));

        View pay = calculator.requireView().findViewById(R.id.buttonWithBackground).findViewById(R.id.button);
        // The extension is paid from here, with no payment method to choose.
        assertEquals(main.getString(R.string.make_payment), ((TextView) pay).getText().toString());
        // The dialog count is taken before the unpaid click, so a rise afterwards proves the
        // refusal was shown as a dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        pay.performClick();
        await(() -> ShadowDialog.getShownDialogs().size() > dialogs);
        // The refused payment leaves the calculator in place rather than returning to the details.
        assertTrue(calculator.isAdded());

        // Only with billing paid does the same button complete the extension.
        Billing.setPaid(true);
        pay.performClick();
        // The new total is the first hour plus the paid quarter: 24.00 + 6.00 = 30.00 HKD.
        await(() -> "30.00 HKD".equals(((TextView) details.requireView().findViewById(R.id.priceTextView)).getText().toString()));
        // Cleared again so later tests start unpaid.
        Billing.setPaid(false);
    }

    /** A ticket that ended an hour ago is listed in the history and opens on its details. */
    @Test
    public void pastTicketOpensOnItsDetails() throws Exception {
        existingUser();
        // Starting two hours ago for one hour, the ticket ended an hour ago, so it appears in the
        // history and not among the ongoing sessions.
        String orderId = buy(OffsetDateTime.now().minusHours(2), "PT1H");
        MainActivity main = openSessionsTab();
        HistoryListFragment history = page(main, HistoryListFragment.class);
        View row = firstRow(history).itemView;
        assertEquals("Central", ((TextView) row.findViewById(R.id.text_view_car)).getText().toString());

        row.performClick();
        HKTicketDetailsFragment details = await(() -> (HKTicketDetailsFragment) main.getSupportFragmentManager()
                .findFragmentByTag(HKTicketDetailsFragment.class.getCanonicalName()));
        TextView id = await(() -> {
            TextView field = details.requireView().findViewById(R.id.ticketIdDetailsField);
            return orderId.equals(field.getText().toString()) ? field : null;
        });
        StartAppTest.coversTheScreenBelow(details);
        View ticket = id.getRootView();
        // One full hour of zone 101 at 24 HKD an hour.
        assertEquals("24.00 HKD", ((TextView) ticket.findViewById(R.id.priceTextView)).getText().toString());
        assertEquals(main.getString(R.string.ticket_details_from), ((TextView) ticket.findViewById(R.id.ticketDetailsFromLabel)).getText().toString());
        // The location field ends with the zone number the order was bought for.
        assertTrue(((TextView) ticket.findViewById(R.id.ticketLocationDetailsField)).getText().toString().endsWith(": 101"));
        // A finished ticket cannot be stopped, so its stop button is gone.
        assertEquals(View.GONE, ticket.findViewById(R.id.stopButton).getVisibility());
    }

    /** The document link of a past ticket's details saves the ticket's PDF from the back end. */
    @Test
    public void pastTicketDownloadsItsPdf() throws Exception {
        existingUser();
        String orderId = buy(OffsetDateTime.now().minusHours(2), "PT1H");
        MainActivity main = openSessionsTab();
        firstRow(page(main, HistoryListFragment.class)).itemView.performClick();
        // Checking only for the fragment is not enough: the view must exist and show this order's
        // id before the link belongs to this ticket.
        View link = await(() -> {
            HKTicketDetailsFragment details = (HKTicketDetailsFragment) main.getSupportFragmentManager()
                    .findFragmentByTag(HKTicketDetailsFragment.class.getCanonicalName());
            return details != null && details.getView() != null
                    && orderId.equals(((TextView) details.getView().findViewById(R.id.ticketIdDetailsField)).getText().toString())
                    ? details.getView().findViewById(R.id.documentLinkLayout) : null;
        });

        link.performClick();
        // The toast is the only signal that the download finished, and its text carries the saved
        // path.
        String told = await(ShadowToast::getTextOfLatestToast);
        // The file is expected in the app's external downloads folder, named from the signed-in
        // email and the order id.
        File saved = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), EMAIL + "_" + orderId + ".pdf");
        assertTrue(told, told.contains(saved.getAbsolutePath()));
        // ISO-8859-1 maps each byte to one character, so the binary PDF reads without decoding
        // errors, and the text is searched for the PDF string literal holding the ticket's title.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1).contains("(Parking ticket " + orderId + ")"));
    }

    private static MainActivity openSessionsTab() throws Exception {
        MainActivity main = signInFromLauncher();
        CustomBottomNavigationView bar = main.findViewById(R.id.navigation_bottom_view);
        bar.getItemLayoutById(R.id.nav_sessions_main).performClick();
        // Runs the work posted by the navigation click, so the tab's pages exist before the caller
        // looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static <F extends Fragment> F page(MainActivity main, Class<F> type) throws Exception {
        // Page fragments sit inside the top-level fragments' child managers, and only a resumed
        // one counts, so a page that exists but is off screen is skipped; null is returned until
        // one is found.
        return await(() -> main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(type::isInstance).map(type::cast).filter(Fragment::isResumed).findFirst().orElse(null));
    }

    private static RecyclerView rows(Fragment page) {
        return page.requireView().findViewById(R.id.recycler_view);
    }

    private static RecyclerView.ViewHolder firstRow(Fragment page) throws Exception {
        // The adapter position 0 has no holder until the list has loaded and laid out its rows.
        return await(() -> rows(page).findViewHolderForAdapterPosition(0));
    }

    /** The customer's paid order of zone 101 (HKD 24 an hour) from start, for the duration. */
    private static String buy(OffsetDateTime start, String duration) throws Exception {
        // Turned on so the confirm is accepted, and cleared at the end so the app's own payments
        // start unpaid.
        Billing.setPaid(true);
        // To the second, as the app sends times: a finer start would lie after the back end's "now".
        String order = "{\"area\":{\"zoneNumber\":\"101\"},\"car\":{\"plate\":\"AB1234\"},\"startTime\":\"" + start.truncatedTo(ChronoUnit.SECONDS)
                + "\",\"duration\":\"" + duration + "\"}";
        // The order JSON is URL-encoded into the query string, because post sends no body; the
        // back end's reply carries the new orderId.
        String id = JsonParser.parseString(post("order/v1?action=create&order=" + URLEncoder.encode(order, StandardCharsets.UTF_8)))
                .getAsJsonObject().get("orderId").getAsString();
        // Create alone does not make the order a ticket; it takes the confirm call as well.
        post("order/v1/" + id + "?action=confirm");
        Billing.setPaid(false);
        return id;
    }

    private static String post(String path) throws Exception {
        // Basic authentication: the customer's email and password joined by a colon, then
        // Base64-encoded.
        String basic = Base64.getEncoder().encodeToString((EMAIL + ":" + PASSWORD).getBytes(StandardCharsets.UTF_8));
        HttpRequest request = HttpRequest.newBuilder(URI.create(ParkingBackend.url() + "tm/td.gov.hk/" + path))
                .header("Authorization", "Basic " + basic).POST(HttpRequest.BodyPublishers.noBody()).build();
        HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
        // The response body is the assertion message, so a refused call shows the back end's
        // reason.
        assertEquals(response.body(), 200, response.statusCode());
        return response.body();
    }
}
