/*
 * Drives sign-in, sign-up, first start and the account's language and Facebook settings end to end
 * under Robolectric. Each flow opens its first activity through openFromLauncher, clicks real
 * views and follows the app from screen to screen. An activity started by intent is built from
 * that intent, and one started for a result has its result handed back to the caller with
 * receiveResult. Steps that wait on the back end go through await, given a lambda that reports
 * when the step is done. Outcomes are checked both on screen and in the stored customer that
 * backend.Accounts returns.
 */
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

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.Accounts;
import backend.Facebook;
import group.flowbird.mpp.BackEndTest;
import group.flowbird.mpp.Constants;
import group.flowbird.mpp.R;
import group.flowbird.mpp.StartAppTest;
import group.flowbird.mpp.account.AccountTabTest;
import group.flowbird.mpp.activities.AccountSetupActivity;
import group.flowbird.mpp.activities.CountrySelectionActivity;
import group.flowbird.mpp.activities.ForgotPasswordActivity;
import group.flowbird.mpp.activities.LoginActivity;
import group.flowbird.mpp.activities.MainActivity;
import group.flowbird.mpp.activities.OnboardingActivity;
import group.flowbird.mpp.activities.PrivateLocalizationPickerActivity;
import group.flowbird.mpp.fragments.account.AccountFacebookFragment;
import group.flowbird.mpp.fragments.account.AccountInformationEditFragment;
import group.flowbird.mpp.fragments.account.SocialNetworks;
import group.flowbird.mpp.onboarding.OnBoardingLayoutConnect;
import group.flowbird.mpp.onboarding.OnBoardingLayoutFind;
import group.flowbird.mpp.onboarding.OnBoardingLayoutMakePayment;
import group.flowbird.mpp.onboarding.OnBoardingLayoutManage;
import group.flowbird.mpp.onboarding.OnBoardingLayoutScan;
import group.flowbird.mpp.onboarding.OnBoardingLayoutSelect;
import group.flowbird.mpp.rest.Rest;
import group.flowbird.mpp.views.Popup;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;

