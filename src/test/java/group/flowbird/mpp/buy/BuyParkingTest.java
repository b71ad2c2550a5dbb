/*
 * These tests buy parking the way a driver does from the map. scan opens the QR scanner and hands
 * it a generated camera frame holding a zone code. The tests then follow the screens by their
 * fragment tags: the product screen with its stepper, the summary, the payment method list and the
 * confirmation. Prices and periods come from the back end's tariffs, and payment success is
 * switched through Billing. Every test signs in first and grants the camera permission before
 * scanning.
 */
package group.flowbird.mpp.buy;

import static group.flowbird.mpp.StartAppTest.await;
import static group.flowbird.mpp.StartAppTest.coversTheScreenBelow;
import static group.flowbird.mpp.StartAppTest.existingUser;
import static group.flowbird.mpp.StartAppTest.signInFromLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import backend.Billing;
import group.flowbird.mpp.BackEndTest;
import group.flowbird.mpp.R;
import group.flowbird.mpp.activities.MainActivity;
import group.flowbird.mpp.dialogs.ConfirmationDialog;
import group.flowbird.mpp.fragments.CircularPaymentFragment;
import group.flowbird.mpp.fragments.ParkingMapFragment;
import group.flowbird.mpp.fragments.PaymentSummaryFragment;
import group.flowbird.mpp.fragments.PaymentTypeListFragment;
import group.flowbird.mpp.fragments.ProductFragment;
import group.flowbird.mpp.fragments.QRScannerFragment;
import group.flowbird.mpp.model.history.model.SearchOderItemJson;
import group.flowbird.mpp.parking.data.repository.model.ParkingOptions;
import group.flowbird.mpp.rest.ParkingSessionMode;
import group.flowbird.mpp.rest.Rest;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.StateFlow;
import retrofit2.Response;

