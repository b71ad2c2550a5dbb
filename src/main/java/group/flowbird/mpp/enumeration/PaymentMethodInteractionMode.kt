package group.flowbird.mpp.enumeration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the payment method list is opened for: the first method of a new account, editing the
 * account's methods, or picking one (for an order, or to top up an e-purse).
 */
@Parcelize
enum class PaymentMethodInteractionMode : Parcelable {
    ADD_INITIAL,
    ADD_N_EDIT,
    ADD_N_PICK,
    ADD_N_PICK_EPURSE
}