/**
 * Sign-in, sign-up and first run (country, forgot password, onboarding), then the account's
 * language and Facebook link, each started from the screen that opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends BackEndTest {

    /**
     * The generic findViewById returns the type the caller expects, so each id passed here must
     * belong to a TextInputLayout or the cast fails at the call.
     */
    private static TextInputLayout field(View screen, int id) {
        return screen.findViewById(id);
    }

    private static View screenOf(LoginActivity login) {
        // Runs any queued fragment commit, so the fragment the activity or a click just added is
        // in place before its view is looked up; requireView throws if it has no view.
        login.getSupportFragmentManager().executePendingTransactions();
        return login.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireView();
    }

    private static Dialog shownDialog() {
        // The latest dialog may be closed or of another kind; returning null then lets await keep
        // waiting until an alert is actually showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void loginRefusesEmptyEmailAndWrongPasswordThenSignsInAndStaysSignedIn() throws Exception {
        existingUser();
        LoginActivity login = openFromLauncher(LoginActivity.class);
        View screen = screenOf(login);
        field(screen, R.id.password_edit_text).getEditText().setText(PASSWORD);
        // The password must be masked while typed.
        assertTrue(field(screen, R.id.password_edit_text).getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
        // The email is still empty here, so the refusal appears at once without waiting.
        screen.findViewById(R.id.login_ok_button).performClick();
        Popup refusal = (Popup) shownDialog();
        assertEquals(login.getString(R.string.error_missing_email), refusal.getMessage().toString());
        // Dismissed so the next shownDialog call does not find this popup still open.
        refusal.dismiss();

        field(screen, R.id.login_edit_text).getEditText().setText(EMAIL);
        field(screen, R.id.password_edit_text).getEditText().setText("wrong");
        screen.findViewById(R.id.login_ok_button).performClick();
        // A wrong password is refused only once the back end answers, so the error is awaited; its
        // text just has to be non-empty.
        Dialog error = await(SignInTest::shownDialog);
        assertFalse(((TextView) error.findViewById(android.R.id.message)).getText().toString().isEmpty());
        // A failed sign-in opens no other screen.
        assertNull(nextStarted());
        error.dismiss();

        field(screen, R.id.password_edit_text).getEditText().setText(PASSWORD);
        ((CheckBox) screen.findViewById(R.id.remember_me_check_box)).setChecked(true);
        screen.findViewById(R.id.login_ok_button).performClick();
        // The right password, with remember-me checked, leads to the main screen once the sign-in
        // call returns.
        assertEquals(MainActivity.class.getName(), await(StartAppTest::nextStarted).getComponent().getClassName());

        // Remember-me: the next start skips the login screen.
        Rest.INSTANCE.setUserAuthorization(null);
        openFromLauncher(MainActivity.class);
    }

    @Test
    public void registerButtonSignsUpAPrivateAccountInTheChosenCountryThenOpensTheAccountSetUp() throws Exception {
        // commit writes the favourite country synchronously, so it is stored before the login
        // screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PreferencesKey.PARKEON_PREFS, Context.MODE_PRIVATE)
                .edit().putString(Constants.PreferencesKey.FAVOURITE_COUNTRY, "HK").commit();
        LoginActivity login = openFromLauncher(LoginActivity.class);
        screenOf(login).findViewById(R.id.register_button).performClick();
        // The register button asks for the kind of account first.
        shownDialog().findViewById(R.id.privateAccountButton).performClick();
        // The form is fetched again after the choice, from the fragment now in the content frame.
        View form = screenOf(login);
        field(form, R.id.password_edit_text).getEditText().setText(PASSWORD);
        field(form, R.id.password_confirmation_edit_text).getEditText().setText(PASSWORD);
        for (int id : new int[] {R.id.password_edit_text, R.id.password_confirmation_edit_text}) {
            assertTrue(field(form, id).getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
        }
        ((CheckBox) form.findViewById(R.id.conditions_check_box)).setChecked(true);
        // Registering without an email fails on the form; idling the looper lets the error be set
        // before it is checked.
        form.findViewById(R.id.register_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(field(form, R.id.email_edit_text).getError());

        // The country of residence is chosen from the country list.
        field(form, R.id.country_input_field).getEditText().performClick();
        // The country field starts the country list for a result; the started intent is used to
        // build that list as a real activity.
        ShadowActivity.IntentForResult opened = shadowOf(login).getNextStartedActivityForResult();
        CountrySelectionActivity countries = Robolectric.buildActivity(CountrySelectionActivity.class, opened.intent).setup().get();
        RecyclerView list = countries.findViewById(R.id.recycler_view);
        // Measuring with unspecified sizes, then laying out on a 1080 by 1920 area, makes the
        // RecyclerView bind its first rows; before that findViewHolderForAdapterPosition returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        String name = ((TextView) row.findViewById(R.id.country_cell_firstText)).getText().toString();
        // The row's click sets the list activity's result, which is then handed back to the login
        // activity as if the list had closed.
        row.performClick();
        shadowOf(login).receiveResult(opened.intent, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        // The field now shows the same name as the chosen row.
        assertEquals(name, field(form, R.id.country_input_field).getEditText().getText().toString());

        field(form, R.id.email_edit_text).getEditText().setText(EMAIL);
        form.findViewById(R.id.register_button).performClick();
        // The thanks popup shows only once the back end has answered, so it is awaited.
        Popup thanks = (Popup) await(SignInTest::shownDialog);
        String stored = Accounts.customer(EMAIL).getAsJsonObject("person").get("favouriteCountry").getAsString();
        // The back end stores a country code; Locale turns it into a name in the default locale,
        // for example FR into France, so it can be matched with the row's text.
        assertEquals(name, new Locale("", stored).getDisplayCountry());
        // getJwt is a Kotlin suspend function, so Java calls it inside runBlocking and passes the
        // continuation on; a successful token request shows the new account accepts the password
        // chosen on the form.
        Response<?> tokens = (Response<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> Rest.INSTANCE.getJwt(EMAIL, PASSWORD, continuation));
        assertTrue(tokens.isSuccessful());

        // The popup's positive button leads on to the account set-up.
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AccountSetupActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void firstStartStoresTheChosenCountryThenOpensTheLogin() throws Exception {
        PrivateLocalizationPickerActivity picker = openFromLauncher(PrivateLocalizationPickerActivity.class);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // The list fills asynchronously; waiting for more than one item makes sure a heading and
        // at least one country are there.
        await(() -> list.getAdapter().getItemCount() > 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 0 is the letter heading, row 1 the first country under it.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        String name = ((TextView) row.findViewById(R.id.country_cell_firstText)).getText().toString();
        row.performClick();

        // The choice is kept in the same preferences and key that the register test writes.
        String stored = picker.getSharedPreferences(Constants.PreferencesKey.PARKEON_PREFS, Context.MODE_PRIVATE)
                .getString(Constants.PreferencesKey.FAVOURITE_COUNTRY, null);
        assertEquals(name, new Locale("", stored).getDisplayCountry());
        // After the choice the login screen opens.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordLinkSendsTheResetToTheTypedEmail() throws Exception {
        existingUser();
        LoginActivity login = openFromLauncher(LoginActivity.class);
        // The forgot button opens its own activity, built here from the started intent.
        screenOf(login).findViewById(R.id.forgot_button).performClick();
        Intent opened = nextStarted();
        assertEquals(ForgotPasswordActivity.class.getName(), opened.getComponent().getClassName());
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, opened).setup().get();
        // The helper screenOf takes only a LoginActivity, so the fragment's view is looked up
        // directly here.
        View form = forgot.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireView();
        // The field with this id takes the email on this screen.
        field(form, R.id.new_password_text_input_field).getEditText().setText(EMAIL);
        form.findViewById(R.id.floating_bottom_button).performClick();
        // A verification code held for the address shows the reset request reached the back end.
        assertNotNull(await(() -> Accounts.verificationCode(EMAIL)));
        // Only the reset was sent: the message says so.
        TextView told = await(() -> forgot.findViewById(com.google.android.material.R.id.snackbar_text));
        // The snackbar's text view is found by the Material library's id, and awaited since it
        // shows only after the back end answers.
        assertEquals(forgot.getString(R.string.emailSentMessage), told.getText().toString());
    }

    @Test
    public void tutorialButtonPagesThroughTheOnboardingToItsEnd() throws Exception {
        existingUser();
        LoginActivity login = openFromLauncher(LoginActivity.class);
        screenOf(login).findViewById(R.id.tutorial_button).performClick();
        // The tutorial opens by intent, so the onboarding activity is built from that intent.
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, nextStarted()).setup().get();
        ViewGroup page = onboarding.findViewById(R.id.onboarding_content);
        List<Class<?>> shown = new ArrayList<>();
        // The class of the page's first child is recorded before each click, and the loop stops
        // once a click finishes the activity, so the last page's click must finish it.
        while (!onboarding.isFinishing()) {
            shown.add(page.getChildAt(0).getClass());
            onboarding.findViewById(R.id.onboarding_next_button).performClick();
        }
        // Six pages, in this order.
        assertEquals(List.of(OnBoardingLayoutConnect.class, OnBoardingLayoutFind.class, OnBoardingLayoutSelect.class,
                OnBoardingLayoutScan.class, OnBoardingLayoutMakePayment.class, OnBoardingLayoutManage.class), shown);
    }

    @Test
    public void languagePickerOfTheAccountSavesTheChosenLanguage() throws Exception {
        // The account tab's first row opens the edit screen, whose last detail row opens the
        // language picker for a result.
        MainActivity main = AccountTabTest.openAccountTab();
        View edit = AccountTabTest.tapRow(main, 0, AccountInformationEditFragment.class).requireView();
        RecyclerView details = edit.findViewById(R.id.recycler_view);
        details.measure(0, 0);
        // Laid out like the lists above so its last row has a view holder.
        details.layout(0, 0, 1080, 1920);
        details.findViewHolderForAdapterPosition(details.getAdapter().getItemCount() - 1).itemView.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        PrivateLocalizationPickerActivity picker = Robolectric.buildActivity(PrivateLocalizationPickerActivity.class, opened.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() > 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Each language comes under its letter heading: English, then Chinese.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Position 3 is Chinese: 0 and 2 are letter headings and 1 is English. Its result goes
        // back to the main activity, which saves the language on the back end.
        shadowOf(main).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Saving is asynchronous, so the test waits until the person record has a language field
        // before reading it.
        await(() -> Accounts.customer(EMAIL).getAsJsonObject("person").has("language"));
        assertEquals("zh", Accounts.customer(EMAIL).getAsJsonObject("person").get("language").getAsString());
    }

    @Test
    public void facebookLinksTheAccountWithTheAnswerOfFacebooksLoginThenUnlinksIt() throws Exception {
        Facebook.routeGraphHere();
        // A phone creates the client's provider of the manifest with the app; Robolectric doesn't.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "hktd.flowbirdapp.com.FacebookInitProvider");
        MainActivity main = AccountTabTest.openAccountTab();
        // The account tab's fourth row leads to the social networks list, and that list's first
        // row to the Facebook screen.
        AccountTabTest.tapRow(main, 3, SocialNetworks.class);
        View screen = AccountTabTest.tapRow(main, 0, AccountFacebookFragment.class).requireView();
        screen.findViewById(R.id.facebookButton).performClick();

        // The hand-off: the client opens Facebook's login with its request, and Facebook answers
        // with the token it grants to the user who signs in there.
        ShadowActivity.IntentForResult handOff = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), handOff.intent.getComponent().getClassName());
        // The login request the SDK put in the intent carries the application id and permissions,
        // which the granted token reuses as a real answer would.
        LoginClient.Request request = handOff.intent.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        // The token string comes from Facebook.signIn for user 1000123, and the same user id is
        // set on the token.
        AccessToken token = new AccessToken(Facebook.signIn("1000123", "Ada", "Lovelace"), request.getApplicationId(),
                "1000123", request.getPermissions(), null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        // LoginClient.Result wraps the token under the key the SDK's login fragment reads, so the
        // app takes it as a successful Facebook login.
        Intent answer = new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        // RESULT_OK hands the answer back to the main activity as Facebook's activity would.
        shadowOf(main).receiveResult(handOff.intent, Activity.RESULT_OK, answer);

        // Linking runs on the back end; once facebookId appears, the person also carries the first
        // name from the Facebook profile.
        await(() -> Accounts.customer(EMAIL).getAsJsonObject("person").has("facebookId"));
        JsonObject person = Accounts.customer(EMAIL).getAsJsonObject("person");
        assertEquals("1000123", person.get("facebookId").getAsString());
        assertEquals("Ada", person.get("firstName").getAsString());
        Dialog linked = await(SignInTest::shownDialog);
        // The popup confirms the link with the linked message.
        assertEquals(main.getString(R.string.facebook_linked), ((TextView) linked.findViewById(android.R.id.message)).getText().toString());
        // Dismissed so the next shownDialog finds the unlink confirmation instead.
        linked.dismiss();

        // Linked, the same button unlinks once confirmed.
        screen.findViewById(R.id.facebookButton).performClick();
        ((AlertDialog) await(SignInTest::shownDialog)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming removes facebookId from the stored person.
        await(() -> !Accounts.customer(EMAIL).getAsJsonObject("person").has("facebookId"));
    }
}
