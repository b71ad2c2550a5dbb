/*
 * Tests the phone acting as a transit card. Data blocks are put in the EasyTick storage, and a
 * CardReader, or raw command bytes, go through ApduHandlerManager, whose answers end in a two-byte
 * status. Before each test the storage, its StorageApi, the handler and the reader are rebuilt in
 * that order, each wrapping the one before. jwt() makes tokens whose time claims sit around NOW,
 * and sent() builds the length-prefixed bytes a read should return. The last test instead
 * registers a service through EasytickProxy against a local back end and checks what the login
 * keeps in the database.
 */
package group.flowbird.transit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import backend.ParkingBackend;
import database.DriverFactory;
import easytick.TicketingConnectionInvoke;
import easytick.UI;
import easytick.response.model.Product;
import group.flowbird.easytick.presentationmanager.nfc.apdu.ApduHandlerManager;
import group.flowbird.easytick.sdk.EasytickProxy;
import group.flowbird.easytick.sdk.StorageApi;
import group.flowbird.easytick.sdk.config.EasytickConfiguration;
import group.flowbird.easytick.storagemanager.StorageManager;
import group.flowbird.easytick.storagemanager.StorageManagerFactory;
import group.flowbird.transit.ticketingsdk.TicketingConnectionImpl;
import nfcreader.CardReader;

/**
 * The phone presented as a transit card: a reader reads the stored data blocks and writes new
 * tokens through the NFC command handlers, which answer from the EasyTick storage.
 */
@RunWith(RobolectricTestRunner.class)
public class EasytickCardTest {

    // Taken for each test: the tokens valid for a minute around it must still be valid when it runs.
    private final long NOW = System.currentTimeMillis() / 1000;

    /**
     * Blocks are stored here directly with token, key, id, type and two more strings; later
     * lookups use the key (fetchDataBlock) or the id (updateDataBlock).
     */
    private StorageManager storage;
    private StorageApi storageApi;
    private ApduHandlerManager card;
    private CardReader reader;

    @Before
    public void emptyCard() {
        Application app = RuntimeEnvironment.getApplication();
        storage = StorageManagerFactory.create(app, StorageManagerFactory.StorageType.DATABASE);
        storageApi = new StorageApi(app, storage);
        // The handler answers from the storage through StorageApi, so the blocks stored in each
        // test are what it reads and writes.
        card = new ApduHandlerManager(storageApi);
        reader = new CardReader(card);
    }

    /** A signed token valid from nbf to exp (seconds), padded with the claim "p" to at least size characters. */
    private static String jwt(long nbf, long exp, int size) {
        // URL-safe Base64 without padding, the encoding JWT segments use.
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // size x characters pad the claims, so a large size gives a token too long for one answer
        // or one command.
        String claims = "{\"nbf\":" + nbf + ",\"exp\":" + exp + ",\"p\":\"" + "x".repeat(size) + "\"}";
        // The header names ES256 and the third segment is a fixed string, so the token has the
        // three-part shape while only its claims vary.
        return b64.encodeToString("{\"alg\":\"ES256\"}".getBytes()) + "."
                + b64.encodeToString(claims.getBytes()) + ".c2ln";
    }

