/*
 * Checks the date and phone utilities the app uses with the server: server date strings read into
 * Dates, Dates written in server format, and phone numbers parsed, normalized and validated. Date
 * results are fixed epoch milliseconds, with the device zone switched to Hong Kong where it
 * matters and restored after each test. Phone validation runs on a real PhoneTextInputLayout in a
 * Robolectric activity, built by phoneValidator, and errors are read back from the field. The
 * online check first registers a customer on the test back end with a phone number, so that the
 * validator finds it already taken.
 */
package group.flowbird.mpp.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.Phonenumber;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.TimeZone;

import group.flowbird.mpp.BackEndTest;
import group.flowbird.mpp.Constants;
import group.flowbird.mpp.R;
import group.flowbird.mpp.model.customer.CustomerModel;
import group.flowbird.mpp.rest.Rest;
import group.flowbird.mpp.utils.DateExtensionsKt;
import group.flowbird.mpp.utils.DateUtils;
import group.flowbird.mpp.utils.LocalizedDateFormatUtilsKt;
import group.flowbird.mpp.utils.PhoneUtilsKt;
import group.flowbird.mpp.validation.validator.PhoneValidator;
import group.flowbird.mpp.views.viewFields.PhoneTextInputLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Server dates read and written, phone numbers parsed, normalized and checked. */
@RunWith(RobolectricTestRunner.class)
public class DatesAndPhonesTest extends BackEndTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The device zone is saved before any test changes the JVM-wide default, so the one after can
     * restore it.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // TimeZone.setDefault is global, so without this Hong Kong would stay the zone for the
        // tests that follow.
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void serverDateWithOffsetIsAnInstantAndWithoutOneIsLocalToTheGivenZone() {
        // A string with Z is already an instant, so the given zone is ignored: 2024-03-07T10:00Z
        // is 1709805600000 ms.
        assertEquals(1709805600000L, DateUtils.getDateFromString("2024-03-07T10:00:00Z", "Europe/Paris").getTime());
        // Without an offset the time is local to the zone given: 10:00 in Hong Kong (UTC+8) is
        // 02:00Z, 8 hours before.
        assertEquals(1709805600000L - 8 * 3600_000L, DateUtils.getDateFromString("2024-03-07T10:00:00", "Asia/Hong_Kong").getTime());
        long deviceLocal = LocalDateTime.of(2024, 3, 7, 10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // An unknown zone id falls back to the device's zone rather than failing.
        assertEquals(deviceLocal, DateUtils.getDateFromString("2024-03-07T10:00:00", "Not/AZone").getTime());
        // Unparseable text and null both give null, not an exception.
        assertNull(DateUtils.getDateFromString("soon", null));
        assertNull(DateUtils.getDateFromString(null, null));
    }

    @Test
    public void dateGoesToTheServerAsUtcSecondsAndToUtcShiftsByTheDeviceOffset() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Hong_Kong"));
        Date date = new Date(1709805600123L);
        // Written in UTC to the second; the 123 ms are dropped from the string.
        assertEquals("2024-03-07T10:00:00Z", DateExtensionsKt.formatToServerPattern(date));
        // toUTC shifts the moment by the device's offset: in Hong Kong 8 hours back, with the
        // milliseconds kept.
        assertEquals(1709805600123L - 8 * 3600_000L, DateExtensionsKt.toUTC(date).getTime());
    }

    @Test
    public void serverFormatCheckAcceptsServerDates() {
        assertTrue(LocalizedDateFormatUtilsKt.isStringInServerDateFormat("2024-03-07T10:00:00Z", "2024-03-07T12:00:00Z"));
    }

    @Test
    public void pickedUtcTimeIsShownAtTheSameInstantInTheStartZone() {
        // The picked 10:00 is read as UTC, so the zoned result is the same instant, 1709805600000,
        // which is 18:00 in Hong Kong.
        assertEquals(1709805600000L, LocalizedDateFormatUtilsKt.utcToZoned(LocalDateTime.of(2024, 3, 7, 10, 0),
                ZoneId.of("Asia/Hong_Kong")).toInstant().toEpochMilli());
    }

    @Test
    public void sessionEndShowsOnlyTheTimeWhenItIsToday() {
        Date today = new Date();
        Date nextWeek = new Date(today.getTime() + 7 * 24 * 3600_000L);
        // For a date today the end shows as the short time alone; a week ahead the text differs
        // from it.
        assertEquals(DateExtensionsKt.getShortTime(today, null, context), DateUtils.getUntilDateStr(context, today));
        assertNotEquals(DateExtensionsKt.getShortTime(nextWeek, null, context), DateUtils.getUntilDateStr(context, nextWeek));
    }

    @Test
    public void phoneDigitsStartWithTheCountryCodeAndUnparseableGivesNull() {
        // Digits with no plus sign are read as international: the leading 33 becomes the country
        // code.
        Phonenumber.PhoneNumber number = PhoneUtilsKt.parsePhoneNumber("33612345678");
        assertEquals(33, number.getCountryCode());
        assertEquals(612345678L, number.getNationalNumber());
        assertNull(PhoneUtilsKt.parsePhoneNumber("not a phone"));
    }

    @Test
    public void normalizeReadsLocalThenInternationalDigitsAndKeepsInvalidInput() {
        // A local French number loses its leading 0 and gets the country code in parentheses; the
        // true flag drops the parentheses.
        assertEquals("(33)612345678", PhoneUtilsKt.normalizePhoneNumber("0612345678", "FR", false));
        assertEquals("33612345678", PhoneUtilsKt.normalizePhoneNumber("0612345678", "FR", true));
        // 33612345678 does not read as a Hong Kong local number, so it falls back to international
        // digits with country code 33.
        assertEquals("(33)612345678", PhoneUtilsKt.normalizePhoneNumber("33612345678", "HK", false));
        // Too short to be any number, 12 comes back unchanged.
        assertEquals("12", PhoneUtilsKt.normalizePhoneNumber("12", "FR", false));
    }

    @Test
    public void normalizeWithoutACountryReadsInternationalDigits() {
        assertEquals("(33)612345678", PhoneUtilsKt.normalizePhoneNumber("33612345678", "", false));
    }

    @Test
    public void normalizeTakesTheStoredCountryElseTheBrandDefault() {
        // No country is stored yet, so the brand default applies: 51234567 becomes (852)51234567.
        assertEquals("(852)51234567", PhoneUtilsKt.normalizePhoneNumber(context, "51234567", false));
        // commit writes synchronously, so the next call already reads FR as the favourite country.
        context.getSharedPreferences(Constants.PreferencesKey.PARKEON_PREFS, Context.MODE_PRIVATE).edit()
                .putString(Constants.PreferencesKey.FAVOURITE_COUNTRY, "FR").commit();
        assertEquals("(33)612345678", PhoneUtilsKt.normalizePhoneNumber(context, "0612345678", false));
    }

    private PhoneValidator phoneValidator(String text) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, ahead of the activity's creation.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        PhoneTextInputLayout field = new PhoneTextInputLayout(activity);
        // The layout has no text field of its own, so one is added before the region and text are
        // set.
        field.addView(new TextInputEditText(field.getContext()));
        field.setRegionCode("HK");
        field.getEditText().setText(text);
        return new PhoneValidator(activity, field, LifecycleOwnerKt.getLifecycleScope(activity), false, null, true, false);
    }

    private static String error(PhoneValidator validator) {
        CharSequence error = validator.getTextInputLayout().getError();
        // Null when the field shows no error.
        return error == null ? null : error.toString();
    }

    @Test
    public void phoneFieldRefusesEmptyAndMalformedNumbersOnTheField() {
        PhoneValidator empty = phoneValidator("");
        assertFalse(empty.validate());
        // An empty field gets the missing-number error, not the format error.
        assertEquals(context.getString(R.string.error_missing_phone_number), error(empty));
        PhoneValidator malformed = phoneValidator("12");
        assertFalse(malformed.validate());
        assertEquals(context.getString(R.string.error_phone_format), error(malformed));
    }

    @Test
    public void hongKongPatternPassesWhereTheLibraryRefuses() {
        PhoneValidator validator = phoneValidator("55512345");
        // The library alone rejects 55512345 in Hong Kong.
        assertFalse(com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().isValidNumber(PhoneUtilsKt.parsePhoneNumber("85255512345")));
        // The validator still accepts it and reads it with country code 852.
        assertTrue(validator.validate());
        assertEquals(852, validator.getPhoneNumber().getCountryCode());
    }

    @Test
    public void onlineCheckRefusesANumberAnAccountAlreadyUses() throws Exception {
        CustomerModel customer = new Gson().fromJson(
                "{\"uuid\":\"\",\"login\":\"phone@example.com\",\"person\":{\"email\":\"phone@example.com\",\"telephone\":\"(852)51234567\"}}",
                CustomerModel.class);
        // Registers a customer whose phone is (852)51234567, so that number is already taken on
        // the back end.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> Rest.INSTANCE.createEmailCustomer(customer, "Parking2026!", continuation));

        // With its space removed and the HK region applied, this input is the same number as the
        // registered one.
        PhoneValidator used = phoneValidator("5123 4567");
        // The suspending validate asks the back end, so it runs through runBlocking; the taken
        // number fails.
        assertFalse(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> used.validate(null, c)));
        assertEquals(context.getString(R.string.error_invalid_patron), error(used));
        PhoneValidator free = phoneValidator("61234567");
        // 61234567 belongs to no account, so it passes and leaves no error on the field.
        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> free.validate(null, c)));
        assertNull(error(free));
    }
}
