package group.flowbird.mpp;

import org.junit.Before;
import org.junit.BeforeClass;

import backend.ParkingBackend;
import group.flowbird.mpp.rest.Rest;

/** Tests against the back-end stand-in: started once, emptied before each test, the app pointed at it. */
public abstract class BackEndTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        ParkingBackend.start(0);
    }

    @Before
    public void pointAppAtBackEnd() {
        ParkingBackend.reset();
        Rest.INSTANCE.setBaseUrl(ParkingBackend.url());
        Rest.INSTANCE.setLocalizedBaseUrl(ParkingBackend.url());
    }
}