    /** What the reader gets: each token as two length bytes then its bytes. */
    private static byte[] sent(String... tokens) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String token : tokens) {
            byte[] bytes = token.getBytes(StandardCharsets.UTF_8);
            // Big-endian length: a 300-byte token gives 0x01 then 0x2C, since write keeps only the
            // low 8 bits of each int.
            out.write(bytes.length >> 8);
            out.write(bytes.length & 0xFF);
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }

    private static String status(byte[] answer) {
        // The status is the last two bytes as four hex digits; Formatter prints a negative byte
        // such as (byte) 0x90 as 90, so 0x90 0x00 gives 9000.
        return String.format("%02X%02X", answer[answer.length - 2], answer[answer.length - 1]);
    }

    @Test
    public void readerGetsTheValidDataBlocksAndThoseOfAType() {
        String valid = jwt(NOW - 3600, NOW + 3600, 1);
        // Five blocks: a current ticket, one that ended an hour ago, one that starts in an hour, a
        // current service block and a pass with no dates.
        storage.store(valid, "k1", "t1", "TICKET", "BUS", "OP");
        storage.store(jwt(NOW - 7200, NOW - 3600, 1), "k2", "t2", "TICKET", "BUS", "OP");
        storage.store(jwt(NOW + 3600, NOW + 7200, 1), "k3", "t3", "TICKET", "BUS", "OP");
        storage.store(jwt(NOW - 3600, NOW + 3600, 1), "k4", "s1", "SERVICE", "BUS", "OP");
        storage.store("pass-without-dates", "k5", "p1", "PASS", "BUS", "OP");

        // Reading all returns only the current ticket and the undated pass, in storing order; the
        // service block is left out even though its dates are current.
        assertArrayEquals(sent(valid, "pass-without-dates"), reader.readAllDataBlocks());
        // Reading by type returns the pass alone.
        assertArrayEquals(sent("pass-without-dates"), reader.readDataBlocksOfType("PASS"));
    }

    @Test
    public void cardWhoseTicketsJustEndedAnswers9000AndNoData() {
        // exp is one second in the past, so the ticket has just ended.
        storage.store(jwt(NOW - 7200, NOW - 1, 1), "k1", "t1", "TICKET", "BUS", "OP");

        // The read command gets the bare success status with no data before it.
        assertArrayEquals(new byte[]{(byte) 0x90, 0x00}, card.processCommandApdu(new byte[]{0x00, (byte) 0xB2, 0x02, 0x00}));
    }

    @Test
    public void longAnswerComesIn256ByteParts() {
        // 400 padding characters make the framed answer longer than 512 bytes, so it needs two
        // full 256-byte parts and a shorter third.
        String token = jwt(NOW - 60, NOW + 60, 400);
        storage.store(token, "k1", "t1", "TICKET", "BUS", "OP");
        byte[] all = sent(token);

        byte[] first = card.processCommandApdu(new byte[]{0x00, (byte) 0xB2, 0x02, 0x00});
        // The first answer holds 256 bytes of data and the status 6100.
        assertEquals("6100", status(first));
        // Each 0xC0 command fetches the next part; the second one's status gives what is left
        // after 512 bytes in its low byte.
        byte[] second = card.processCommandApdu(new byte[]{0x00, (byte) 0xC0, 0x00, 0x00});
        assertEquals(String.format("61%02X", all.length - 512), status(second));
        byte[] last = card.processCommandApdu(new byte[]{0x00, (byte) 0xC0, 0x00, 0x00});
        assertEquals("9000", status(last));
        // Nothing is left to send
        assertEquals("6985", status(card.processCommandApdu(new byte[]{0x00, (byte) 0xC0, 0x00, 0x00})));
        // The parts are the framed answer cut at 256 and 512 bytes, each followed by its status.
        assertArrayEquals(Arrays.copyOfRange(all, 0, 256), Arrays.copyOf(first, 256));
        assertArrayEquals(Arrays.copyOfRange(all, 512, all.length), Arrays.copyOf(last, last.length - 2));

        // The reader joins the parts back into the whole answer.
        assertArrayEquals(all, reader.readAllDataBlocks());
    }

    @Test
    public void readerWritesANewTokenInSeveralCommands() {
        storage.store(jwt(NOW - 60, NOW + 60, 1), "k1", "t1", "TICKET", "BUS", "OP");
        // The renewed token is padded to 400 characters and valid for a day, too long for one
        // command.
        String renewed = jwt(NOW - 60, NOW + 86400, 400);

        // Updating by the id t1 replaces the block stored under key k1.
        assertEquals("9000", reader.updateDataBlock("t1", renewed));

        assertEquals(renewed, storageApi.fetchDataBlock("k1").getToken());
        assertArrayEquals(sent(renewed), reader.readAllDataBlocks());
    }

    @Test
    public void unknownOrBrokenCommandsAreRefusedAndLeaveTheCardUsable() {
        // A command whose instruction the handler does not serve is refused with 6400.
        assertEquals("6400", status(card.processCommandApdu(new byte[]{0x00, (byte) 0xA4, 0x04, 0x00})));

        // Id "t1", then a token announced as 256 bytes of which only 2 came
        byte[] broken = {0x00, (byte) 0xDC, 0x02, 0x00, 7, 2, 't', '1', 0x01, 0x00, 'e', 'y'};
        // The fifth byte, 7, counts the bytes after it: the id length 2, t and 1, the two-byte
        // length 0x0100, then e and y.
        assertEquals("6400", status(card.processCommandApdu(broken)));

        storage.store("old", "k1", "t1", "PASS", "BUS", "OP");
        // An id that no block has gets 6A88; the update that follows shows the earlier refusals
        // left the card working.
        assertEquals("6A88", reader.updateDataBlock("t2", "new"));
        assertEquals("9000", reader.updateDataBlock("t1", "new"));
        assertEquals("new", storageApi.fetchDataBlock("k1").getToken());
    }

    @Test
    public void loggedInServiceIsKeptWithoutTheTypedPassword() throws Exception {
        // The back end's address gives the host and port for the configuration.
        URI backEnd = URI.create(ParkingBackend.start(0));
        Application app = RuntimeEnvironment.getApplication();
        EasytickProxy proxy = new EasytickProxy(app, new EasytickConfiguration.Builder().scheme("http")
                .host(backEnd.getHost()).port(String.valueOf(backEnd.getPort())).operatorId("1").setNetworkCode("DEFAULT")
                .language("en").storageType(StorageManagerFactory.StorageType.DATABASE).create());
        // The metro service asks for an email and a password, and both are filled in before
        // registering.
        Product service = new Product("{\"id\":\"metro\",\"parameters\":[{\"id\":\"email\",\"type\":\"EMAIL\"},"
                + "{\"id\":\"password\",\"type\":\"PASSWORD\"}]}")
                .withValue("email", "rider@example.com").withValue("password", "Transit2026!");
        proxy.register("1", "metro", JsonParser.parseString(service.parameterValues().toString()).getAsJsonObject());
        // try-with-resources closes the database after the check.
        try (SQLiteDatabase database = new DriverFactory(app).createDriver()) {
            UI connection = new TicketingConnectionInvoke(new TicketingConnectionImpl(proxy), database);
            // login returns a Kotlin Result, so its JVM name carries a suffix that Java can't spell
            Method login = Arrays.stream(UI.class.getMethods()).filter(m -> m.getName().startsWith("login")).findFirst().get();
            // Invoking the found login with the service returns the same Product object.
            assertSame(service, login.invoke(connection, service));

            // The service kept after login is stored as JSON under its id.
            Cursor row = database.rawQuery("SELECT json FROM logged_service WHERE id = ?", new String[]{"metro"});
            assertTrue(row.moveToFirst());
            assertTrue(row.getString(0).contains("rider@example.com"));
            // The email is kept while the typed password is not.
            assertFalse(row.getString(0).contains("Transit2026!"));
            row.close();
        }
    }
}
