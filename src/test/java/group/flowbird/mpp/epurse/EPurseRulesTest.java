/*
 * Checks the rules the e-purse screens use to show money and filters, always under the US default
 * locale. Amounts arrive as strings in minor units and become currency labels. A zero amount may
 * read as a given free label, and operation types map to and from their wire strings.
 */
package group.flowbird.mpp.epurse;

import static org.junit.Assert.assertEquals;

import java.util.Currency;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import group.flowbird.mpp.epurse.ApiInterface.EPurseOperationType;

/** The currency and filter rules the e-purse screens show their amounts and operations with. */
@RunWith(RobolectricTestRunner.class)
public class EPurseRulesTest {

    /**
     * The default locale is set on every call because the separators, symbol and symbol position
     * in the result depend on it. A null currency code is passed on as a null Currency.
     */
    private static String format(String amount, String currency, boolean trim) {
        Locale.setDefault(Locale.US);
        return CurrencyUtils.Companion.adaptCurrencyPositionToSymbol(amount,
                currency == null ? null : Currency.getInstance(currency), trim).toString();
    }

    @Test
    public void amountsInMinorUnitsTakeTheCurrencysSymbolAndDecimals() {
        // With HKD's two decimals, "1250" is divided by 100 and reads HK$12.50. The comma-suffixed
        // form gives the same, trim drops the symbol, and no currency gives the bare 12.5.
        assertEquals("HK$12.50", format("1250", "HKD", false));
        assertEquals("HK$12.50", format("1250,0", "HKD", false));
        assertEquals("12.50", format("1250", "HKD", true));
        assertEquals("12.5", format("1250", null, false));
        // 1300 in ISK still divides by 100 but shows no decimals. SEK puts its symbol after a
        // no-break space and uses a decimal comma.
        assertEquals("ISK13", format("1300", "ISK", false));
        assertEquals("12,50\u00a0kr", format("1250", "SEK", false));
        // Missing or non-numeric amounts both fall back to a plain "0".
        assertEquals("0", format(null, "HKD", false));
        assertEquals("0", format("abc", "HKD", false));
    }

    @Test
    public void aZeroAmountReadsAsFree() {
        Locale.setDefault(Locale.US);
        Currency hkd = Currency.getInstance("HKD");
        // "000" counts as zero and takes the given label. With no label, an empty amount gives
        // "0". "0.00" is formatted as an amount instead of taking the label.
        assertEquals("Free", CurrencyUtils.Companion.getFreeOrAmountLabel("Free", "000", hkd).toString());
        assertEquals("0", CurrencyUtils.Companion.getFreeOrAmountLabel(null, "", hkd).toString());
        assertEquals("HK$0.00", CurrencyUtils.Companion.getFreeOrAmountLabel("Free", "0.00", hkd).toString());
    }

    @Test
    public void filterTypesMatchTheirWireValueInAnyCase() {
        // Lookup ignores case, and unknown ids give UNDEFINED. toString returns the camel-case
        // wire value.
        assertEquals(EPurseOperationType.TOP_UP, EPurseOperationType.Companion.getByTypeId("TOPUP"));
        assertEquals(EPurseOperationType.PARKING, EPurseOperationType.Companion.getByTypeId("parking"));
        assertEquals(EPurseOperationType.UNDEFINED, EPurseOperationType.Companion.getByTypeId("refund"));
        assertEquals("topUp", EPurseOperationType.TOP_UP.toString());
    }
}
