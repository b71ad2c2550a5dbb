package group.flowbird.mpp.utils.amountFormat

import group.flowbird.mpp.utils.ParkeonUtils

import java.util.Currency

/**
 * Formats amounts in one currency (ISO 4217 code), the symbol placed as the device locale wants.
 * With showZeroAsEmpty, a zero amount gives "".
 */
class CurrencyAmountFormatter(currencyCode: String, private val showZeroAsEmpty: Boolean) {

    private val currency: Currency? = runCatching { Currency.getInstance(currencyCode) }.getOrNull()

    fun getFormattedAmount(amount: String): String {
        if (showZeroAsEmpty && amount.trim().toBigDecimalOrNull()?.signum() == 0) return ""
        return ParkeonUtils.adaptCurrencyPositionToSymbol(amount, currency)
    }
}
