/*
 * These tests start the app the way a phone does, under Robolectric, against the back end that
 * BackEndTest starts and empties before each test. The static helpers are shared with the other
 * test classes. existingUser seeds a chosen country and an account. openFromLauncher and
 * signInFromLauncher then follow the intents each screen starts. await drives the main looper
 * while the network calls finish on other threads. existingUser has to run before
 * signInFromLauncher, because the back end is reset before every test and would otherwise know no
 * account to sign in with.
 */
package group.flowbird.mpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Supplier;

import group.flowbird.mpp.activities.LoginActivity;
import group.flowbird.mpp.activities.MainActivity;
import group.flowbird.mpp.activities.SplashActivity;
import group.flowbird.mpp.fragments.MySessionsFragment;
import group.flowbird.mpp.model.customer.CustomerModel;
import group.flowbird.mpp.rest.Rest;
import group.flowbird.mpp.views.CustomBottomNavigationView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The app's start as a phone makes it: the launcher reads the back end's settings, the user signs
 * in, and the main screen shows its bottom bar. Run alone, it is the README's start command and
 * leaves a picture of the main screen in target/screen-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends BackEndTest {

    /**
     * EMAIL and PASSWORD are public so that other test classes sign in with the same account and
     * look the same customer up in the back end's Accounts.
     */
    public static final String EMAIL = "driver@example.com";
    public static final String PASSWORD = "Parking2026!";

    /** Idles the main thread until the condition holds, while the network calls run. */
    public static <T> T await(Supplier<T> condition) throws InterruptedException {
        // 3000 rounds, each sleeping 10 ms, give about 30 seconds plus the idling time before the
        // wait fails.
        for (int i = 0; i < 3000; i++) {
            // Idling runs everything queued on the main looper, such as callbacks that network
            // threads posted back. The sleep below gives those threads time to progress between
            // rounds.
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            // Both null and Boolean.FALSE mean "not yet". Any other value is returned, so a
            // boolean supplier yields TRUE and a lookup supplier yields the object it found.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(10);
        }
        // Fails the test instead of letting it hang when the condition never holds.
        throw new AssertionError("timed out");
    }

    /** A user of an earlier start: the country is chosen and the account exists. */
    public static void existingUser() throws Exception {
        // commit rather than apply writes the country synchronously, so the screens built later
        // already see it.
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(Constants.PreferencesKey.PARKEON_PREFS, Context.MODE_PRIVATE).edit()
                .putString(Constants.PreferencesKey.FAVOURITE_COUNTRY, "HK").commit();
        // The customer is parsed from JSON with an empty uuid and EMAIL as both login and e-mail
        // address.
        CustomerModel customer = new Gson().fromJson(
                "{\"uuid\":\"\",\"login\":\"" + EMAIL + "\",\"person\":{\"email\":\"" + EMAIL + "\"}}", CustomerModel.class);
        // runBlocking lets this Java code call the suspend function and wait until the back end
        // has created the account.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> Rest.INSTANCE.createEmailCustomer(customer, PASSWORD, continuation));
    }

    /**
     * getNextStartedActivity removes the intent it returns and gives null when none is pending.
     * await therefore keeps polling until a screen starts one, and each intent is seen only once.
     */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** From the launcher to the screen it opens, which must be of the given class. */
    public static <A extends android.app.Activity> A openFromLauncher(Class<A> screen) throws Exception {
        // setup takes the launcher through create, start and resume; it then starts its next
        // screen asynchronously, which is why the intent is awaited.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = await(StartAppTest::nextStarted);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built from the launcher's own intent, so it receives whatever extras the
        // launcher put in.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** From the launcher through the login screen to the main screen. */
    public static MainActivity signInFromLauncher() throws Exception {
        LoginActivity loginActivity = openFromLauncher(LoginActivity.class);
        // The ids name TextInputLayouts, so the text is typed into the EditText each of them
        // wraps.
        EditText loginField = ((TextInputLayout) loginActivity.findViewById(R.id.login_edit_text)).getEditText();
        EditText passwordField = ((TextInputLayout) loginActivity.findViewById(R.id.password_edit_text)).getEditText();
        loginField.setText(EMAIL);
        passwordField.setText(PASSWORD);
        // The main screen is only started once the back end accepts the credentials, so its intent
        // is awaited rather than read at once.
        loginActivity.findViewById(R.id.login_ok_button).performClick();
        Intent main = await(StartAppTest::nextStarted);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** A screen added above another hides it and keeps its taps: an opaque, clickable root. */
    public static void coversTheScreenBelow(androidx.fragment.app.Fragment screen) {
        // requireView throws when the fragment has no view, which also fails the check.
        View root = screen.requireView();
        assertTrue(root.isClickable());
        assertNotNull(root.getBackground());
        // A translucent or transparent background would let the screen below show through, even
        // with a clickable root.
        assertEquals(PixelFormat.OPAQUE, root.getBackground().getOpacity());
    }

    @Test
    public void launcherSignsInAndShowsTheFourTabs() throws Exception {
        existingUser();
        MainActivity main = signInFromLauncher();

        CustomBottomNavigationView bar = main.findViewById(R.id.navigation_bottom_view);
        // Each of the four tab items must exist in the bottom bar; a missing id gives null and
        // fails.
        for (int id : new int[] {R.id.nav_parking_map, R.id.nav_sessions_main, R.id.nav_accounts, R.id.hke_mobility}) {
            assertNotNull(bar.getItemLayoutById(id));
        }
        // The map tab is the one selected right after sign-in.
        assertEquals(R.id.nav_parking_map, bar.getSelectedItemId());
        screenshot(main, "screen-main.png");

        bar.getItemLayoutById(R.id.nav_sessions_main).performClick();
        // The click replaces the content fragment through a transaction; idling commits it before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MySessionsFragment);
    }

    public static void screenshot(android.app.Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // createBitmap rejects a width or height of zero, so the window must already be laid out.
        // The NATIVE graphics mode on the class makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if no target
        // directory exists there.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
    }
}
