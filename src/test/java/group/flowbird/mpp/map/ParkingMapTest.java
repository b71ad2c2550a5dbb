/*
 * Drives the map tab after sign-in against back-end zones and meters. The tests cover zone and
 * meter occupancy drawn on the map, the transport filter, meter details and routing, reuse of
 * outlet rows, QR scanning into a purchase and bookmark, and refreshing an old cache. The shared
 * fields are set by openMap and openZoneMeters, so a test calls openMap before anything else and
 * opens the zone's meters before tapping them. Taps and colour checks convert map coordinates to
 * screen pixels through the map's own projection. The update timestamps live in preferences that
 * outlive one test, so they are cleared before each test.
 */
package group.flowbird.mpp.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.Billing;
import backend.ParkingBackend;
import group.flowbird.mpp.BackEndTest;
import group.flowbird.mpp.R;
import group.flowbird.mpp.StartAppTest;
import group.flowbird.mpp.activities.MainActivity;
import group.flowbird.mpp.adapters.EvOutletViewHolder;
import group.flowbird.mpp.adapters.EvOutletsAdapter;
import group.flowbird.mpp.db.HKPos;
import group.flowbird.mpp.db.HKRepository;
import group.flowbird.mpp.db.HKZone;
import group.flowbird.mpp.dialogs.ConfirmationDialog;
import group.flowbird.mpp.fragments.BaseQRScannerFragment;
import group.flowbird.mpp.fragments.CircularPaymentFragment;
import group.flowbird.mpp.fragments.ParkingMapFragment;
import group.flowbird.mpp.fragments.PaymentSummaryFragment;
import group.flowbird.mpp.fragments.PaymentTypeListFragment;
import group.flowbird.mpp.fragments.ProductFragment;
import group.flowbird.mpp.initializers.pos.PosDetailsInitData;
import group.flowbird.mpp.model.pojo.map.pos.ChargingPoint;
import group.flowbird.mpp.model.pojo.map.pos.Pos;
import group.flowbird.mpp.translation.SharedPreferencesManager;
import group.flowbird.mpp.views.CustomBottomSheet;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The map tab as MainActivity shows it after sign-in, with the HK zones and meters of the
 * back-end stand-in (zone 101 "Central" at 22.2819, 114.1586; its spaces SP10101.. 0.0002 apart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParkingMapTest extends BackEndTest {

    private static final LatLng CENTRAL = new LatLng(22.2819, 114.1586);
    /**
     * The two spaces lie 0.0002 and 0.0004 degrees north-east of the zone centre. The tests use
     * them as meters SP10101 and SP10102.
     */
    private static final LatLng SPACE_1 = new LatLng(22.2821, 114.1588);
    private static final LatLng SPACE_2 = new LatLng(22.2823, 114.1590);

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * main, map and googleMap are set by openMap. centralFree is set by openZoneMeters.
     */
    private MainActivity main;
    private ParkingMapFragment map;
    private GoogleMap googleMap;
    private int centralFree;

    @Before
    public void startWithNoCache() {
        // The preferences manager outlives the application of one test: each test starts with no cache.
        appPrefs().edit().remove(ParkingMapFragment.ZONES_UPDATE_TIMESTAMP).remove(ParkingMapFragment.POSES_UPDATE_TIMESTAMP).commit();
    }

    private static SharedPreferences appPrefs() {
        return SharedPreferencesManager.getInstance().getMAppPrefs();
    }

    /** Signs in, lands on the map tab and waits for the HK cache (3 zones, 9 meters). */
    private void openMap(String zoneWithSession) throws Exception {
        StartAppTest.existingUser();
        // An ongoing order lasting an hour in the given zone makes its meter show as occupied.
        if (zoneWithSession != null) ParkingBackend.ongoingOrder(StartAppTest.EMAIL, zoneWithSession, Duration.ofHours(1));
        main = StartAppTest.signInFromLauncher();
        map = (ParkingMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // getMapAsync answers through a callback, so the map is kept in a holder that await polls
        // until it is non-null.
        AtomicReference<GoogleMap> ready = new AtomicReference<>();
        ((MapView) main.findViewById(R.id.map)).getMapAsync(ready::set);
        googleMap = StartAppTest.await(ready::get);
        // 12 is the 3 zones plus the 9 meters.
        StartAppTest.await(() -> cached(map.getHkRepository()) == 12);
    }

    private static int cached(HKRepository repository) {
        try {
            // runBlocking lets Java call the repository's suspending functions. The lambda gets
            // the continuation these functions take.
            List<HKZone> zones = BuildersKt.<List<HKZone>>runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.getAllDistricts(continuation));
            List<HKPos> poses = BuildersKt.<List<HKPos>>runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.getAllPoses(continuation));
            return zones.size() + poses.size();
        } catch (InterruptedException e) {
            // An interruption is rethrown as an assertion failure so that the callers need not
            // declare it.
            throw new AssertionError(e);
        }
    }

    /** The user drags the map there. */
    private void pan(LatLng target, float zoom) {
        // moveCamera jumps without animation, so the new position holds as soon as the call
        // returns.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom));
    }

    /** The user taps the map just above the point (marker icons stand on their point). */
    private void tap(LatLng where) {
        // The point is converted to pixels with the current camera. The tap lands 2 px higher, and
        // DOWN and UP share one time.
        PointF point = googleMap.getProjection().toScreenLocation(where);
        MapView view = main.findViewById(R.id.map);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y - 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x, point.y - 2, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The colour the map shows just above the point, where a meter's tag stands. */
    private int colourAt(LatLng where) {
        MapView view = main.findViewById(R.id.map);
        // Drawing the MapView into a bitmap relies on the native graphics mode set on this class.
        // The pixel read sits 5 px above the point.
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        PointF point = googleMap.getProjection().toScreenLocation(where);
        return picture.getPixel((int) point.x, (int) point.y - 5);
    }

    /** Zooms in on the zone by tapping it, and waits for the meters of the area and their occupancy. */
    private void openZoneMeters() throws Exception {
        // At zoom 16 the zones show, and zone 101's free count is recorded once its occupancy
        // arrives.
        pan(CENTRAL, 16f);
        centralFree = StartAppTest.await(() -> map.getZoneOccupancies().stream()
                .filter(z -> "101".equals(z.getZoneNumber())).findFirst().orElse(null)).getFree();
        // Tapping the zone zooms the camera to 18, where the zone's 3 meters and their occupancies
        // load.
        tap(CENTRAL);
        StartAppTest.await(() -> googleMap.getCameraPosition().zoom == 18f);
        StartAppTest.await(() -> map.getPosOccupancies().size() == 3);
    }

    @Test
    public void mapShowsTheZonesAndMetersOfTheAreaWithTheirOccupancy() throws Exception {
        openMap("101");
        // The first opening shows the default park facility, centred on zone 101, with the meters there.
        StartAppTest.await(() -> map.getPosOccupancies().size() > 0);
        // The first opening must centre the camera on zone 101 to within 1e-6 degrees.
        assertEquals(CENTRAL.latitude, googleMap.getCameraPosition().target.latitude, 1e-6);
        assertEquals(CENTRAL.longitude, googleMap.getCameraPosition().target.longitude, 1e-6);
        openZoneMeters();

        assertEquals(2, centralFree);
        assertTrue(map.getPosOccupancies().stream().anyMatch(p -> "SP10101".equals(p.getSpaceId()) && Boolean.TRUE.equals(p.isOccupied())));
        // The meters of the other zones are out of sight, so not asked for.
        assertTrue(map.getPosOccupancies().stream().allMatch(p -> p.getSpaceId().startsWith("SP101")));
        // The meters show their occupancy: SP10101 is taken by the ongoing order, SP10102 is free.
        assertEquals(map.getUiParams().getRedHKPos(), colourAt(SPACE_1));
        // A free meter's tag is drawn in the map's green for HK meters, and a taken one in its
        // red.
        assertEquals(map.getUiParams().getGreenHKPos(), colourAt(SPACE_2));
    }

    @Test
    public void transportFilterHidesTheOtherMeters() throws Exception {
        openMap(null);
        openZoneMeters();
        // The change-map-type button opens the column of transport buttons, which is measured
        // after idling.
        main.findViewById(R.id.change_map_type_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The open menu's column of buttons stays clear of the scan button.
        Rect me = new Rect(), scan = new Rect();
        main.findViewById(R.id.my_location_button).getGlobalVisibleRect(me);
        main.findViewById(R.id.qr_code_button).getGlobalVisibleRect(scan);
        assertFalse(Rect.intersects(me, scan));
        main.findViewById(R.id.bus_button).performClick();
        // The car meter SP10101 is hidden; the coach meter SP10102 stays and can be picked.
        tap(SPACE_1);
        // The tap on the hidden car meter selects nothing.
        assertNull(map.getCurrentlySelectedParking());
        tap(SPACE_2);
        StartAppTest.await(() -> selected("SP10102"));

        // The filter button now clears the filter: the car meter can be picked again.
        main.findViewById(R.id.change_map_type_button).performClick();
        tap(SPACE_1);
        StartAppTest.await(() -> selected("SP10101"));
    }

    private boolean selected(String spaceId) {
        // The instanceof check makes a null selection, or one that is not an HK meter, count as
        // not selected.
        return map.getCurrentlySelectedParking() instanceof HKPos
                && spaceId.equals(((HKPos) map.getCurrentlySelectedParking()).getCwoSpaceId());
    }

    @Test
    public void tappedMeterShowsItsDetailsAndTheRouteToIt() throws Exception {
        openMap("101");
        openZoneMeters();
        tap(SPACE_1);

        TextView title = StartAppTest.await(() -> main.findViewById(R.id.bottom_sheet).findViewById(R.id.title));
        // The title ends with the zone's name once the details load.
        StartAppTest.await(() -> title.getText().toString().endsWith("Central"));
        // One step of zone 101 (HKD 24 an hour) is a quarter for HKD 6.
        assertEquals("15 mins - HK$6", ((TextView) main.findViewById(R.id.bottom_sheet).findViewById(R.id.tvChargeValue)).getText().toString());
        assertEquals(main.getString(R.string.status_occupied), ((TextView) main.findViewById(R.id.bottom_sheet).findViewById(R.id.vacant)).getText().toString());

        // The sheet's button starts a route intent whose data carries the meter's latitude.
        main.findViewById(R.id.bottom_sheet_button).performClick();
        Intent route = StartAppTest.nextStarted();
        assertTrue(String.valueOf(route.getData()), String.valueOf(route.getData()).contains("22.2821"));
    }

    /** A row of a charging station's outlet list reused from an occupied point for an available one looks like a fresh row. */
    @Test
    public void outletRowReusedForAnAvailablePointIsNotGreyed() throws Exception {
        StartAppTest.existingUser();
        main = StartAppTest.signInFromLauncher();
        // The callbacks return Unit.INSTANCE because Kotlin function types called from Java must
        // return it.
        PosDetailsInitData details = new PosDetailsInitData(main, new Pos(), new CustomBottomSheet(main),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                pos -> Unit.INSTANCE, () -> Unit.INSTANCE);
        EvOutletsAdapter adapter = new EvOutletsAdapter(details, List.of(new ChargingPoint("1", "A", "occupied", null, null),
                new ChargingPoint("2", "B", ChargingPoint.STATUS_AVAILABLE, null, null)), point -> Unit.INSTANCE);
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        // One holder is bound to the occupied point and then to the available one. Another holder
        // is bound only to the available point, and the two must end up with the same tints.
        EvOutletViewHolder reused = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(reused, 0);
        adapter.bindViewHolder(reused, 1);
        EvOutletViewHolder fresh = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(fresh, 1);

        for (int icon : new int[] {R.id.ev_connector_details_title_icon, R.id.ev_connector_details_no_connection_icon}) {
            assertEquals(ImageViewCompat.getImageTintList(fresh.itemView.findViewById(icon)),
                    ImageViewCompat.getImageTintList(reused.itemView.findViewById(icon)));
        }
        assertEquals(ViewCompat.getBackgroundTintList(fresh.itemView), ViewCompat.getBackgroundTintList(reused.itemView));
    }

    /** Taps the scan button; the camera that the scanner opens sees the sticker with the code. */
    private void scan(String code) throws Exception {
        // Camera permission and a back-facing camera at index 0 must exist before the scan button
        // opens the scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        main.findViewById(R.id.qr_code_button).performClick();
        BaseQRScannerFragment scanner = StartAppTest.await(() -> main.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame) instanceof BaseQRScannerFragment
                ? (BaseQRScannerFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame) : null);
        SurfaceView preview = main.findViewById(R.id.scanner_view);
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The preview's holder callbacks are called by hand so that the scanner starts its camera
        // as it does when the surface appears.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }

        // The scanner's camera sits in a private field named "camera", read here by reflection.
        Field field = BaseQRScannerFragment.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The QR code is encoded at the preview size, so one module pixel maps to one frame pixel.
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.width, size.height);
        // An NV21 frame holds width × height luma bytes plus half as many chroma bytes. At 640×480
        // that is 307200 + 153600 = 460800, and the chroma bytes stay 0.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luma plane is filled: 0 for dark modules, 255 for light ones.
                frame[y * size.width + x] = (byte) (qr.get(x, y) ? 0 : 255);
            }
        }
        // Hands the frame to the scanner's preview callback as if the camera had taken it.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    @Test
    public void qrCodeFromACameraPictureStartsParkingInItsZone() throws Exception {
        openMap(null);
        // The camera sees the sticker of space SP10101.
        scan("SP10101");

        // A recognised space code leads to the product screen for its zone.
        StartAppTest.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ProductFragment);
    }

    /**
     * Parking bought for a scanned space is saved as a bookmark from its confirmation: the back end
     * accepts the order's bookmark and the button goes away (it stays, enabled again, on an error).
     */
    @Test
    public void boughtParkingIsBookmarkedFromItsConfirmation() throws Exception {
        Billing.setPaid(true);
        openMap(null);
        scan("SP10101");
        FragmentManager screens = main.getSupportFragmentManager();
        ProductFragment product = StartAppTest.await(() -> (ProductFragment) screens.findFragmentByTag(ProductFragment.class.getCanonicalName()));
        View stepper = StartAppTest.await(() -> {
            Fragment child = product.getChildFragmentManager().findFragmentByTag(CircularPaymentFragment.class.getCanonicalName());
            return child == null ? null : child.getView();
        });
        // The stepper starts at one step, 6.00, and its button moves on to the payment summary.
        StartAppTest.await(() -> ((TextView) stepper.findViewById(R.id.currentAmount)).getText().toString().equals("6.00"));
        stepper.findViewById(R.id.buttonWithBackground).findViewById(R.id.button).performClick();

        PaymentSummaryFragment summary = StartAppTest.await(() ->
                (PaymentSummaryFragment) screens.findFragmentByTag(PaymentSummaryFragment.class.getCanonicalName()));
        TextView method = summary.requireView().findViewById(R.id.paymentMethodTextView);
        // The method label is kept so that the wait below can tell when a pick has replaced it.
        String unpicked = method.getText().toString();
        method.performClick();
        PaymentTypeListFragment methods = StartAppTest.await(() ->
                (PaymentTypeListFragment) screens.findFragmentByTag(PaymentTypeListFragment.class.getCanonicalName()));
        RecyclerView rows = StartAppTest.await(() -> {
            RecyclerView list = methods.requireView().findViewById(R.id.recycler_view);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        });
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The pick counts once the summary is back in front and its label has changed.
        StartAppTest.await(() -> summary.isResumed() && !method.getText().toString().equals(unpicked));
        summary.requireView().findViewById(R.id.btnPurchase).performClick();

        ConfirmationDialog confirmation = StartAppTest.await(() ->
                (ConfirmationDialog) screens.findFragmentByTag(ConfirmationDialog.class.getName()));
        // The dialog fits its rows: OK shows without scrolling.
        assertTrue(confirmation.requireView().findViewById(R.id.ok_button).getBottom() <= confirmation.getDialog().getWindow().getDecorView().getHeight());
        View bookmark = confirmation.requireView().findViewById(R.id.add_to_bookmark_button);
        assertEquals(View.VISIBLE, bookmark.getVisibility());
        bookmark.performClick();
        // The back end accepting the bookmark hides the button.
        StartAppTest.await(() -> bookmark.getVisibility() == View.GONE);
    }

    @Test
    public void dayOldCacheIsUpdatedFromTheChangeFeeds() throws Exception {
        // Two days is 2 × 86,400,000 = 172,800,000 ms, more than one day old.
        long twoDaysAgo = System.currentTimeMillis() - 2 * 86_400_000L;
        appPrefs().edit().putLong(ParkingMapFragment.ZONES_UPDATE_TIMESTAMP, twoDaysAgo)
                .putLong(ParkingMapFragment.POSES_UPDATE_TIMESTAMP, twoDaysAgo).commit();
        openMap(null);

        // The meters' timestamp must move once they update, and the zones' timestamp is checked
        // then.
        StartAppTest.await(() -> appPrefs().getLong(ParkingMapFragment.POSES_UPDATE_TIMESTAMP, 0) != twoDaysAgo);
        assertTrue(appPrefs().getLong(ParkingMapFragment.ZONES_UPDATE_TIMESTAMP, 0) != twoDaysAgo);
    }
}
