package group.flowbird.mpp.listeners

import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import group.flowbird.mpp.R

/**
 * Navigation and dialog operations that a screen host exposes to listeners and helpers.
 */
interface ScreenManager {

    /** Check if the app is not installed and redirect to the store */
    fun openStoreIfAppNotInstalled(appPackage: String, notInstalledMessage: CharSequence? = null)

    fun checkThirdPartyAppInstalled(appPackage: String?): Boolean

    fun goToPlayMarket(appPackage: String)

    fun goToLogin()

    /**
     * Both goToFragment overloads with arguments have empty default bodies, so an implementer that
     * doesn't override them ignores the call.
     */
    fun goToFragment(canonicalName: String?, args: Bundle? = null, replace: Boolean? = false) {}

    fun goToFragment(fragMan: FragmentManager, canonicalName: String?, args: Bundle? = null, replace: Boolean? = false) {}

    fun displayProgressDialog(isShadowed: Boolean = false, specificMessage: String? = null)

    /**
     * Display an alert dialog.
     * @param messageResId Message to display (mandatory)
     * @param titleResId Title to display (optional)
     * @param clickListener Callback for click (optional)
     * @param positiveBtnTitleId Text to display (optional)
     */
    fun displayAlertDialog(
            @StringRes messageResId: Int,
            @StringRes titleResId: Int? = null,
            @StringRes positiveBtnTitleId: Int? = R.string.dlg_ok_button,
            @StringRes negativeBtnTitleId: Int? = R.string.dlg_back_button,
            clickListener: DialogInterface.OnClickListener? = null)

    /**
     * Display an alert dialog.
     * @param message Message to display (mandatory)
     * @param title Title to display (optional)
     * @param clickListener Callback for click (optional)
     * @param positiveBtnTitleId Text to display (optional)
     */
    fun displayAlertDialog(
        message: CharSequence,
        title: CharSequence? = null,
        titleColor: Int?,
        @StringRes positiveBtnTitleId: Int? = R.string.dlg_ok_button,
        @StringRes negativeBtnTitleId: Int? = R.string.dlg_back_button,
        clickListener: DialogInterface.OnClickListener? = null)

    /**
     * Display an alert dialog.
     * @param message Message to display (mandatory)
     * @param titleResId Title to display (optional)
     * @param clickListener Callback for click (optional)
     * @param positiveBtnTitleId Text to display (optional)
     */
    fun displayAlertDialog(
        message: CharSequence,
        @StringRes titleResId: Int? = null,
        @StringRes positiveBtnTitleId: Int? = R.string.dlg_ok_button,
        @StringRes negativeBtnTitleId: Int? = R.string.dlg_back_button,
        clickListener: DialogInterface.OnClickListener? = null)

    /**
     * This should pair with displayProgressDialog so the dialog is not left showing.
     */
    fun hideProgressDialog()

    /**
     * Kotlin prefers the candidate that needs no default values, so goToFragment(name) resolves
     * here and not to the overload taking args.
     */
    fun goToFragment(canonicalName: String?) {}
    fun showCriticalErrorDialog()
    fun displayBackPressedMessage(msgResId: Int, beforeBack: Runnable? = null)
    fun displayBackPressedMessage(message: String, beforeBack: Runnable? = null)
    fun displayBackPressedMessageWithContactUs(@StringRes message: Int, beforeBack: Runnable? = null)

}