/**
 * Buying parking as the driver does it from the map: scan the zone's code, pick a duration, pick
 * the payment method on the summary and pay.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyParkingTest extends BackEndTest {

    /** A code the back end knows no space of is refused with a message, and no product screen opens. */
    @Test
    public void refusesAWrongZoneCode() throws Exception {
        existingUser();
        MainActivity main = signInFromLauncher();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // The dialog shown before the scan is kept so that only a later dialog counts as the
        // answer.
        Dialog before = ShadowDialog.getLatestDialog();
        scan(main, "NO-SUCH-SPACE");
        // The answer's message, not the progress dialog shown while the code is looked up.
        assertNotNull(await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        // The refused code opens no product screen, which is looked up by its canonical class name
        // tag.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(ProductFragment.class.getCanonicalName()));
    }

    /**
     * The code of a space of zone 101 (HKD 24 an hour) opens the product screen, whose stepper
     * walks the back end's 15-minute steps with their prices, up to the longest; the summary shows
     * the price and the period the back end computed; the unpaid card is refused and, once the card
     * is accepted, the session starts and its confirmation is shown.
     */
    @Test
    public void buysParkingForAScannedZoneCode() throws Exception {
        existingUser();
        MainActivity main = signInFromLauncher();
        FragmentManager screens = main.getSupportFragmentManager();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // SP10102 is a space of zone 101, whose tariff is HKD 24 an hour.
        scan(main, "SP10102");
        Fragment product = await(() -> screens.findFragmentByTag(ProductFragment.class.getCanonicalName()));
        // The stepper is a child of the product screen and appears once the options have loaded.
        CircularPaymentFragment stepper = await(() -> (CircularPaymentFragment) product.getChildFragmentManager()
                .findFragmentByTag(CircularPaymentFragment.class.getCanonicalName()));
        coversTheScreenBelow(product);
        View calculator = stepper.requireView();
        TextView amount = calculator.findViewById(R.id.currentAmount);
        TextView label = calculator.findViewById(R.id.stepperLabel);
        // The first 15-minute step costs a quarter of 24, that is 6.00. Loading is asynchronous,
        // so the amount is awaited.
        await(() -> amount.getText().toString().equals("6.00"));
        assertEquals("0:15", label.getText().toString());
        calculator.findViewById(R.id.buttonPlus).performClick();
        // One more step gives 30 minutes for 12.00.
        assertEquals("12.00", amount.getText().toString());
        calculator.findViewById(R.id.buttonMax).performClick();
        // Max jumps to the longest duration, and plus does not go past it: the label stays at 2:00
        // and 48.00.
        calculator.findViewById(R.id.buttonPlus).performClick();
        assertEquals("2:00", label.getText().toString());
        assertEquals("48.00", amount.getText().toString());
        calculator.findViewById(R.id.buttonMinus).performClick();
        assertEquals("1:45", label.getText().toString());
        // One step back from 2:00 gives 1:45, which is 7 steps of 6.00, so 42.00.
        assertEquals("42.00", amount.getText().toString());
        // The proceed button is nested inside buttonWithBackground.
        calculator.findViewById(R.id.buttonWithBackground).findViewById(R.id.button).performClick();

        PaymentSummaryFragment summary = await(() ->
                (PaymentSummaryFragment) screens.findFragmentByTag(PaymentSummaryFragment.class.getCanonicalName()));
        coversTheScreenBelow(summary);
        View billing = summary.requireView();
        TextView total = billing.findViewById(R.id.totalAmountTextView);
        // The summary shows the total the back end computed and a from-to period joined by " - ".
        assertTrue(total.getText().toString(), total.getText().toString().contains("42"));
        assertTrue(((TextView) billing.findViewById(R.id.groupFromToTimeSection)).getText().toString().contains(" - "));

        TextView method = billing.findViewById(R.id.paymentMethodTextView);
        // The text shown before a method is picked, so the test can tell when the picked one
        // replaces it.
        String unpicked = method.getText().toString();
        method.performClick();
        PaymentTypeListFragment methods = await(() ->
                (PaymentTypeListFragment) screens.findFragmentByTag(PaymentTypeListFragment.class.getCanonicalName()));
        RecyclerView rows = await(() -> {
            RecyclerView list = methods.requireView().findViewById(R.id.recycler_view);
            // The method list loads from the back end, so the list is returned only once its
            // adapter has rows.
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        });
        coversTheScreenBelow(methods);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a method returns to the summary; the test waits for it to resume and show new
        // text.
        await(() -> summary.isResumed() && !method.getText().toString().equals(unpicked));

        View pay = billing.findViewById(R.id.btnPurchase);
        // Billing is still unpaid, so this first purchase is refused with an alert and no
        // confirmation.
        pay.performClick();
        // The refusal, not the progress dialog shown while the payment is sent.
        Dialog refused = await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        assertNull(screens.findFragmentByTag(ConfirmationDialog.class.getName()));
        refused.dismiss();

        // With Billing paid, the same button now starts the session.
        Billing.setPaid(true);
        pay.performClick();
        ConfirmationDialog confirmation = await(() ->
                (ConfirmationDialog) screens.findFragmentByTag(ConfirmationDialog.class.getName()));
        // The back end now lists exactly one active order.
        Response<List<SearchOderItemJson>> active = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> Rest.INSTANCE.getAllOrders(ParkingSessionMode.ACTIVE, c));
        assertEquals(1, active.body().size());
        TextView price = confirmation.getDialog().findViewById(R.id.price_val);
        // The confirmation shows the 42.00 paid, under the price label.
        assertTrue(price.getText().toString(), price.getText().toString().endsWith("42.00"));
        assertEquals(main.getString(R.string.ticket_details_price), ((TextView) confirmation.getDialog().findViewById(R.id.label_price)).getText().toString());
    }

    /** A second zone scanned after a first is set up with its own tariff (HKD 4 a step), not the first one's. */
    @Test
    public void secondScannedZoneGetsItsOwnOptions() throws Exception {
        existingUser();
        MainActivity main = signInFromLauncher();
        FragmentManager screens = main.getSupportFragmentManager();
        ParkingMapFragment map = (ParkingMapFragment) screens.findFragmentById(R.id.content_frame);
        // The map's view model exposes the parking options the scans load.
        StateFlow<ParkingOptions> options = (StateFlow<ParkingOptions>) map.getViewModel().getParkingOptions();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        scan(main, "SP10102");
        await(() -> screens.findFragmentById(R.id.content_frame) instanceof ProductFragment);
        // Zone 101's first step costs 6.0.
        assertEquals(6.0, options.getValue().getUserTypes().get(0).getTariffGeneralInfo().getTariffSteps().get(0).getAmount(), 0);
        // Going back to the map before the second scan.
        main.getOnBackPressedDispatcher().onBackPressed();
        await(() -> map.isResumed());

        scan(main, "SP10201");
        // Zone 102's first step costs 4.0, which shows the options were replaced rather than kept
        // from zone 101.
        await(() -> options.getValue().getUserTypes().get(0).getTariffGeneralInfo().getTariffSteps().get(0).getAmount() == 4.0);
    }

    /** On a dense screen the stepper's amount is as large as its text size says, not scaled twice. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void amountKeepsItsTextSizeOnADenseScreen() throws Exception {
        // With xhdpi the density is 2, and getDimension already returns pixels. Scaling twice
        // would make the text size twice the dimension and fail the comparison.
        existingUser();
        MainActivity main = signInFromLauncher();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        scan(main, "SP10102");
        Fragment product = await(() -> main.getSupportFragmentManager().findFragmentByTag(ProductFragment.class.getCanonicalName()));
        CircularPaymentFragment stepper = await(() -> (CircularPaymentFragment) product.getChildFragmentManager()
                .findFragmentByTag(CircularPaymentFragment.class.getCanonicalName()));
        TextView amount = stepper.requireView().findViewById(R.id.currentAmount);
        assertEquals(main.getResources().getDimension(R.dimen.text_heading5), amount.getTextSize(), 0.01f);
    }

    /** Taps the map's scan button and hands the scanner a camera frame showing the code. */
    private static void scan(MainActivity main, String code) throws Exception {
        main.findViewById(R.id.qr_code_button).performClick();
        QRScannerFragment scanner = await(() -> (QRScannerFragment) main.getSupportFragmentManager()
                .findFragmentByTag(QRScannerFragment.class.getCanonicalName()));
        // The frame is sized from the camera's preview size, so the scanner reads it as a full
        // preview.
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The QR code is a square half the preview height on each side, so with the 20-pixel
        // offset it fits in the frame.
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.height / 2, size.height / 2);
        // A YUV 4:2:0 frame holds width*height luma bytes followed by half as many chroma bytes,
        // width*height*3/2 in all.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Every byte is set to 255, so the luma plane is white around the code.
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                // Dark modules are written as 0 into the luma plane, offset 20 rows down and 20
                // columns across.
                if (qr.get(x, y)) frame[(y + 20) * size.width + x + 20] = 0;
            }
        }
        // The frame is handed straight to the scanner's preview callback, and idling runs what it
        // posts to the main thread.
        scanner.onPreviewFrame(frame, camera);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
