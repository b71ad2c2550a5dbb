/*
 * These tests drive the account tab of the signed-in main screen by tapping list rows, as a
 * customer would, and then check the result in the back end's Accounts records. openAccountTab
 * signs in afresh in every test, because the back end is emptied before each one. shown idles the
 * main looper before every fragment lookup, so the lookups inside await see committed
 * transactions. tapRow's row positions map to jobs: 0 is personal data, 1 payment methods, 2
 * notifications and 4 the more list. recreated stands in for turning the screen, so a test can
 * check what survives the activity being rebuilt.
 */
package group.flowbird.mpp.account;

import static group.flowbird.mpp.StartAppTest.await;
import static group.flowbird.mpp.StartAppTest.existingUser;
import static group.flowbird.mpp.StartAppTest.nextStarted;
import static group.flowbird.mpp.StartAppTest.signInFromLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import androidx.appcompat.app.AlertDialog;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import group.flowbird.mpp.fragments.PaymentTypeListFragment;
import group.flowbird.mpp.fragments.directDebit.AddDirectDebitFragment;
import group.flowbird.mpp.fragments.directDebit.BuckarooWebViewFragment;
import group.flowbird.mpp.fragments.payment.PaymentTypeUiModel;
import group.flowbird.mpp.fragments.thank_you.ThankYouDirectDebitValidationFragment;
import group.flowbird.mpp.model.customer.CustomerModel;
import group.flowbird.mpp.model.models.PaymentMethodType;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.shadows.ShadowDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Accounts;
import group.flowbird.mpp.BackEndTest;
import group.flowbird.mpp.R;
import group.flowbird.mpp.StartAppTest;
import group.flowbird.mpp.activities.LoginActivity;
import group.flowbird.mpp.activities.MainActivity;
import group.flowbird.mpp.activities.SimpleWebViewActivity;
import group.flowbird.mpp.fragments.account.AccountInformationEditFragment;
import group.flowbird.mpp.fragments.MoreStaticListFragment;
import group.flowbird.mpp.fragments.account.AccountListFragment;
import group.flowbird.mpp.fragments.account.AccountNotificationsFragment;
import group.flowbird.mpp.fragments.account.passwordModifying.ModifyUserPasswordFragment;
import group.flowbird.mpp.rest.Rest;
import group.flowbird.mpp.views.CustomBottomNavigationView;
import group.flowbird.mpp.views.viewFields.PhoneTextInputLayout;

