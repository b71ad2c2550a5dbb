package group.flowbird.mpp.signin;

import static group.flowbird.mpp.StartAppTest.EMAIL;
import static group.flowbird.mpp.StartAppTest.PASSWORD;
import static group.flowbird.mpp.StartAppTest.await;
import static group.flowbird.mpp.StartAppTest.existingUser;
import static group.flowbird.mpp.StartAppTest.nextStarted;
import static group.flowbird.mpp.StartAppTest.openFromLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import backend.ParkingBackend;
import group.flowbird.mpp.Constants;
import group.flowbird.mpp.R;
import group.flowbird.mpp.StartAppTest;
import group.flowbird.mpp.activities.AccountSetupActivity;
import group.flowbird.mpp.activities.LoginActivity;
import group.flowbird.mpp.activities.MainActivity;
import group.flowbird.mpp.activities.PrivateLocalizationPickerActivity;
import group.flowbird.mpp.rest.Rest;
import group.flowbird.mpp.views.Popup;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;

/** Sign-in, sign-up and the first start's country choice, each from the screen the launcher opens. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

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

    private static TextInputLayout field(View screen, int id) {
        return screen.findViewById(id);
    }

    private static View screenOf(LoginActivity login) {
        login.getSupportFragmentManager().executePendingTransactions();
        return login.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireView();
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void loginRefusesEmptyEmailAndWrongPasswordThenSignsInAndStaysSignedIn() throws Exception {
        existingUser();
        LoginActivity login = openFromLauncher(LoginActivity.class);
        View screen = screenOf(login);
        field(screen, R.id.password_edit_text).getEditText().setText(PASSWORD);
        screen.findViewById(R.id.login_ok_button).performClick();
        Popup refusal = (Popup) shownDialog();
        assertEquals(login.getString(R.string.error_missing_email), refusal.getMessage().toString());
        refusal.dismiss();

        field(screen, R.id.login_edit_text).getEditText().setText(EMAIL);
        field(screen, R.id.password_edit_text).getEditText().setText("wrong");
        screen.findViewById(R.id.login_ok_button).performClick();
        Dialog error = await(SignInTest::shownDialog);
        assertFalse(((TextView) error.findViewById(android.R.id.message)).getText().toString().isEmpty());
        assertNull(nextStarted());
        error.dismiss();

        field(screen, R.id.password_edit_text).getEditText().setText(PASSWORD);
        ((CheckBox) screen.findViewById(R.id.remember_me_check_box)).setChecked(true);
        screen.findViewById(R.id.login_ok_button).performClick();
        assertEquals(MainActivity.class.getName(), await(StartAppTest::nextStarted).getComponent().getClassName());

        // Remember-me: the next start skips the login screen.
        Rest.INSTANCE.setUserAuthorization(null);
        openFromLauncher(MainActivity.class);
    }

    @Test
    public void registerButtonSignsUpANewAccountThenOpensTheAccountSetUp() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PreferencesKey.PARKEON_PREFS, Context.MODE_PRIVATE)
                .edit().putString(Constants.PreferencesKey.FAVOURITE_COUNTRY, "HK").commit();
        LoginActivity login = openFromLauncher(LoginActivity.class);
        screenOf(login).findViewById(R.id.register_button).performClick();
        View form = screenOf(login);
        field(form, R.id.password_edit_text).getEditText().setText(PASSWORD);
        field(form, R.id.password_confirmation_edit_text).getEditText().setText(PASSWORD);
        ((CheckBox) form.findViewById(R.id.conditions_check_box)).setChecked(true);
        form.findViewById(R.id.register_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(field(form, R.id.email_edit_text).getError());

        field(form, R.id.email_edit_text).getEditText().setText(EMAIL);
        form.findViewById(R.id.register_button).performClick();
        Popup thanks = (Popup) await(SignInTest::shownDialog);
        Response<?> tokens = (Response<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> Rest.INSTANCE.getJwt(EMAIL, PASSWORD, continuation));
        assertTrue(tokens.isSuccessful());

        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AccountSetupActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void firstStartStoresTheChosenCountryThenOpensTheLogin() throws Exception {
        PrivateLocalizationPickerActivity picker = openFromLauncher(PrivateLocalizationPickerActivity.class);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() > 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 0 is the letter heading, row 1 the first country under it.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        String name = ((TextView) row.findViewById(R.id.country_cell_firstText)).getText().toString();
        row.performClick();

        String stored = picker.getSharedPreferences(Constants.PreferencesKey.PARKEON_PREFS, Context.MODE_PRIVATE)
                .getString(Constants.PreferencesKey.FAVOURITE_COUNTRY, null);
        assertEquals(name, new Locale("", stored).getDisplayCountry());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
