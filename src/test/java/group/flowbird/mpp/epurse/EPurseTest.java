/*
 * Drives the e-purse the way a signed-in customer reaches it: through the account tab's payment
 * methods, a tap that creates the account, and a second tap that opens its screens. The tests
 * cover top-up limits and confirmation, the balance and the filtered list of operations, dialogs
 * surviving a screen turn, deletion, automatic top-up and the PDF download. Each test checks the
 * outcome both on screen and in the accounts the back end keeps. Several tests share openEPurse
 * and confirmTopUp, so a change to the opening flow affects them all.
 */
package group.flowbird.mpp.epurse;

import static group.flowbird.mpp.StartAppTest.await;
import static group.flowbird.mpp.account.AccountTabTest.openAccountTab;
import static group.flowbird.mpp.account.AccountTabTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Accounts;
import backend.Billing;
import backend.ParkingBackend;
import group.flowbird.mpp.BackEndTest;
import group.flowbird.mpp.StartAppTest;
import group.flowbird.mpp.activities.MainActivity;
import group.flowbird.mpp.epurse.details.DetailsActivity;
import group.flowbird.mpp.epurse.topUp.EPurseTopUpActivity;
import group.flowbird.mpp.epurse.topUp.TopUpConfirmationDialog;
import group.flowbird.mpp.epurse.views.EPurseAlert;
import group.flowbird.mpp.fragments.PaymentTypeListFragment;
import group.flowbird.mpp.model.models.PaymentMethodType;
import group.flowbird.mpp.fragments.payment.PaymentTypeUiModel;
import group.flowbird.mpp.rest.Rest;

/** The e-purse, opened from the account tab's payment methods as the customer opens it. */
@RunWith(RobolectricTestRunner.class)
public class EPurseTest extends BackEndTest {

    @BeforeClass
    public static void runComputationInPlace() {
        // The screens subscribe on the computation scheduler and then emit the account at once; run
        // those subscriptions in place so that the emission never comes before its subscriber.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @AfterClass
    public static void restoreSchedulers() {
        // Reset clears every RxJava hook, so later test classes run on the real computation
        // scheduler again.
        RxJavaPlugins.reset();
    }

    /**
     * Waits for the next activity start the app asks for and fails unless it targets the expected
     * screen. The intent is returned so the caller can build that screen from it.
     */
    private static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        Intent next = await(StartAppTest::nextStarted);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Returns the customer's first payment method with psp "ePurse" and status "available", or
     * null. Tests wait on it turning non-null after creation and null after deletion.
     */
    private static JsonElement ePurseMethod() {
        for (JsonElement method : Accounts.customer(StartAppTest.EMAIL).getAsJsonArray("paymentMethods")) {
            if ("ePurse".equals(method.getAsJsonObject().get("psp").getAsString())
                    && "available".equals(method.getAsJsonObject().get("status").getAsString())) return method;
        }
        return null;
    }

    /**
     * Signs in with a saved card, opens the payment methods of the account tab and taps the
     * e-purse row twice: the first tap opens the e-purse account, the second its screens.
     */
    static DetailsActivity openEPurse() throws Exception {
        MainActivity main = openAccountTab();
        // A bank card is saved through the payment-account endpoint with the signed-in user's
        // authorization before the list is opened. The call is synchronous and its response is
        // closed at once.
        String card = "{\"type\":\"bankCard\",\"data\":{\"psp\":\"bankCard\",\"cardType\":\"VISA\",\"maskedPANNumber\":\"4111XXXXXXXX1111\"}}";
        new OkHttpClient().newCall(new Request.Builder().url(ParkingBackend.url() + "tm/td.gov.hk/paymentAccount/v1")
                .header("Authorization", Rest.INSTANCE.getUserAuthorization())
                .post(RequestBody.create(card, MediaType.get("application/json"))).build()).execute().close();
        PaymentTypeListFragment list = tapRow(main, 1, PaymentTypeListFragment.class);
        RecyclerView rows = list.requireView().findViewById(group.flowbird.mpp.R.id.recycler_view);
        // The last row whose model is the e-purse type wins. If none matches, row stays -1.
        int row = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (((PaymentTypeUiModel) list.getAdapter().getItemByIndex(i)).getPaymentType() == PaymentMethodType.EPURSE) row = i;
        }
        // A final copy is needed because the lambda below reads the row.
        int ePurseRow = row;
        rows.findViewHolderForAdapterPosition(ePurseRow).itemView.performClick();
        // The second tap only opens the screens once the back end holds an available e-purse and
        // the row's model carries its uid.
        await(() -> ePurseMethod() != null && ((PaymentTypeUiModel) list.getAdapter().getItemByIndex(ePurseRow)).getUid() != null);
        rows.findViewHolderForAdapterPosition(ePurseRow).itemView.performClick();
        Intent ePurse = started(group.flowbird.mpp.activities.EPurseActivity.class);
        // EPurseActivity is set up from its intent only to let it start DetailsActivity, which is
        // the screen returned.
        Robolectric.buildActivity(group.flowbird.mpp.activities.EPurseActivity.class, ePurse).setup();
        return Robolectric.buildActivity(DetailsActivity.class, started(DetailsActivity.class)).setup().get();
    }

