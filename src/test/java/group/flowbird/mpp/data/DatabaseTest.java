/*
 * Starts a local parking back end once for the class, then opens fresh in-memory FlowbirdDB and
 * HKDB databases before each test and closes them after, so no rows carry from one test to the
 * next. The Hong Kong tests download parking spaces and the district feed from the back end
 * through Rest, store them with HKRepository, and check lookup, replacement and deletion. The
 * other tests fill bookmarks and vehicles, then check their order, the refresh per login, the
 * single favourite and the clearing at logout. Suspending calls are driven to completion with
 * RestDataTest.run.
 */
package group.flowbird.mpp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.room.paging.LimitOffsetDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static group.flowbird.mpp.data.RestDataTest.run;

import backend.ParkingBackend;
import group.flowbird.mpp.db.FlowbirdDB;
import group.flowbird.mpp.db.HKDB;
import group.flowbird.mpp.db.HKPos;
import group.flowbird.mpp.db.HKRepository;
import group.flowbird.mpp.db.HKZone;
import group.flowbird.mpp.db.BookmarksRepository;
import group.flowbird.mpp.model.pojo.bookmarks.Bookmark;
import group.flowbird.mpp.model.pojo.bookmarks.LocalBookmark;
import group.flowbird.mpp.model.pojo.vehicle.LocalVehicle;
import group.flowbird.mpp.model.pojo.vehicle.OrderVehicle;
import group.flowbird.mpp.models.HKParkingZonesChangesModel;
import group.flowbird.mpp.rest.Rest;
import retrofit2.Response;
import kotlinx.coroutines.Job;

