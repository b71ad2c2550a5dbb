/*
 * Turns one e-purse operation record into display values: date, signed amount, description,
 * currency and order reference. The secondary constructor fills each non-null field from
 * EPurseOperationModel with fallbacks, parsing the date through the shared UTC formatter.
 * displayAmount then builds the signed amount string with the currency placed, on first use.
 */
package group.flowbird.mpp.epurse.details.viewModels

import group.flowbird.mpp.R
import group.flowbird.mpp.epurse.CurrencyUtils
import group.flowbird.mpp.epurse.details.models.EPurseOperationModel
import group.flowbird.mpp.epurse.viewModels.AbstractViewModel
import group.flowbird.mpp.translation.model.DynamicViewUtils
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class EPurseOperation(
    val dateTitleText: CharSequence,
    val date: Date,
    val amountTitleText: CharSequence,
    val amount: Double,
    val descriptionTitleText: CharSequence,
    val description: CharSequence,
    val priceFreeLabel: CharSequence? = null,
    val currency: Currency? = null,
    val orderId: CharSequence? = null,
    val orderUri: CharSequence? = null
) : AbstractViewModel() {

    /**
     * A missing or unparsable amount becomes 0.0, and a missing date becomes now. A negative
     * amount is described by the credited-purpose label, any other by the masked card number.
     */
    constructor(dataModel: EPurseOperationModel) : this(
        dataModel.dateTitleText ?: "",
        dataModel.dateAdded?.let {
            // The trailing Z is matched literally, so the formatter's UTC zone supplies the
            // offset. Text that doesn't fit the pattern makes parse throw a ParseException instead
            // of falling back to now.
            respDateFormat.parse(it)
        } ?: Date(),
        dataModel.amountTitleText ?: "",
        dataModel.amount.toDoubleOrNull() ?: 0.0,
        dataModel.descriptionTitleText ?: "",
        if ((dataModel.amount.toDoubleOrNull() ?: 0.0) < 0.0) DynamicViewUtils.getTranslatedText(R.string.epurse_dashboard_amount_crebited_purpose_label, "")
            else DynamicViewUtils.getMaskedPan(dataModel.data?.maskedPANNumber) ?: "",
        dataModel.priceFreeLabel ?: "",
        dataModel.currency?.let { Currency.getInstance(it) },
        dataModel.data?.order?.id,
        dataModel.data?.order?.uri
    )

    val displayAmount: CharSequence by lazy {
        val sequence = CurrencyUtils.adaptCurrencyPositionToSymbol(amount.toString(), currency)
        // Only positive amounts get an explicit plus: 5.0 becomes "+" before the adapted "5.0",
        // while 0.0 stays unsigned.
        if (amount > 0) "+$sequence"
        else sequence
    }

    companion object {

        private val respDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    }

}
