/*
 * Formats monetary amounts and currency symbols with java.text NumberFormat.
 * adaptCurrencyPositionToSymbol is the core path: it picks a currency format, aligns the separator
 * in the amount with that format's own, parses the amount as minor units and formats the result.
 * getFreeOrAmountLabel sends non-zero amounts through it. Every builder uses the default-locale
 * currency instance, except for SEK, where findLocaleForCurrency looks for an available locale
 * whose own currency is SEK. No state is kept between calls.
 */
package group.flowbird.mpp.epurse

import android.text.TextUtils

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CurrencyUtils {

    companion object {
        /**
         * Returns the first available locale whose currency format defaults to this ISO 4217 code,
         * or null when no locale matches.
         */
        private fun findLocaleForCurrency(iso4217code: String?): Locale? {
            for (locale in NumberFormat.getAvailableLocales()) {
                val currency = NumberFormat.getCurrencyInstance(locale).currency
                if (iso4217code == currency.currencyCode) {
                    return locale
                }
            }
            return null
        }

        /**
         * A null amount, or any exception while parsing or formatting, gives "0".
         */
        fun adaptCurrencyPositionToSymbol(amount: String?, currency: Currency?, trimCurrencySymbols: Boolean? = false): CharSequence {
            var currencyFormat: NumberFormat? = null
            if (amount != null) {
                currencyFormat = NumberFormat.getCurrencyInstance()
                if (currency != null) {
                    currency.currencyCode?.let { currencyCode ->
                        currencyFormat = if (currencyCode.equals("SEK", true)) {
                            NumberFormat.getCurrencyInstance(findLocaleForCurrency(currencyCode))
                        } else {
                            NumberFormat.getCurrencyInstance()
                        }
                        if (currencyFormat == null) {
                            currencyFormat = NumberFormat.getCurrencyInstance()
                        }
                    }
                }
                // Setting the currency changes the symbol, but the pattern, and so where the
                // symbol sits, stays that of the chosen locale.
                if (currency != null) {
                    currencyFormat?.currency = currency
                }
                amount?.let {
                    val decimalFormat = currencyFormat as DecimalFormat
                    // check for decimal separator (. or , or none)
                    val monetaryDecimalSeparator = decimalFormat.decimalFormatSymbols.monetaryDecimalSeparator
                    // A '.' or ',' separator is kept as it is, and any other character becomes
                    // ','.
                    val amountFormatted = monetaryDecimalSeparator
                        .toString().replace("[^.,]".toRegex(), ",")
                        .toCharArray()[0]
                    // Every '.' or ',' in the amount becomes that separator, so "12,50" and
                    // "12.50" both read as "12.50" when the format uses '.'.
                    val fixedAmount = amount.replace("[.,]".toRegex(), amountFormatted.toString())

                    // currencyFormat and decimalFormat are the same object; the minimum becomes
                    // the currency's usual digits, for example 2 for EUR.
                    currencyFormat?.minimumFractionDigits = decimalFormat.currency.defaultFractionDigits
                    try {
                        // getDecimalFormatSymbols hands back a copy, so the edited symbols only
                        // take effect once they are set back on each format.
                        val decimalFormatSymbols = (currencyFormat as DecimalFormat)
                            .decimalFormatSymbols
                        decimalFormatSymbols.monetaryDecimalSeparator = amountFormatted
                        decimalFormatSymbols.decimalSeparator = amountFormatted
                        (currencyFormat as DecimalFormat).decimalFormatSymbols = decimalFormatSymbols
                        // A plain number format with the same separators, used for parsing and for
                        // output without a symbol.
                        val decimalFormat2 = NumberFormat.getInstance() as DecimalFormat
                        decimalFormat2.decimalFormatSymbols = decimalFormatSymbols
                        // the amount is given in minor units
                        val value = decimalFormat2.parse(fixedAmount).toFloat() / 100.0
                        return when {
                                "ISK".equals(currency?.currencyCode, true) -> {
                                    currencyFormat?.maximumFractionDigits = 0
                                    currencyFormat?.format(value).toString()
                                }
                            // With no currency the plain format applies, with at most three and at
                            // least zero fraction digits, so 1200 prints as "12".
                            currency == null -> {
                                decimalFormat2.format(value)
                            }
                            // No symbol, but the currency's minimum fraction digits are copied, so
                            // EUR 1200 prints as "12.00".
                            trimCurrencySymbols == true -> {
                                decimalFormat2.minimumFractionDigits = (currencyFormat as DecimalFormat).minimumFractionDigits
                                decimalFormat2.format(value)
                            }
                            else -> currencyFormat?.format(value).toString()
                        }

                    } catch (e: Exception) {

                    }
                }

            }
            return "0"
        }

        /**
         * A null code gives null; Currency.getInstance throws IllegalArgumentException for an
         * unknown code. The separator is left as the locale has it.
         */
        fun getCurrencyFormat(currencyCode: String?): DecimalFormat? {
            if (currencyCode == null) return null
            var currencyFormat: NumberFormat? = null
            currencyFormat = currencyCode?.run {
                if (this.equals("SEK", true)) {
                    NumberFormat.getCurrencyInstance(findLocaleForCurrency(this))
                } else {
                    NumberFormat.getCurrencyInstance()
                }
            }

            currencyFormat?.currency = java.util.Currency.getInstance(currencyCode)
            val decimalFormat = currencyFormat as DecimalFormat
            // check for decimal separator (. or , or none)
            val monetaryDecimalSeparator = decimalFormat.decimalFormatSymbols.monetaryDecimalSeparator
            val amountFormatted = monetaryDecimalSeparator
                .toString().replace("[^.,]".toRegex(), ",")
                .toCharArray()[0]

            currencyFormat?.minimumFractionDigits = decimalFormat.currency.defaultFractionDigits
            return decimalFormat
        }

        /**
         * The returned symbol is the currency's own symbol in the default locale; a null currency
         * gives an empty string.
         */
        fun getCurrencySymbol(currency: Currency?): CharSequence {
            currency?.let {
                var currencyFormat = currency.currencyCode?.let {
                    if (it.equals("SEK", true)) {
                        NumberFormat.getCurrencyInstance(findLocaleForCurrency(it))
                    } else {
                        NumberFormat.getCurrencyInstance()
                    }
                }?: NumberFormat.getCurrencyInstance()
                currencyFormat.currency = it
                return currencyFormat.currency.symbol
            }
            return ""
        }

        /**
         * An empty amount, or one of digits only that parses to zero such as "000", shows
         * freeText, or "0" when freeText is null; "0.00" has a separator, so it goes to the
         * formatter and prints as a zero amount.
         */
        fun getFreeOrAmountLabel(freeText: CharSequence? = null, amount: String, currency: Currency?): CharSequence {
            val errorText: CharSequence = freeText?:"0"
            return if (TextUtils.isEmpty(amount)||
                (TextUtils.isDigitsOnly(amount) && amount.toFloatOrNull() == 0f)) {
                errorText
            } else {
                CurrencyUtils.adaptCurrencyPositionToSymbol(amount, currency)
            }
        }
    }

}
