/*
 * Checks the app's input validators against Material text fields created in a themed Robolectric
 * activity. Each test fills a TextInputLayout through its child edit text and runs a validator. It
 * then asserts both the boolean the validator returns and the error text left on the layout,
 * compared with the app's string resources. Validators that depend on brand settings get a
 * UiParams parsed by Gson from a small JSON object, and the payer check gets CustomerModel objects
 * parsed the same way. The card-label check reacts to typing, so its test drains the main looper
 * before reading the error.
 */
package group.flowbird.mpp.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import group.flowbird.mpp.R;
import group.flowbird.mpp.model.customer.CustomerModel;
import group.flowbird.mpp.validation.PlateFormatValidator;
import group.flowbird.mpp.validation.fieldsValidator.MyPersonalFieldValidator;
import group.flowbird.mpp.validation.form.AccountInformationValidator;
import group.flowbird.mpp.validation.inputLayout.ItalyCompanyIdentificationNumberValidator;
import group.flowbird.mpp.validation.inputLayout.PasswordConfirmationInputLayoutValidator;
import group.flowbird.mpp.validation.inputLayout.SSNValidator;
import group.flowbird.mpp.validation.validator.CardLabelValidator;
import group.flowbird.mpp.validation.validator.DefaultPayerValidator;
import group.flowbird.mpp.validation.validator.MailValidator;
import group.flowbird.mpp.views.viewFields.PhoneTextInputLayout;
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams;

