package group.flowbird.mpp.model.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R

/**
 * Kinds of payment method, each with the PSP or class name the back end gives it (type), its
 * name and its icons. isColorize tells whether the icon is tinted with the theme colour.
 */
enum class PaymentMethodType(
    val type: String,
    @StringRes val displayNameId: Int,
    @DrawableRes val iconResId: Int,
    @DrawableRes val smallIconResId: Int,
    val isColorize: Boolean
) {
    BANK_CARD(Constants.Payment.KEY_PAYMENT_BANK_CARD, R.string.payment_method_type_bank_card, R.drawable.idcard, R.drawable.idcard, true),
    EPURSE(Constants.Payment.KEY_PAYMENT_EPURSE, R.string.payment_method_type_epurse, R.drawable.ic_euro, R.drawable.ic_euro, true),
    PCARD(Constants.Payment.KEY_PAYMENT_PCARD, R.string.payment_method_type_pcard, R.drawable.image_pcard_icon, R.drawable.image_pcard_icon, false),
    DIRECT_DEBIT(Constants.Payment.KEY_PAYMENT_DIRECT_DEBIT, R.string.payment_method_type_direct_debit, R.drawable.ic_euro, R.drawable.ic_euro, true),
    PAYPAL(Constants.Payment.KEY_PAYMENT_PAYPAL, R.string.payment_method_type_paypal, R.drawable.ic_euro, R.drawable.ic_euro, false),
    GOOGLE_PAY(Constants.Payment.KEY_PAYMENT_GOOGLE_PAY, R.string.payment_method_type_google_pay, R.drawable.ic_euro, R.drawable.ic_euro, false),
    SAMSUNG_PAY(Constants.Payment.KEY_PAYMENT_SAMSUNG_PAY, R.string.payment_method_type_samsung_pay, R.drawable.ic_euro, R.drawable.ic_euro, false),
    SWISH(Constants.Payment.KEY_PAYMENT_SWISH, R.string.payment_method_type_swish, R.drawable.ic_euro, R.drawable.ic_euro, false),
    SMOOTH_PAYMENT("smoothPayment", R.string.payment_method_type_smooth_payment, R.drawable.ic_euro, R.drawable.ic_euro, true),
    OCTOPUS(Constants.Payment.KEY_PAYMENT_OCTOPUS, R.string.payment_method_type_octopus, R.drawable.ic_euro, R.drawable.ic_euro, false),
    UPOP(Constants.Payment.KEY_PAYMENT_UPOP, R.string.payment_method_type_upop, R.drawable.ic_euro, R.drawable.ic_euro, false),
    FPS(Constants.Payment.KEY_PAYMENT_FPS, R.string.payment_method_type_fps, R.drawable.ic_euro, R.drawable.ic_euro, false),
    WECHATPAY(Constants.Payment.KEY_PAYMENT_WECHAT, R.string.payment_method_type_wechatpay, R.drawable.ic_euro, R.drawable.ic_euro, false),
    ALIPAY(Constants.Payment.KEY_PAYMENT_ALIPAY, R.string.payment_method_type_alipay, R.drawable.ic_euro, R.drawable.ic_euro, false);

    /**
     * The wire name, as payment accounts and requests carry it.
     */
    override fun toString(): String = type

    companion object {
        /**
         * Matches the PSP or class name exactly; anything else, null included, is a bank card.
         */
        @JvmStatic
        fun findByPSP(psp: String?): PaymentMethodType = values().firstOrNull { it.type == psp } ?: BANK_CARD

        /**
         * The type of an account: its PSP when known, else its type.
         */
        @JvmStatic
        fun findForPaymentMethod(paymentMethod: PaymentMethodModel?): PaymentMethodType =
            values().firstOrNull { it.type == paymentMethod?.data?.psp } ?: findByPSP(paymentMethod?.type)
    }
}
