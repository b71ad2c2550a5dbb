package group.flowbird.mpp.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.di.AccountRepository
import group.flowbird.mpp.fragments.payment.TextLink
import group.flowbird.mpp.views.Popup
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object ParkeonUtils {

    /**
     * The customer's favourite country, else the branding's default one. When the branding lets
     * the user pick the country, no choice yet gives "".
     */
    @JvmStatic
    fun getFavouriteCountryCode(accountRepository: AccountRepository, uiParams: UiParams): String =
        accountRepository.currentCustomer?.favouriteCountryCode?.takeIf { it.isNotEmpty() }
            ?: if (uiParams.isFavouriteCountrySelection) "" else uiParams.defaultFavouriteCountry

    /**
     * Places the currency symbol where the device locale puts it: "€2.50" in English, "2,50 €" in
     * French. An amount that is not a number is shown as it is, followed by the symbol.
     */
    @JvmStatic
    fun adaptCurrencyPositionToSymbol(amount: String?, currency: Currency?): String {
        val value = amount?.trim()?.toBigDecimalOrNull()
        if (value == null || currency == null) {
            return listOfNotNull(amount, currency?.symbol).joinToString(" ")
        }
        return NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
            this.currency = currency
            minimumFractionDigits = currency.defaultFractionDigits.coerceAtLeast(0)
            maximumFractionDigits = currency.defaultFractionDigits.coerceAtLeast(0)
        }.format(value)
    }

    /** The same with the currency given by its ISO 4217 code; an unknown code shows no symbol. */
    @JvmStatic
    fun adaptCurrencyPositionToSymbol(amount: String?, currencyCode: String?): String =
        adaptCurrencyPositionToSymbol(amount, currencyCode?.let { runCatching { Currency.getInstance(it) }.getOrNull() })

    /**
     * "Free" for a zero amount, else the amount with its currency symbol.
     */
    @JvmStatic
    fun getFormattedOrFreeAmount(context: Context, amount: Float, currency: Currency?): String =
        if (amount == 0f) context.getString(R.string.general_free)
        else adaptCurrencyPositionToSymbol(BigDecimal(amount.toString()).toPlainString(), currency)

    /**
     * Like [getFormattedOrFreeAmount] for an amount given as text. With alwaysAmount, zero is shown
     * as an amount too. A missing amount counts as zero.
     */
    @JvmStatic
    @JvmOverloads
    fun getFreeOrAmountLabel(context: Context?, amount: String?, currency: Currency?, alwaysAmount: Boolean = false): String {
        val value = amount?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        return if (!alwaysAmount && value.signum() == 0 && context != null) context.getString(R.string.general_free)
        else adaptCurrencyPositionToSymbol(value.toPlainString(), currency)
    }

    /**
     * Underlines the whole text so the view reads as a link.
     */
    @JvmStatic
    fun makeTextViewHyperlink(textView: TextView) {
        val text = SpannableString(textView.text)
        text.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
    }

    /**
     * Shows the text followed by linkTitle, drawn in linkColor (underlined or not), which runs the
     * link when tapped.
     */
    fun TextView.makeSpannableStringLink(text: String, linkTitle: String, @ColorInt linkColor: Int, isUnderlined: Boolean, link: TextLink) {
        val spannable = SpannableString(text + linkTitle)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = link.onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = linkColor
                ds.isUnderlineText = isUnderlined
            }
        }, text.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.text = spannable
        movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        if (drawable is BitmapDrawable && drawable.colorFilter == null && drawable.bitmap != null && drawable.bitmap.width == width && drawable.bitmap.height == height) {
            return drawable.bitmap
        }
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * True when the plate, without spaces and dashes and in upper case, fits one of the formats
     * (regular expressions).
     */
    @JvmStatic
    fun verifyPlate(plate: String, plateFormats: List<String>): Boolean {
        val normalized = plate.replace(" ", "").replace("-", "").uppercase(Locale.US)
        return plateFormats.any { format ->
            runCatching { Regex(format).matches(plate) || Regex(format).matches(normalized) }.getOrDefault(false)
        }
    }

    @JvmStatic
    fun setDrawableEnd(textView: TextView, drawable: Drawable) {
        val current = textView.compoundDrawablesRelative
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(current[0], current[1], drawable, current[3])
    }

    @JvmStatic
    fun clearDrawableEnd(textView: TextView) {
        val current = textView.compoundDrawablesRelative
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(current[0], current[1], null, current[3])
    }

    /**
     * The same colour with its alpha set to the given fraction (0 transparent, 1 opaque).
     */
    @JvmStatic
    @ColorInt
    fun setColorAlpha(@ColorInt color: Int, alpha: Float): Int =
        Color.argb((alpha.coerceIn(0f, 1f) * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))

    /**
     * Button of an activity's error dialog: OK closes the dialog, and the positive button also
     * closes the screen.
     */
    @JvmStatic
    fun onActivityDialogClick(activity: AbstractActivity, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (which == DialogInterface.BUTTON_POSITIVE) activity.finish()
    }

    /**
     * Button of a dialog that offers a link: the positive button opens the link.
     */
    @JvmStatic
    fun onActivityTextDialogClick(activity: AbstractActivity, link: String, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (which == DialogInterface.BUTTON_POSITIVE && link.isNotEmpty()) {
            runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
        }
    }

    @JvmStatic
    fun isCorrectEmail(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    @JvmStatic
    fun isAlphaNum(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it.isLetterOrDigit() }

    /** Prefix of the string arrays of plate formats, completed with the lower-case country code. */
    @JvmStatic
    fun getPlateUri(context: Context): String = "${context.packageName}:array/plate_formats_"

    /** Prefix of the flag drawables, completed with the lower-case country code. */
    @JvmStatic
    fun getFlagUri(context: Context): String = "${context.packageName}:drawable/flag_"

    @JvmStatic
    fun getFlagDrawable(context: Context?, countryCode: String): Drawable? {
        context ?: return null
        val id = context.resources.getIdentifier(getFlagUri(context) + countryCode.lowercase(Locale.US), null, null)
        return if (id != 0) AppCompatResources.getDrawable(context, id) else null
    }

    @JvmStatic
    fun getParkFacilityIdFromUrl(url: String?): String? = url?.let { ParkFacilityIdGrabber(it).grabParkFacilityIdNumber() }

    /**
     * The icon drawn in the mark colour, for the selected (default) item of a list.
     */
    @JvmStatic
    fun getCheckedDrawable(context: Context, @DrawableRes iconId: Int, @ColorInt markColor: Int): Drawable? =
        AppCompatResources.getDrawable(context, iconId)?.mutate()?.apply { setTint(markColor) }

    /**
     * An error popup in the branding colours (the title and button colours are those of the
     * activity's UiParams). Null when the activity is closing.
     */
    @JvmStatic
    fun createErrorDialog(context: AbstractActivity, @StringRes messageId: Int, @ColorInt titleColor: Int, @ColorInt buttonColor: Int): Popup? {
        if (context.isFinishing) return null
        return Popup(context, context.uiParams).apply {
            setMessage(messageId)
            setCancelable(true)
        }
    }
}