/** The form checks of the account, sign-up, payment and company screens. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorsTest {

    /**
     * Rebuilt before every test by screen(), and used both as the context for every field and as
     * the source of expected strings.
     */
    private AppCompatActivity activity;

    @Before
    public void screen() {
        // The theme goes on the activity before setup() drives its creation, so the Material text
        // fields created from it later resolve the app's theme attributes.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
    }

    private TextInputLayout field(TextInputLayout layout, String text) {
        // A bare TextInputLayout has no edit text; adding one as a child makes getEditText()
        // return it, and without this the next line would fail on null.
        layout.addView(new TextInputEditText(layout.getContext()));
        layout.getEditText().setText(text);
        return layout;
    }

    private TextInputLayout field(String text) {
        // Shortcut for a fresh layout in the test activity holding the given text.
        return field(new TextInputLayout(activity), text);
    }

    private String text(int resId) {
        return activity.getString(resId);
    }

    /**
     * Gives null when no error is set, so assertNull can check a cleared field, and otherwise the
     * error as a String so assertEquals can compare it with a resource string rather than a
     * CharSequence.
     */
    private static String error(TextInputLayout layout) {
        return layout.getError() == null ? null : layout.getError().toString();
    }

    @Test
    public void mailMustBePresentAndWellFormedUnlessTheBrandHidesIt() {
        // An empty address and a malformed one fail with two different messages, so the test
        // checks which message each case gets.
        TextInputLayout empty = field("");
        assertFalse(new MailValidator(empty, new UiParams()).validate());
        assertEquals(text(R.string.my_account_informations_edit_empty_email_message_text), error(empty));

        TextInputLayout malformed = field("driver@");
        assertFalse(new MailValidator(malformed, new UiParams()).validate());
        assertEquals(text(R.string.authent_create_account_step_one_invalid_email_message_text), error(malformed));

        // Gson fills only the named flag, turning off the email field for this brand; with it off,
        // even an empty address passes.
        UiParams hidden = new Gson().fromJson("{\"isEmailVisibilityEnabled\":false}", UiParams.class);
        assertTrue(new MailValidator(field(""), hidden).validate());
        TextInputLayout good = field("driver@example.com");
        // A stale error is set first so the assertion below proves a passing check clears it.
        good.setError("old");
        assertTrue(new MailValidator(good, new UiParams()).validate());
        assertNull(good.getError());
    }

    @Test
    public void accountFormChecksEveryFieldAndFocusesTheFirstError() {
        // The phone field is the app's own layout type, given an edit text like the others but
        // left empty so it fails too.
        PhoneTextInputLayout phone = new PhoneTextInputLayout(activity);
        phone.addView(new TextInputEditText(activity));
        TextInputLayout mail = new TextInputLayout(activity);
        mail.addView(new TextInputEditText(activity));
        mail.getEditText().setText("driver@");
        android.widget.LinearLayout form = new android.widget.LinearLayout(activity);
        form.addView(phone);
        form.addView(mail);
        // The fields are attached to the activity's window so focus can move between them;
        // detached views cannot take focus.
        activity.setContentView(form);
        // Focus starts on the mail field, the second one, so finding it on the phone field
        // afterwards shows the validator moved focus to the first field in error.
        mail.getEditText().requestFocus();

        // Both fields carry errors after one call, so the form check does not stop at the first
        // failure.
        assertFalse(new AccountInformationValidator(activity, phone, mail, new UiParams()).validate());
        assertNotNull(phone.getError());
        assertNotNull(mail.getError());
        assertTrue(phone.getEditText().hasFocus());
    }

    @Test
    public void passwordConfirmationMustBeGivenAndMatch() {
        TextInputLayout password = field("Parking2026!");
        TextInputLayout confirmation = field("");
        // One validator instance is reused while the confirmation text changes, so each call reads
        // the fields' current text.
        PasswordConfirmationInputLayoutValidator validator = new PasswordConfirmationInputLayoutValidator(activity, password, confirmation, false);
        assertFalse(validator.validate());
        assertEquals(text(R.string.authent_create_account_step_one_empty_password_message_text), error(confirmation));
        // Differs from the password in one digit only, enough to get the mismatch message rather
        // than the empty one.
        confirmation.getEditText().setText("Parking2025!");
        assertFalse(validator.validate());
        assertEquals(text(R.string.authent_create_account_step_one_different_password_message_text), error(confirmation));
        confirmation.getEditText().setText("Parking2026!");
        assertTrue(validator.validate());
        assertNull(confirmation.getError());
    }

    @Test
    public void cardLabelThatLooksLikeACardNumberIsRefusedAsItIsTyped() {
        TextInputLayout label = field("");
        // The validator is not kept: it watches the label's text itself and reports through a
        // coroutine in the activity's lifecycle scope.
        new CardLabelValidator(label, LifecycleOwnerKt.getLifecycleScope(activity));
        label.getEditText().setText("4111 1111 1111 1111");
        // Idling the main looper lets that coroutine run before the error is read; without it the
        // error would still be unset.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text(R.string.webview_payment_card_label_invalid__mpp_card_label), error(label));
        // Ordinary text clears the error that the card-number-like text set.
        label.getEditText().setText("My card");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(label.getError());
    }

    @Test
    public void plateIsFreeWhereTheCountryHasNoPlateFormats() {
        // For the country code HK any text passes, here one with a space in it.
        assertTrue(new PlateFormatValidator(activity, "HK").valid("any plate"));
    }

    private static CustomerModel customer(String json) {
        // Gson builds the model straight from the JSON, so each case below sets only the fields
        // that matter to it.
        return new Gson().fromJson(json, CustomerModel.class);
    }

    @Test
    public void payerAddressDependsOnTheCustomerCategory() {
        DefaultPayerValidator validator = new DefaultPayerValidator();
        // A missing customer is never a valid payer.
        assertFalse(validator.isValid(null));
        // A personal customer is judged on the person's address: postcode 75001 passes, while the
        // same digits with a space, 750 01, fail.
        assertTrue(validator.isValid(customer("{\"uuid\":\"1\",\"login\":\"a\",\"customerCategory\":\"PERSONAL\","
                + "\"person\":{\"address\":{\"streetNumber\":\"1\",\"postCode\":\"75001\"}}}")));
        assertFalse(validator.isValid(customer("{\"uuid\":\"1\",\"login\":\"a\",\"customerCategory\":\"PERSONAL\","
                + "\"person\":{\"address\":{\"streetNumber\":\"1\",\"postCode\":\"750 01\"}}}")));
        // An employee passes with no address at all.
        assertTrue(validator.isValid(customer("{\"uuid\":\"1\",\"login\":\"a\",\"customerCategory\":\"EMPLOYEE\"}")));
        // A business pays with its organization's address, not the person's.
        assertFalse(validator.isValid(customer("{\"uuid\":\"1\",\"login\":\"a\",\"customerCategory\":\"BUSINESS\","
                + "\"company\":{\"address\":{\"streetNumber\":\"1\",\"postCode\":\"750 01\"}},"
                + "\"person\":{\"address\":{\"streetNumber\":\"1\",\"postCode\":\"75001\"}}}")));
    }

    @Test
    public void nameFormShowsBothErrorsWhenBothNamesAreWrong() {
        // R2D2 holds digits, so the first name fails on its characters while the empty last name
        // fails as missing; both errors are shown at once.
        TextInputLayout first = field("R2D2");
        TextInputLayout last = field("");
        assertFalse(new MyPersonalFieldValidator(activity, first, last).validate());
        assertEquals(text(R.string.error_invalid_characters), error(first));
        assertEquals(text(R.string.business_registration_responsible_last_name_missing_error_message), error(last));
    }

    @Test
    public void italianCompanyNumberIsElevenDigitsOrSixteenLettersAndDigits() {
        // Eleven digits pass, eleven characters ending in a letter fail, sixteen letters and
        // digits pass, and twelve digits, matching neither length, fail.
        TextInputLayout number = field("12345678901");
        ItalyCompanyIdentificationNumberValidator validator = new ItalyCompanyIdentificationNumberValidator(activity, number, false);
        assertTrue(validator.validate());
        number.getEditText().setText("1234567890A");
        assertFalse(validator.validate());
        assertEquals(text(R.string.registration_business_italy_fiscal_code_invalid_format_error_text), error(number));
        number.getEditText().setText("RSSMRA85T10A562S");
        assertTrue(validator.validate());
        number.getEditText().setText("123456789012");
        assertFalse(validator.validate());
    }

    @Test
    public void swedishPersonalNumberNeedsTheLuhnDigit() {
        // The twelve-digit form with a hyphen passes: in its last ten digits, 8112189876, doubling
        // every second digit of the first nine from the first one (summing digits over 9) gives
        // 7+1+2+2+2+8+9+8+5 = 44, and the final 6 brings it to 50.
        TextInputLayout ssn = field("19811218-9876");
        // The message resource passed here is the error the layout shows on failure, as the last
        // assertion checks; the test reuses the invalid-characters text.
        SSNValidator validator = new SSNValidator(activity, ssn, R.string.error_invalid_characters, null);
        assertTrue(validator.validate());
        // This one drops the century and ends in 5 instead of 6, and is refused.
        ssn.getEditText().setText("811218-9875");
        assertFalse(validator.validate());
        assertEquals(text(R.string.error_invalid_characters), error(ssn));
    }
}
