/*
 * Maps payment-method strings, vehicle categories, note categories, product types and direct-debit
 * validation methods to drawable resource ids or to drawables loaded through AppCompatResources
 * with the held application. Payment icons go through resolveIconInfo, which tries CardType first
 * and falls back to PaymentMethodType. The colorize flag it returns decides whether the loaded
 * drawable gets tinted, and the background variant wraps that icon in a LayerDrawable. Vehicle
 * lookups share VehicleCategory.getByIdentifier, and the product-type table overload defers to the
 * vehicle one for every type except START_STOP. No state is kept beyond the application.
 */
package group.flowbird.mpp.helpers

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources

import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.R
import group.flowbird.mpp.enumeration.ProductType
import group.flowbird.mpp.fragments.vehicles.VehicleCategory
import group.flowbird.mpp.model.CardType
import group.flowbird.mpp.model.NoteCategory
import group.flowbird.mpp.model.directDebit.DirectDebitValidationMethodType
import group.flowbird.mpp.model.models.PaymentMethodType
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnDrawable

class ResourceHelper(val application: ApplicationParkeon) {

    /**
     * Returns the icon id and whether it should be tinted. A matching CardType wins and is never
     * tinted. Otherwise the PSP lookup is used, falling back to BANK_CARD, so a result always
     * exists. For example, an unrecognised string yields BANK_CARD's icon and BANK_CARD's
     * isColorize flag.
     */
    private fun resolveIconInfo(cardType: String?, isSmallSize: Boolean): Pair<Int, Boolean> {
        CardType.findByCardType(cardType)?.let {
            val iconRes = if (isSmallSize) it.smallIconResId else it.iconResId
            return iconRes to false
        }

        val pspType = PaymentMethodType.findByPSP(cardType) ?: PaymentMethodType.BANK_CARD
        val iconRes = if (isSmallSize) pspType.smallIconResId else pspType.iconResId

        return iconRes to pspType.isColorize
    }

    fun getPspIcon(
        cardType: String?,
        isEnabled: Boolean = true,
        @ColorInt themeColor: Int,
        @ColorInt disabledColor: Int,
        isSmallSize: Boolean = false
    ): Drawable? {
        val (iconRes, isColorize) = resolveIconInfo(cardType, isSmallSize)

        // The disabled color replaces the theme color when isEnabled is false, and non-colorized
        // icons keep their own colors whatever the flags say.
        return AppCompatResources.getDrawable(application, iconRes)?.apply {
            if (isColorize) applyTintColorOnDrawable(if (isEnabled) themeColor else disabledColor)
        }
    }

    /**
     * Skips string resolution, so CardType icons are never considered and the enum's own
     * isColorize alone decides the tint.
     */
    fun getPspIcon(
        paymentMethodType: PaymentMethodType,
        isEnabled: Boolean = true,
        @ColorInt themeColor: Int,
        @ColorInt disabledColor: Int,
        isSmallSize: Boolean = false
    ): Drawable? {
        val iconRes = if (isSmallSize) paymentMethodType.smallIconResId else paymentMethodType.iconResId
        return AppCompatResources.getDrawable(application, iconRes)?.apply {
            if (paymentMethodType.isColorize) applyTintColorOnDrawable(if (isEnabled) themeColor else disabledColor)
        }
    }