    private static String text(Activity screen, int id) {
        // Idling the main looper first lets posted UI updates land before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void topUpRefusesTooSmallAnAmountThenCreditsTheBalanceAndListsTheOperationUnderItsFilter() throws Exception {
        // The top-up below relies on Billing's paid flag being set.
        Billing.setPaid(true);
        DetailsActivity details = openEPurse();
        // A new e-purse starts at zero, which shows with HKD's two decimals.
        await(() -> text(details, R.id.tvBalanceValue).equals("HK$0.00"));
        details.findViewById(R.id.btnTopUp).performClick();
        FragmentActivity topUp = Robolectric.buildActivity(EPurseTopUpActivity.class, started(EPurseTopUpActivity.class)).setup().get();
        TextInputLayout amount = await(() -> topUp.findViewById(R.id.tilCustomAmount));
        // The field shows from the start; the order's answer brings the steps, and with them the OK button's checks.
        RecyclerView steps = topUp.findViewById(R.id.stepsRv);
        await(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() > 0);
        // 10 is under the allowed range, so OK sets an error on the field. The error ends with the
        // quoted range, from HK$50.00 to HK$500.00.
        amount.getEditText().setText("10");
        topUp.findViewById(R.id.okButton).performClick();
        assertTrue(String.valueOf(amount.getError()), String.valueOf(amount.getError()).endsWith("\"HK$50.00 - HK$500.00\""));

        // 75 lies inside the range, so OK opens the confirmation dialog, found by its class name
        // as tag.
        amount.getEditText().setText("75");
        topUp.findViewById(R.id.okButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment confirm = (androidx.fragment.app.DialogFragment) topUp.getSupportFragmentManager()
                .findFragmentByTag(group.flowbird.mpp.epurse.topUp.TopUpConfirmationDialog.class.getName());
        // The amount line starts with the chosen HK$75.00, followed by a bracket that begins with
        // HK$0.00.
        assertTrue(((TextView) confirm.requireView().findViewById(R.id.amount_value)).getText().toString().startsWith("HK$75.00 (HK$0.00 "));
        assertEquals(details.getString(R.string.epurse_topup_form_confirmation_popup_message),
                ((TextView) confirm.requireView().findViewById(R.id.dialog_message)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) confirm.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The balance is stored in minor units: HK$75 is 7500.
        await(() -> ePurseMethod().getAsJsonObject().get("balance").getAsDouble() == 7500.0);
        await(() -> text(details, R.id.tvBalanceValue).equals("HK$75.00"));
        // Closing the top-up screen leaves the details screen, whose operation list is checked
        // next.
        topUp.finish();

        RecyclerView operations = details.findViewById(R.id.rvOperations);
        await(() -> operations.getAdapter().getItemCount() == 1);
        // The list is laid out so that its first row exists. Its flattened texts must contain the
        // credited +HK$75.00.
        assertTrue(dump(laidOut(operations).getChildAt(0)).contains("+HK$75.00"));
        // The sheet's rows read the categories' names, not the toggle's ON and OFF.
        assertEquals(details.getString(group.flowbird.mpp.R.string.epurse_dashboard_filter_category_parkings_label), filter(details, 1));
        // With filter row 1 applied, the top-up is hidden. Applying row 2 shows it again.
        assertEquals(0, operations.getAdapter().getItemCount());
        filter(details, 2);
        assertEquals(1, operations.getAdapter().getItemCount());
    }

    /** Opens the top-up screen from the e-purse and asks to top up HK$75: the confirmation shows. */
    private static ActivityController<EPurseTopUpActivity> confirmTopUp() throws Exception {
        DetailsActivity details = openEPurse();
        details.findViewById(R.id.btnTopUp).performClick();
        // The controller is returned rather than the activity so callers can recreate the screen.
        ActivityController<EPurseTopUpActivity> topUp = Robolectric.buildActivity(EPurseTopUpActivity.class, started(EPurseTopUpActivity.class)).setup();
        TextInputLayout amount = await(() -> topUp.get().findViewById(R.id.tilCustomAmount));
        RecyclerView steps = topUp.get().findViewById(R.id.stepsRv);
        await(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() > 0);
        amount.getEditText().setText("75");
        topUp.get().findViewById(R.id.okButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return topUp;
    }

    /** A top-up confirmation open when the screen turns closes; the top-up screen stays to confirm again. */
    @Test
    public void topUpConfirmationClosesWhenTheScreenTurns() throws Exception {
        // recreate() goes through a configuration change, as turning the device does.
        FragmentActivity turned = confirmTopUp().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(turned.getSupportFragmentManager().findFragmentByTag(TopUpConfirmationDialog.class.getName()));
        assertNotNull(await(() -> turned.findViewById(R.id.okButton)));
    }

    /**
     * The top-up's success alert, open when the screen turns, is shown by the turned screen with
     * its button's action: OK still closes the screen.
     */
    @Test
    public void topUpSuccessAlertStillClosesTheScreenAfterItTurns() throws Exception {
        Billing.setPaid(true);
        ActivityController<EPurseTopUpActivity> topUp = confirmTopUp();
        androidx.fragment.app.DialogFragment confirm = (androidx.fragment.app.DialogFragment) topUp.get().getSupportFragmentManager()
                .findFragmentByTag(TopUpConfirmationDialog.class.getName());
        ((androidx.appcompat.app.AlertDialog) confirm.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen is only turned once the success alert is showing.
        await(() -> topUp.get().getSupportFragmentManager().findFragmentByTag(EPurseAlert.class.getName()) != null);
        FragmentActivity turned = topUp.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment success = (androidx.fragment.app.DialogFragment) turned.getSupportFragmentManager()
                .findFragmentByTag(EPurseAlert.class.getName());
        ((androidx.appcompat.app.AlertDialog) success.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The alert's OK on the recreated screen must still finish that screen.
        assertTrue(turned.isFinishing());
    }

    @Test
    public void settingsDeleteTheEPurseAccount() throws Exception {
        DetailsActivity details = openEPurse();
        details.findViewById(R.id.btnSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete row only exists once the settings view has been shown. Tapping it must remove
        // the available e-purse from the back end.
        await(() -> details.<android.view.View>findViewById(R.id.deleteEpurse)).performClick();
        await(() -> ePurseMethod() == null);
    }

    @Test
    public void automaticTopUpIsSetThenCleared() throws Exception {
        DetailsActivity details = openEPurse();
        details.findViewById(R.id.btnSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> details.<android.view.View>findViewById(R.id.epurseAutoRechargeSettings)).performClick();
        android.widget.CompoundButton active = await(() -> details.findViewById(R.id.autoRechargeIsActive));
        // The amount to top up comes from the steps of the order the screen asks for: act once that answer is in.
        TextView amount = details.findViewById(R.id.amountTopUpPicker).findViewById(R.id.amountEt);
        await(() -> amount.getText().length() > 0);
        // Switching on and then off checks both a save that sets the automatic top-up and one that
        // clears it.
        for (boolean wanted : new boolean[] {true, false}) {
            active.setChecked(wanted);
            android.view.View save = details.findViewById(R.id.btnSave);
            // Save is awaited as enabled because the screen only enables it once the state differs
            // from the saved one.
            await(save::isEnabled);
            save.performClick();
            // Comparing string forms covers both a JsonElement and null: a JSON true prints as
            // "true".
            await(() -> String.valueOf(wanted).equals(String.valueOf(autoRecharge("active"))));
            // The saved account comes back to the screen, which then holds it as its unchanged state.
            if (wanted) await(() -> !save.isEnabled());
        }
        // After clearing, the stored amount is still 5000 in minor units.
        assertEquals(5000.0, ((JsonElement) autoRecharge("amount")).getAsDouble(), 0.0);
    }

    @Test
    public void downloadMenuAsksForStorageThenSignsInToTheWebPortalAndSavesTheOperationsPdf() throws Exception {
        DetailsActivity details = openEPurse();
        // The download item is clicked through its id Menu.NONE, which is 0.
        shadowOf(details).clickMenuItem(android.view.Menu.NONE);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(details).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(details.getApplication()).grantPermissions(asked.requestedPermissions);
        // Result 0 is PERMISSION_GRANTED, and the activity's own callback is called so that the
        // download proceeds.
        details.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        String told = await(org.robolectric.shadows.ShadowToast::getTextOfLatestToast);
        // Exactly one file must land in the app's external Downloads folder, and the toast must
        // name its path.
        java.io.File[] saved = details.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertTrue(told, saved.length == 1 && told.contains(saved[0].getAbsolutePath()));
        // ISO-8859-1 maps each byte to one char, so the binary PDF reads as a string without
        // decoding errors.
        String pdf = new String(java.nio.file.Files.readAllBytes(saved[0].toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        // The greedy ".*_" keeps only the text after the last underscore: "ops_42.pdf" gives "42".
        String uid = saved[0].getName().replaceAll(".*_(.*)\\.pdf", "$1");
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("(E-purse " + uid + ", balance"));
    }

    /**
     * Returns the key's value from the first payment account whose data has an autoRecharge
     * object, or null when there is none.
     */
    private static Object autoRecharge(String key) {
        for (JsonElement account : Accounts.paymentAccounts(StartAppTest.EMAIL)) {
            JsonElement autoRecharge = account.getAsJsonObject().getAsJsonObject("data").get("autoRecharge");
            if (autoRecharge != null) return autoRecharge.getAsJsonObject().get(key);
        }
        return null;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Raw ints make UNSPECIFIED measure specs sized 1000 and 2000. Without a measure and
        // layout, the RecyclerView creates no view holders and findViewHolderForAdapterPosition
        // returns null.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** Filters the dashboard's operations by the filter sheet's row at this position; returns the row's words. */
    private static String filter(DetailsActivity details, int row) {
        details.findViewById(R.id.btnFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View item = laidOut(details.findViewById(R.id.rvFilterList)).findViewHolderForAdapterPosition(row).itemView;
        // The row's text is read before the tap, which may change how the row shows.
        String words = ((TextView) item.findViewById(R.id.btnType)).getText().toString();
        item.performClick();
        details.findViewById(R.id.btnApplyFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return words;
    }

    /**
     * Walks the view tree depth-first. Each TextView adds its text and a "|", and other leaves add
     * nothing.
     */
    private static String dump(android.view.View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.append(dump(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