/** The account tab of the main screen, each job opened as the customer opens it. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest extends BackEndTest {

    /** Signs in, taps the account tab and returns the main screen on it. */
    public static MainActivity openAccountTab() throws Exception {
        // The account is created again here because BackEndTest resets the back end before each
        // test.
        existingUser();
        MainActivity main = signInFromLauncher();
        CustomBottomNavigationView bar = main.findViewById(R.id.navigation_bottom_view);
        bar.getItemLayoutById(R.id.nav_accounts).performClick();
        // Opening the tab is a fragment transaction, so its arrival in the content frame is
        // awaited.
        await(() -> shown(main) instanceof AccountListFragment);
        return main;
    }

    public static Fragment shown(MainActivity main) {
        // Idling first commits pending fragment transactions. Without it, a lookup could return
        // the previous screen.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Taps the account list's row at this position and waits for the screen it opens. */
    public static <F extends Fragment> F tapRow(MainActivity main, int position, Class<F> screen) throws Exception {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // click would then throw.
        RecyclerView list = shown(main).requireView().findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The supplier returns null until a fragment of the wanted class is shown, which keeps
        // await polling. cast gives the caller the typed screen.
        return screen.cast(await(() -> screen.isInstance(shown(main)) ? shown(main) : null));
    }

    /**
     * Waits for the next started screen and requires it to be the login screen; used after
     * sign-out and deletion.
     */
    static Intent nextLogin() throws InterruptedException {
        Intent next = await(StartAppTest::nextStarted);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void logOutForgetsTheCustomerAndGoesBackToLogin() throws Exception {
        MainActivity main = openAccountTab();
        // A signed-in session holds an authorization; it must be cleared once logging out reaches
        // the login screen.
        assertNotNull(Rest.INSTANCE.getUserAuthorization());
        shown(main).requireView().findViewById(R.id.log_out).performClick();
        nextLogin();
        assertNull(Rest.INSTANCE.getUserAuthorization());
    }

    @Test
    public void personalDataRefusesABadPhoneNumberAndSavesAGoodOne() throws Exception {
        MainActivity main = openAccountTab();
        AccountInformationEditFragment edit = tapRow(main, 0, AccountInformationEditFragment.class);
        StartAppTest.coversTheScreenBelow(edit);
        PhoneTextInputLayout phone = edit.requireView().findViewById(R.id.phoneNumberInputField);
        // Fixing the region to HK makes "12" an invalid number and "51234567" a valid one for the
        // same field.
        phone.setRegionCode("HK");
        EditText phoneText = phone.getEditText();
        phoneText.setText("12");
        edit.requireView().findViewById(R.id.floatingBottomButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After one idle the field shows an error, and the back end's person still has no
        // telephone. JsonObject.get returns null for an absent member.
        assertNotNull(phone.getError());
        assertNull(Accounts.customer(StartAppTest.EMAIL).get("person").getAsJsonObject().get("telephone"));

        phoneText.setText("51234567");
        edit.requireView().findViewById(R.id.floatingBottomButton).performClick();
        // Saving goes over the network, so the test waits until the telephone member appears.
        await(() -> Accounts.customer(StartAppTest.EMAIL).getAsJsonObject("person").has("telephone"));
        // The app stores the number as the region's calling code in parentheses followed by the
        // national number: 852 and 51234567 give (852)51234567.
        assertEquals("(852)51234567", Accounts.customer(StartAppTest.EMAIL).getAsJsonObject("person").get("telephone").getAsString());
    }

    @Test
    public void deletingTheAccountRemovesItAndSignsOut() throws Exception {
        MainActivity main = openAccountTab();
        AccountInformationEditFragment edit = tapRow(main, 0, AccountInformationEditFragment.class);
        edit.requireView().findViewById(R.id.deleteButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation dialog is found by its tag, which is its class name.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                main.getSupportFragmentManager().findFragmentByTag(group.flowbird.mpp.dialogs.CustomConfirmationDialog.class.getName());
        // Applying confirms the deletion. The back end then has no customer for EMAIL
        // (Accounts.customer returns null), and the app goes to the login screen.
        dialog.requireView().findViewById(R.id.applyButton).performClick();
        nextLogin();
        assertNull(Accounts.customer(StartAppTest.EMAIL));
    }

    /** The deletion asked before the screen turns is confirmed in the dialog of the turned screen. */
    @Test
    public void deletionAskedBeforeTheScreenTurnsIsConfirmedAfterIt() throws Exception {
        MainActivity main = openAccountTab();
        AccountInformationEditFragment edit = tapRow(main, 0, AccountInformationEditFragment.class);
        edit.requireView().findViewById(R.id.deleteButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up in the rebuilt activity's fragment manager, so it is the
        // restored dialog whose answer must still reach the deletion.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) recreated(main)
                .getSupportFragmentManager().findFragmentByTag(group.flowbird.mpp.dialogs.CustomConfirmationDialog.class.getName());
        dialog.requireView().findViewById(R.id.applyButton).performClick();
        // The account screens of this class's earlier tests still listen for the answer and may
        // sign out first, so the back end is checked rather than the login screen.
        await(() -> Accounts.customer(StartAppTest.EMAIL) == null);
    }

    /** Turns the screen: the activity is made again from its saved state; returns the new one. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A recreated(A activity) {
        // recreate destroys the activity and builds a new instance from its saved state; idling
        // completes that before the search.
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The new instance is found among the resumed activities by its exact class. null is
        // returned when none is resumed.
        for (Activity resumed : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (resumed.getClass() == activity.getClass()) return (A) resumed;
        }
        return null;
    }

    @Test
    public void passwordIsChangedWithTheCurrentOne() throws Exception {
        MainActivity main = openAccountTab();
        AccountInformationEditFragment edit = tapRow(main, 0, AccountInformationEditFragment.class);
        RecyclerView details = edit.requireView().findViewById(R.id.recycler_view);
        // The first row of the personal data list opens the password screen.
        details.findViewHolderForAdapterPosition(0).itemView.performClick();
        ModifyUserPasswordFragment password = await(() -> shown(main) instanceof ModifyUserPasswordFragment ? (ModifyUserPasswordFragment) shown(main) : null);
        View screen = password.requireView();
        assertEquals(main.getString(R.string.password), main.getTitle().toString());
        ((TextInputLayout) screen.findViewById(R.id.old_password_text_input_field)).getEditText().setText(StartAppTest.PASSWORD);
        ((TextInputLayout) screen.findViewById(R.id.new_password_text_input_field)).getEditText().setText("Changed2027!");
        // The new password field masks what is typed.
        assertTrue(((TextInputLayout) screen.findViewById(R.id.new_password_text_input_field)).getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
        screen.findViewById(R.id.floating_bottom_button).performClick();
        // The change is confirmed on the back end's side, by the password it now holds for EMAIL.
        await(() -> "Changed2027!".equals(Accounts.password(StartAppTest.EMAIL)));
    }

    @Test
    public void notificationSettingsAreSaved() throws Exception {
        MainActivity main = openAccountTab();
        AccountNotificationsFragment settings = tapRow(main, 2, AccountNotificationsFragment.class);
        View screen = settings.requireView();
        CheckBox emailReminder = screen.findViewById(R.id.emailReminderCheckBox);
        // Flipping whatever the current state is makes the test work whether the reminder starts
        // on or off.
        boolean wanted = !emailReminder.isChecked();
        emailReminder.setChecked(wanted);
        View save = screen.findViewById(R.id.floatingBottomButton);
        // Save is enabled once a setting differs from the saved one.
        assertTrue(save.isEnabled());
        save.performClick();
        // get returns a JSON primitive whose text is true or false, so it can be compared with
        // String.valueOf(wanted). A missing member gives the text null, which never matches.
        await(() -> String.valueOf(wanted).equals(String.valueOf(Accounts.customer(StartAppTest.EMAIL).getAsJsonObject("mppReminderModel").get("reminderEmail"))));
    }

    @Test
    public void moreListOpensTheFaqAndLegalPages() throws Exception {
        MainActivity main = openAccountTab();
        MoreStaticListFragment more = tapRow(main, 4, MoreStaticListFragment.class);
        assertEquals(main.getString(R.string.parameters_section_name),
                ((androidx.appcompat.widget.Toolbar) more.requireView().findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView list = more.requireView().findViewById(R.id.recycler_view);
        // The first row opens the FAQ in the web view screen, whose URL is carried in the
        // urltoload extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent faq = await(StartAppTest::nextStarted);
        assertEquals(SimpleWebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertTrue(faq.getStringExtra("com.parkeon-mpp.androidapp.urltoload").endsWith("/faq"));
        // The last row is the privacy page. Its position is taken from the adapter's count, so
        // adding rows does not break the test.
        int last = list.getAdapter().getItemCount() - 1;
        list.findViewHolderForAdapterPosition(last).itemView.performClick();
        Intent privacy = await(StartAppTest::nextStarted);
        assertEquals(SimpleWebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("com.parkeon-mpp.androidapp.urltoload").contains("privacy"));
    }

    /**
     * The payment methods of the account list a direct debit; picking it opens the direct debit
     * screen, which shows the legal entity's check amount, sends the mandate for validation once
     * both boxes are ticked and confirmed, and opens the bank's page; the bank's return ends on
     * the thank-you screen.
     */
    @Test
    public void directDebitIsAddedFromThePaymentMethodsAndCheckedOnTheBanksPage() throws Exception {
        // openDirectDebit creates an HK customer and clicks through to the direct debit screen.
        AddDirectDebitFragment add = openDirectDebit();
        MainActivity main = (MainActivity) add.requireActivity();
        View screen = add.requireView();
        CheckBox grant = screen.findViewById(R.id.grantPaymentCheckbox);
        // The check amount reaches the grant text once the legal entity's data has loaded, so the
        // text is awaited.
        await(() -> grant.getText().toString().contains("0.01"));
        View retrieve = screen.findViewById(R.id.btnRetrieveInfo);
        grant.setChecked(true);
        // Ticking one of the two boxes leaves the send button disabled; the second box enables it.
        assertTrue(!retrieve.isEnabled());
        ((CheckBox) screen.findViewById(R.id.savePaymentCheckbox)).setChecked(true);
        retrieve.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        BuckarooWebViewFragment bank = await(() -> shown(main) instanceof BuckarooWebViewFragment ? (BuckarooWebViewFragment) shown(main) : null);
        // The back end keeps the mandate as the customer's first payment account, with type and
        // psp both directDebit.
        JsonObject mandate = Accounts.paymentAccounts(StartAppTest.EMAIL).get(0).getAsJsonObject();
        assertEquals("directDebit", mandate.get("type").getAsString());
        assertEquals("directDebit", mandate.getAsJsonObject("data").get("psp").getAsString());
        WebView page = (WebView) bank.requireView();
        // The bank page is the mandate's redirectUrl, loaded into the fragment's root web view.
        assertEquals(mandate.get("redirectUrl").getAsString(), shadowOf(page).getLastLoadedUrl());
        Uri back = Uri.parse(mandate.get("returnUrl").getAsString());
        // Feeds the web view client a main-frame GET redirect to the mandate's returnUrl. The
        // client must return true, meaning the app handles the return instead of loading it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            public Uri getUrl() { return back; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
        }));
        // Handling the return replaces the bank page with the thank-you screen.
        await(() -> shown(main) instanceof ThankYouDirectDebitValidationFragment);
    }

    /**
     * The direct debit's help, open when the screen turns, still explains the payment data; the
     * privacy link it can no longer open is gone.
     */
    @Test
    public void directDebitHelpKeepsItsTextWhenTheScreenTurns() throws Exception {
        AddDirectDebitFragment add = openDirectDebit();
        MainActivity main = (MainActivity) add.requireActivity();
        // The help dialog is opened and committed before the screen turns.
        add.requireView().findViewById(R.id.helpButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity turned = recreated(main);
        // The help dialog belongs to the content fragment's child fragment manager and is tagged
        // with its class name.
        androidx.fragment.app.DialogFragment help = (androidx.fragment.app.DialogFragment) shown(turned)
                .getChildFragmentManager().findFragmentByTag(group.flowbird.mpp.dialogs.PaymentGuidingDialog.class.getName());
        assertEquals(main.getString(R.string.guiding_direct_debit_content),
                ((android.widget.TextView) help.requireDialog().findViewById(android.R.id.message)).getText().toString());
        // The neutral button, which held the privacy link, is hidden in the rebuilt dialog.
        assertEquals(View.GONE, ((AlertDialog) help.requireDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
    }

    /** A customer of Hong Kong picks the direct debit among the payment methods of the account tab. */
    private static AddDirectDebitFragment openDirectDebit() throws Exception {
        // The customer is created with favourite country HK before openAccountTab runs
        // existingUser for the same EMAIL.
        CustomerModel customer = new Gson().fromJson("{\"uuid\":\"\",\"login\":\"" + StartAppTest.EMAIL
                + "\",\"person\":{\"email\":\"" + StartAppTest.EMAIL + "\",\"favouriteCountry\":\"HK\"}}", CustomerModel.class);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> Rest.INSTANCE.createEmailCustomer(customer, StartAppTest.PASSWORD, c));
        MainActivity main = openAccountTab();
        PaymentTypeListFragment methods = tapRow(main, 1, PaymentTypeListFragment.class);
        // Payment types load from the back end, so the list is returned only once the adapter has
        // rows.
        RecyclerView rows = await(() -> methods.getAdapter().getItemCount() > 0 ? methods.requireView().findViewById(R.id.recycler_view) : null);
        StartAppTest.coversTheScreenBelow(methods);
        // Every row of type DIRECT_DEBIT is clicked; the loop does not stop at the first.
        for (int i = 0; i < methods.getAdapter().getItemCount(); i++) {
            if (((PaymentTypeUiModel) methods.getAdapter().getItemByIndex(i)).getPaymentType() == PaymentMethodType.DIRECT_DEBIT) {
                rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        return await(() -> shown(main) instanceof AddDirectDebitFragment ? (AddDirectDebitFragment) shown(main) : null);
    }
}