    /**
     * The icon tinted with tintColor when its type is colorized, laid on a disc of secondaryColor
     * when withBackground is set.
     */
    fun getPspIcon(
        cardType: String?,
        @ColorInt tintColor: Int,
        @ColorInt secondaryColor: Int,
        withBackground: Boolean
    ): Drawable? {
        // Passing isEnabled as true with tintColor for both colors means the disabled color can
        // never apply. A missing drawable returns null before any background is built.
        val icon = getPspIcon(cardType, true, tintColor, tintColor) ?: return null
        if (!withBackground) return icon
        val background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(secondaryColor)
        }
        // Layers are drawn in array order, so the oval sits beneath the icon.
        return LayerDrawable(arrayOf(background, icon))
    }

    /**
     * Only the id is kept and the tint flag is dropped, so a caller loading this id gets no tint.
     */
    fun getPaymentIconId(cardType: String?, isSmallSize: Boolean = false): Int {
        return resolveIconInfo(cardType, isSmallSize).first
    }

    /**
     * Returns four drawable ids. TRUCK gets its own first two, while every other category,
     * including whatever getByIdentifier gives for unknown input, shares the default set. The last
     * two ids are the same in both branches.
     */
    fun getIconIdsForTable(vehicleCategory: String?): Array<Int> = when (VehicleCategory.getByIdentifier(vehicleCategory)) {
        VehicleCategory.TRUCK -> arrayOf(
            R.drawable.subject_ic_truck_first,
            R.drawable.subject_ic_truck_second,
            R.drawable.subject_ic_second_empty,
            R.drawable.subject_ic_second_first_wheel
        )

        else -> arrayOf(
            R.drawable.subject_ic_first_empty,
            R.drawable.subject_ic_first_first_empty,
            R.drawable.subject_ic_second_empty,
            R.drawable.subject_ic_second_first_wheel
        )
    }

    fun getVehicleIcon(vehicleCategory: String?): Drawable? {
        // getByIdentifier's result is dereferenced without a null check, so it returns a non-null
        // category for any input.
        val vehicleCategoryIconId = VehicleCategory.getByIdentifier(vehicleCategory).categoryIconId
        return AppCompatResources.getDrawable(application, vehicleCategoryIconId)
    }

    fun getVehicleIconId(vehicleCategory: String?): Int {
        return VehicleCategory.getByIdentifier(vehicleCategory).categoryIconId
    }

    /**
     * Tinting happens only when a color is given; with null the drawable keeps its own colors.
     */
    fun getNoteCategoryIcon(noteCategory: NoteCategory, @ColorInt color: Int? = null): Drawable? =
        AppCompatResources.getDrawable(application, noteCategory.iconId)?.apply {
            color?.let { applyTintColorOnDrawable(it) }
        }

    /**
     * START_STOP ignores the vehicle category and repeats two ids; other product types defer to
     * the category overload.
     */
    fun getIconIdsForTable(ticketType: ProductType, vehicleCategory: String?): Array<Int> = when (ticketType) {
        ProductType.START_STOP -> arrayOf(
            R.drawable.ic_stop_start,
            R.drawable.ic_stop_start,
            R.drawable.ic_stop_start_wheel,
            R.drawable.ic_stop_start_wheel
        )
        else -> getIconIdsForTable(vehicleCategory)
    }

    fun getDirectDebitIcon(validationMethod: String?): Drawable? {
        // Matches the string against each enum constant's method; no match gives a null type and
        // therefore no icon.
        val type = DirectDebitValidationMethodType.values().firstOrNull { it.method == validationMethod }
        return when (type) {
            DirectDebitValidationMethodType.IDEAL -> AppCompatResources.getDrawable(application, R.drawable.ic_ideal_logo)
            DirectDebitValidationMethodType.BANCONTACT -> AppCompatResources.getDrawable(application, R.drawable.ic_bancontact)
            DirectDebitValidationMethodType.SOFORT -> AppCompatResources.getDrawable(application, R.drawable.ic_sofort_logo)
            else -> null
        }
    }

    fun getDirectDebitButtonIcon(validationMethod: String?, favCountry: String?): Drawable? {
        val type = DirectDebitValidationMethodType.values().firstOrNull { it.method == validationMethod }
        // Branches are tested in order and each also accepts a country code, so an earlier country
        // match beats a later type. For example, type SOFORT with favCountry "BE" returns the
        // BANCONTACT icon. SOFORT here gets a button drawable rather than the logo used by
        // getDirectDebitIcon.
        return when {
            type == DirectDebitValidationMethodType.BANCONTACT || favCountry == "BE" -> {
                AppCompatResources.getDrawable(application, R.drawable.ic_bancontact)
            }
            type == DirectDebitValidationMethodType.SOFORT || favCountry == "DE" -> {
                AppCompatResources.getDrawable(application, R.drawable.ic_sofort_button)
            }
            type == DirectDebitValidationMethodType.IDEAL || favCountry == "NL" -> {
                AppCompatResources.getDrawable(application, R.drawable.ic_ideal_logo)
            }
            else -> null
        }
    }
}
