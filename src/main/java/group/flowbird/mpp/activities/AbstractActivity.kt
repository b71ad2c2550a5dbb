/*
 * Gives every screen host its shared behaviour. onCreate injects the services from the
 * application's root component, then watches the background-job progress flow to show or hide the
 * single progress dialog this class owns. Fragment navigation funnels into two transaction
 * builders that tag each fragment in content_frame with its canonical name. The alert overloads
 * translate resource ids and end in one method that closes the progress dialog before building the
 * AlertDialog. Each show path skips its work once the activity is finishing.
 */
package group.flowbird.mpp.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.analytics.FATrackManager
import group.flowbird.mpp.analytics.GATrackManager
import group.flowbird.mpp.db.FlowbirdDBRepository
import group.flowbird.mpp.di.FlowbirdComponent
import group.flowbird.mpp.di.FlowbirdRepository
import group.flowbird.mpp.dialogs.DotProgressDialog
import group.flowbird.mpp.helpers.ResourceHelper
import group.flowbird.mpp.listeners.ScreenManager
import group.flowbird.mpp.psd2.models.SecureV2Params
import group.flowbird.mpp.utils.ParkFacilityProvider
import group.flowbird.mpp.utils.ProgressBarJobUtils
import group.flowbird.mpp.whitebranding.ui.common.activities.DynamicUIActivity
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import javax.inject.Inject

/**
 * Base of every screen host: injects the shared services, shows fragments in content_frame,
 * shows alert and progress dialogs, tracks analytics and looks up translated texts.
 */
abstract class AbstractActivity : DynamicUIActivity(), ScreenManager {