/** Round trips through the app's Room databases (in memory) and the repositories over them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private FlowbirdDB flowbird;
    private HKDB hk;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        // Started once for all tests. Each back-end test resets it and points Rest at its url()
        // before any call.
        ParkingBackend.start(0);
    }

    @Before
    public void open() {
        // allowMainThreadQueries lets the synchronous paged loadRange in the vehicle test query on
        // the test thread. Room refuses such queries otherwise.
        flowbird = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FlowbirdDB.class).allowMainThreadQueries().build();
        hk = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HKDB.class).build();
    }

    @After
    public void close() {
        flowbird.close();
        hk.close();
    }

    @Test
    public void downloadedHongKongSpacesAreStoredAndDeletedBySpaceId() throws Exception {
        ParkingBackend.reset();
        Rest.INSTANCE.setBaseUrl(ParkingBackend.url());
        HKRepository repository = new HKRepository(hk.hkDao());
        AtomicBoolean completed = new AtomicBoolean();
        // updatePoses returns a Job, and its completion callback must return Unit, since it is a
        // Kotlin function type called from Java.
        Job download = repository.updatePoses(0L, () -> {
            completed.set(true);
            return kotlin.Unit.INSTANCE;
        });
        // Joining the Job before the assertion makes sure the download, and with it the callback,
        // has finished.
        run(download::join);
        assertTrue(completed.get());

        List<HKPos> poses = run(repository::getAllPoses);
        assertFalse(poses.isEmpty());
        HKPos first = poses.get(0);
        // A space is looked up by its id but deleted by its cwo space id, so this shows the second
        // key removes the same row.
        assertEquals(first, run(c -> repository.getPos(first.getId(), c)));
        run(c -> repository.deletePosById(first.getCwoSpaceId(), c));
        assertNull(run(c -> repository.getPos(first.getId(), c)));
        List<HKPos> left = run(repository::getAllPoses);
        // Exactly one row is gone: n spaces become n-1.
        assertEquals(poses.size() - 1, left.size());
    }

    @Test
    public void districtsOfTheBackEndsFeedAreStoredAndReplacedByNumber() throws Exception {
        ParkingBackend.reset();
        Rest.INSTANCE.setBaseUrl(ParkingBackend.url());
        // The district feed is read straight from Rest, and its zone list is stored as is.
        Response<HKParkingZonesChangesModel> feed = run(c -> Rest.INSTANCE.getHKParkingZonesJSON(0L, c));
        List<HKZone> zones = feed.body().getZoneList();
        HKRepository repository = new HKRepository(hk.hkDao());
        run(c -> repository.insertAllDistricts(zones, c));
        HKZone first = zones.get(0);
        // Inserting a district under an existing zone number replaces that row. With n zones
        // stored, the count stays n, the name becomes "Renamed", and one deletion leaves n-1. The
        // feed therefore needs at least two zones.
        run(c -> repository.insertDistrict(new HKZone(first.getZoneNumber(), 22.28, 114.15, "Renamed", "新"), c));
        HKZone found = run(c -> repository.getDistrict(first.getZoneNumber(), c));
        assertEquals("Renamed", found.getName());
        run(c -> repository.deleteDistrict(zones.get(1), c));
        List<HKZone> districts = run(repository::getAllDistricts);
        assertEquals(zones.size() - 1, districts.size());
    }

    /**
     * The id also forms the plate, so bookmark "2" carries plate "AB2", and the login decides
     * which user owns the bookmark.
     */
    private static LocalBookmark bookmark(String id, String login) {
        return new LocalBookmark(id, login, "onstreet", null, null, new OrderVehicle("AB" + id, "car"), "852", "101",
                "Central", "Hong Kong", null, "PT1H", null, "Office");
    }

    @Test
    public void bookmarksAreRefreshedPerLoginAndTheFirstTwoComeSecondFirst() throws Exception {
        BookmarksRepository repository = new BookmarksRepository(flowbird.bookmarkDao());
        // Login a gets three bookmarks and login b gets one.
        run(c -> repository.refreshBookmarks(Arrays.asList(bookmark("1", "a"), bookmark("2", "a"), bookmark("3", "a"), bookmark("4", "b")), c));
        List<Bookmark> firstTwo = run(c -> repository.getFirstTwoBookmarks("a", c));
        // The first two for login a come back as "2" then "1", not in insertion order.
        assertEquals(Arrays.asList("2", "1"), Arrays.asList(firstTwo.get(0).getId(), firstTwo.get(1).getId()));
        assertEquals("AB2", firstTwo.get(0).getVehicle().getPlate());

        // Refreshing with only login a's bookmark 5 replaces a's three bookmarks. Login b's
        // bookmark stays, so each login ends with 1.
        run(c -> repository.refreshBookmarks(Arrays.asList(bookmark("5", "a")), c));
        List<Bookmark> ofA = run(c -> repository.getAllBookmarks("a", c));
        List<Bookmark> ofB = run(c -> repository.getAllBookmarks("b", c));
        assertEquals(Arrays.asList(1, 1), Arrays.asList(ofA.size(), ofB.size()));
    }

    /**
     * The first argument is the display order and the second is the id. The plate is "AB" followed
     * by the id.
     */
    private static LocalVehicle vehicle(int order, int id) {
        return new LocalVehicle(order, id, "Car " + id, "AB" + id, "HK", null, "car", false, false, false, null, false);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void vehiclesPageInTheirOrderWithOneFavouriteAndGoAtLogout() throws Exception {
        // Ids 1, 2 and 3 get orders 2, 1 and 3, so paging by order returns ids 2, 1, 3.
        run(c -> flowbird.vehicleDao().insertAll(Arrays.asList(vehicle(2, 1), vehicle(1, 2), vehicle(3, 3)), c));
        run(c -> flowbird.vehicleDao().setFavorite(1, c));
        // Marking vehicle 3 after vehicle 1 leaves only vehicle 3 as a favourite, as the next
        // assertions show.
        run(c -> flowbird.vehicleDao().setFavorite(3, c));
        // The cast exposes loadRange, which reads the first ten rows at once without a paging
        // adapter.
        List<LocalVehicle> page = ((LimitOffsetDataSource<LocalVehicle>) flowbird.vehicleDao().getAllPaged().create()).loadRange(0, 10);
        assertEquals(Arrays.asList(2, 1, 3), Arrays.asList(page.get(0).getId(), page.get(1).getId(), page.get(2).getId()));
        assertEquals(Arrays.asList(false, false, true),
                Arrays.asList(page.get(0).isFavorite(), page.get(1).isFavorite(), page.get(2).isFavorite()));

        BookmarksRepository bookmarks = new BookmarksRepository(flowbird.bookmarkDao());
        run(c -> bookmarks.refreshBookmarks(Arrays.asList(bookmark("1", "a")), c));
        // One logout clear removes both the user's bookmarks and vehicles.
        run(flowbird::clearUserRelatedDB);
        List<Bookmark> left = run(c -> bookmarks.getAllBookmarks("a", c));
        assertTrue(left.isEmpty());
        assertTrue(((LimitOffsetDataSource<LocalVehicle>) flowbird.vehicleDao().getAllPaged().create()).loadRange(0, 10).isEmpty());
    }
}
