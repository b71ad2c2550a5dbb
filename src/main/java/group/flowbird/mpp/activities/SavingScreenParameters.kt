package group.flowbird.mpp.activities

import android.os.Parcelable
import androidx.annotation.DrawableRes
import group.flowbird.mpp.model.models.PaymentMethodModel
import kotlinx.parcelize.Parcelize

/**
 * What the save-payment-method screen shows and offers for a payment method just used: its texts,
 * icon and label, and which options (save, make default, business use, label) it offers.
 */
@Parcelize
data class SavingScreenParameters(
    val paymentMethodModel: PaymentMethodModel,
    val title: String?,
    val description: String?,
    val paymentMethodTitle: String?,
    @DrawableRes val paymentMethodIconResId: Int? = null,
    val buttonLabel: String? = null,
    val isSavingAvailable: Boolean = true,
    val isMakeDefaultAvailable: Boolean = true,
    val isUseForBusinessAvailable: Boolean = false,
    val isUseForBusinessIsChecked: Boolean? = null,
    val isLabelAvailable: Boolean = false
) : Parcelable