    /**
     * These fields are filled only by the inject call in onCreate. If the root component is null
     * they stay unset, and reading any of them throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var gaTrackManager: GATrackManager

    @Inject
    lateinit var faTrackManager: FATrackManager

    @Inject
    lateinit var parkFacilityProvider: ParkFacilityProvider

    @Inject
    lateinit var flowbirdDBRepository: FlowbirdDBRepository

    @Inject
    lateinit var secureV2Params: SecureV2Params

    @Inject
    lateinit var flowbirdComponent: FlowbirdComponent

    @Inject
    lateinit var flowbirdRepository: FlowbirdRepository

    val repository: FlowbirdRepository
        get() = flowbirdRepository

    /**
     * Holds at most one progress dialog. displayProgressDialog creates it when absent and reuses
     * it otherwise; hideProgressDialog dismisses it and drops the reference, so the next show
     * builds a new one.
     */
    private var progressDialog: DotProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that fragments restored during super.onCreate
        // already find the services set.
        ApplicationParkeon.rootComponent?.inject(this)
        super.onCreate(savedInstanceState)
        // The screen in front shows the progress of the background jobs that publish it, and
        // hides only the progress it showed for them.
        lifecycleScope.launchWhenStarted {
            // Example: a visible emission followed by a hidden one shows the dialog and then
            // dismisses it. A hidden emission that comes first, or a second hidden one in a row,
            // leaves alone a dialog that other code showed.
            var shownForJobs = false
            // Collection is suspended while the activity is below STARTED.
            ProgressBarJobUtils.progressBarProperties.collect {
                if (it.isVisible) displayProgressDialog(it.isShadowed, it.message)
                else if (shownForJobs) hideProgressDialog()
                shownForJobs = it.isVisible
            }
        }
    }

    override fun onDestroy() {
        hideProgressDialog()
        super.onDestroy()
    }

    /**
     * A text downloaded into the translations preferences under the resource's entry name wins
     * over the bundled resource.
     */
    fun getTranslatedString(@StringRes stringId: Int): String =
        getTranslatedString(resources.getResourceEntryName(stringId), null) ?: getString(stringId)

    /**
     * Returns defaultValue when nothing was stored under key.
     */
    fun getTranslatedString(key: String, defaultValue: String?): String? =
        getSharedPreferences(Constants.PreferencesKey.PARKEON_TRANSLATIONS, Context.MODE_PRIVATE)
            .getString(key, null) ?: defaultValue

    fun getTranslatedText(@StringRes stringId: Int): CharSequence? = getTranslatedString(stringId)

    /**
     * Shows the toolbar as the action bar; showBackButton adds the up arrow, which goes back.
     */
    fun setDefaultToolbar(toolbar: Toolbar, showBackButton: Boolean = false) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton)
        // The navigation click is set even when showBackButton is false, so any navigation icon
        // the toolbar shows still goes back.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    fun setupSearchView(uiParams: UiParams, menu: Menu?, listener: SearchView.OnQueryTextListener) {
        // Returns without change when the menu is null, has no action_search item, or that item's
        // action view is not a SearchView.
        val searchView = menu?.findItem(R.id.action_search)?.actionView as? SearchView ?: return
        searchView.setOnQueryTextListener(listener)
        searchView.setBackgroundColor(uiParams.subViewBGColor)
    }

    /**
     * With no arguments the fragment is added above the current one, because replace is false.
     */
    override fun goToFragment(canonicalName: String?) = goToFragment(canonicalName, null, false)

    /**
     * replace puts the fragment in place of the current one; otherwise it is added above it.
     * Either way it goes on the back stack.
     */
    override fun goToFragment(canonicalName: String?, args: Bundle?, replace: Boolean?) =
        goToFragment(supportFragmentManager, canonicalName, args, replace)

    override fun goToFragment(fragMan: FragmentManager, canonicalName: String?, args: Bundle?, replace: Boolean?) {
        // A null name does nothing. The canonical name serves as the fragment's tag and as its
        // back-stack entry name; the four-argument goToFragment looks fragments up by that tag.
        canonicalName ?: return
        val fragment = fragMan.fragmentFactory.instantiate(classLoader, canonicalName)
        fragment.arguments = args
        fragMan.beginTransaction().apply {
            // Only true replaces; null and false both add.
            if (replace == true) replace(R.id.content_frame, fragment, canonicalName)
            else add(R.id.content_frame, fragment, canonicalName)
            addToBackStack(canonicalName)
        }.commit()
    }

    /**
     * mustReuse keeps the fragment of that name when it is already on screen.
     */
    fun goToFragment(canonicalName: String?, bundle: Bundle?, mustReuse: Boolean, addToBackStack: Boolean) {
        canonicalName ?: return
        val shown = supportFragmentManager.findFragmentByTag(canonicalName)
        // Reuse skips the transaction only when a fragment with that tag exists and is added.
        // Otherwise a new fragment is created and replaces whatever content_frame shows.
        if (mustReuse && shown != null && shown.isAdded) return
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, canonicalName)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.content_frame, fragment, canonicalName)
            if (addToBackStack) addToBackStack(canonicalName)
        }.commit()
    }

    override fun goToLogin() {
        // CLEAR_TASK with NEW_TASK removes every activity of the task, so login is left alone and
        // back cannot return to a signed-in screen.
        startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }

    /**
     * False for a null package, and false whenever the package manager gives no launch intent for
     * the package.
     */
    override fun checkThirdPartyAppInstalled(appPackage: String?): Boolean =
        appPackage != null && packageManager.getLaunchIntentForPackage(appPackage) != null

    override fun goToPlayMarket(appPackage: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackage")))
        } catch (e: ActivityNotFoundException) {
            // The https page is the fallback when no installed app handles market: links.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackage")))
        }
    }

    override fun openStoreIfAppNotInstalled(appPackage: String, notInstalledMessage: CharSequence?) {
        if (checkThirdPartyAppInstalled(appPackage)) return
        // With a message, the alert gets OK and back buttons; the back button appears because a
        // listener is passed. Only OK opens the store.
        if (notInstalledMessage == null) goToPlayMarket(appPackage)
        else displayAlertDialog(notInstalledMessage, null as Int?, R.string.dlg_ok_button, R.string.dlg_back_button) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) goToPlayMarket(appPackage)
        }
    }

    override fun displayProgressDialog(isShadowed: Boolean, specificMessage: String?) {
        if (isFinishing) return
        // Reuses the dialog still on screen, so repeated calls change its title instead of
        // stacking dialogs.
        val dialog = progressDialog ?: DotProgressDialog(this).also { progressDialog = it }
        dialog.setTitle(specificMessage)
        if (!isShadowed) dialog.window?.setDimAmount(0f)
        dialog.show()
    }

    override fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun displayAlertDialog(
        messageResId: Int,
        titleResId: Int?,
        positiveBtnTitleId: Int?,
        negativeBtnTitleId: Int?,
        clickListener: DialogInterface.OnClickListener?
    ) = displayAlertDialog(getTranslatedString(messageResId), titleResId, positiveBtnTitleId, negativeBtnTitleId, clickListener)

    override fun displayAlertDialog(
        message: CharSequence,
        titleResId: Int?,
        positiveBtnTitleId: Int?,
        negativeBtnTitleId: Int?,
        clickListener: DialogInterface.OnClickListener?
    ) = displayAlertDialog(message, titleResId?.let { getTranslatedString(it) }, null, positiveBtnTitleId, negativeBtnTitleId, clickListener)

    /**
     * The negative button is shown only when a click listener asks for a choice.
     */
    override fun displayAlertDialog(
        message: CharSequence,
        title: CharSequence?,
        titleColor: Int?,
        positiveBtnTitleId: Int?,
        negativeBtnTitleId: Int?,
        clickListener: DialogInterface.OnClickListener?
    ) {
        if (isFinishing) return
        // The progress dialog is closed first so it does not stay above the alert.
        hideProgressDialog()
        AlertDialog.Builder(this).apply {
            setMessage(message)
            title?.let { setTitle(it) }
            // A null button id leaves that button out. With no positive id and no listener, the
            // alert has no buttons and is closed only by back or an outside touch.
            positiveBtnTitleId?.let { setPositiveButton(getTranslatedString(it), clickListener) }
            if (clickListener != null) negativeBtnTitleId?.let { setNegativeButton(getTranslatedString(it), clickListener) }
        }.show()
    }

    /**
     * OK only, with no listener, so the button just closes the dialog.
     */
    override fun showCriticalErrorDialog() =
        displayAlertDialog(R.string.label_order_confirm_technical_error, null, R.string.dlg_ok_button, null, null)

    override fun displayBackPressedMessage(msgResId: Int, beforeBack: Runnable?) =
        displayBackPressedMessage(getTranslatedString(msgResId), beforeBack)

    override fun displayBackPressedMessage(message: String, beforeBack: Runnable?) {
        // The only button runs beforeBack and then onBackPressed. Closing the dialog any other way
        // skips both.
        displayAlertDialog(message, null as Int?, R.string.dlg_ok_button, null) { _, _ ->
            beforeBack?.run()
            onBackPressed()
        }
    }

    override fun displayBackPressedMessageWithContactUs(message: Int, beforeBack: Runnable?) =
        displayBackPressedMessage(message, beforeBack)

    /**
     * The overloads taking a name alone go to the GA tracker; those taking an activity or a Bundle
     * go to the FA tracker.
     */
    fun trackScreen(screenName: String?) = gaTrackManager.trackScreen(screenName)

    fun trackScreen(activity: Activity, screenName: String?) = faTrackManager.trackScreen(activity, screenName)

    fun trackUserTimings(screenName: String, timingIntervalMilliseconds: Long) =
        gaTrackManager.trackUserTimings(screenName, timingIntervalMilliseconds, null, null)

    fun trackEvent(eventName: String, params: Bundle?) = faTrackManager.trackEvent(eventName, params)

    fun trackEvent(category: String, action: String, label: String?, value: Long?) =
        gaTrackManager.trackEvent(category, action, label, value)

    fun setAnalyticsUserProperty(name: String, value: String) = faTrackManager.setUserProperty(name, value)

    /**
     * Shows a dialog built by a helper unless the screen is going away.
     */
    fun displayDialog(dialog: android.app.Dialog) {
        if (!isFinishing) dialog.show()
    }
}
