/*
 * Hosts the ePurse screens. After dependency injection it colours the status bar from the dynamic
 * UI params, inflates the layout the subclass names, and keeps a loader view that the progress
 * methods show and hide. Fragments go into R.id.content, tagged with their canonical class name
 * and pushed on the back stack. The toolbar Up button and the Back key both pop fragments while
 * more than one entry is stacked, and otherwise finish the activity. ScreenManager navigation
 * calls go to the injected EPurseFeature together with the account held by the shared view model.
 * The companion setToolbar styles a toolbar from the same UI params.
 */
package group.flowbird.mpp.epurse

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.provider.FontsContractCompat
import androidx.lifecycle.ViewModelProvider
import group.flowbird.mpp.epurse.details.DetailsActivity
import group.flowbird.mpp.epurse.details.interfaces.ToggleFilterAdapterInterface
import group.flowbird.mpp.epurse.details.viewModels.ToggleFilter
import group.flowbird.mpp.epurse.viewModels.BaseEpurseViewModel
import group.flowbird.mpp.features.ePurse.EPurseFeature
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.translation.SharedPreferencesManager
import group.flowbird.mpp.whitebranding.FontManager
import group.flowbird.mpp.whitebranding.WhitebrandingTypefaceSpan
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnDrawable
import javax.inject.Inject

abstract class BaseEPurseActivity : AppCompatActivity(), ScreenManager {

    /**
     * Both views are set only in onCreate, and only when the inflated root is a ViewGroup, so
     * reading them earlier throws.
     */
    protected lateinit var contentView: ViewGroup
    protected lateinit var progressView: View

    /**
     * The delegate builds the view model on first access, so viewModelFactory must already be
     * injected by then.
     */
    private val viewModel: BaseEpurseViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var ePurse: EPurseFeature

    @Inject
    lateinit var fontManager: FontManager

    @Inject
    lateinit var dynamicUiParamsManager: DynamicUiParamsManager

    /**
     * Layout resource inflated in onCreate; its root must be a ViewGroup or the rest of setup is
     * skipped.
     */
    abstract val contentViewId: Int

    abstract val titleId: Int

    /**
     * Read first for the status bar colour in onCreate, then cached for the life of the activity.
     */
    val uiParams: UiParams by lazy { dynamicUiParamsManager.retrieveUiParams() }

    /**
     * Reads the view model on every access rather than keeping its own copy.
     */
    val account: PaymentMethodModel
        get() = viewModel.account

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before anything else here, because uiParams is read lazily through
        // dynamicUiParamsManager and viewModel is built with viewModelFactory, and the fragments
        // that super.onCreate restores read ePurse when they attach.
        EPurse.Provider.diComponent.inject(this)
        super.onCreate(savedInstanceState)
        // The status bar colour only shows once the translucent flag is cleared and the window
        // draws its own system bar backgrounds.
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = uiParams.statusBarColor
        }
        // Inflated without a parent, so root layout params are not resolved against any container.
        contentView = LayoutInflater.from(this).inflate(contentViewId, null, false) as? ViewGroup ?: return
        setContentView(contentView)
        // Reuses a progressRoot already present in the layout, or else inflates the shared loader
        // and appends it to contentView, so the progress methods always have a view to toggle.
        progressView = findViewById<View>(group.flowbird.mpp.R.id.progressRoot) ?: LayoutInflater.from(this).inflate(group.flowbird.mpp.R.layout.loader, contentView, false).also { contentView.addView(it) }
    }

    fun getTranslatedString(resId: Int): String {
        // Converting to a String drops any spans carried by the translated text.
        return getTranslatedText(resId).toString()
    }

    @Throws(Resources.NotFoundException::class)
    fun getTranslatedText(id: Int): CharSequence {
        // A missing translation yields an empty string, not null.
        return sharedPreferencesManager.getTranslateString(id) ?: ""
    }

    /**
     * Unlike the resource-id overloads, this passes through whatever the manager returns,
     * including null.
     */
    fun getTranslatedString(stringName: String, defVal: CharSequence): CharSequence? {
        return sharedPreferencesManager.getTranslateString(stringName, defVal)
    }

    /**
     * The activity is finished first, and the superclass result is then returned unchanged.
     */
    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                // The first fragment is the bottom back stack entry, so with one entry left the
                // activity closes instead of showing an empty container.
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    protected fun showFragment(cls: Class<out EPurseFragment?>, args: Bundle? = null, replace: Boolean? = false) {
        // A class with no canonical name, such as an anonymous or local class, is silently not
        // shown.
        val fragmentTypeName = cls.getCanonicalName() ?: return
        val fragment = supportFragmentManager.findFragmentByTag(fragmentTypeName)
        // A fragment already registered under this tag is left as it is and the new args are
        // ignored, so calling twice for one class adds it only once.
        if (fragment == null) {
            val fragmentFactory = supportFragmentManager.fragmentFactory
            val fragment = fragmentFactory.instantiate(this.classLoader, fragmentTypeName)

            fragment.arguments = args
            val transaction = supportFragmentManager.beginTransaction()
            // The flag is nullable, and only an explicit true replaces; false or null stacks the
            // fragment on top.
            if(replace == true) {
                transaction.replace(R.id.content, fragment, fragmentTypeName)
            } else {
                transaction.add(R.id.content, fragment, fragmentTypeName)
            }
            // The state-loss commit lets this run even after the activity state has been saved, at
            // the cost of the transaction possibly being lost on restore.
            transaction.addToBackStack(fragmentTypeName).commitAllowingStateLoss()
        }
    }

    // Screen manager
    override fun finishWithResult(result: Int?, data: Bundle?) {
        // Only records the result without finishing. Null data gives a null intent, and a null
        // result becomes RESULT_OK.
        val callIntent = data?.let { Intent().putExtras(it) }
        setResult(result ?: Activity.RESULT_OK, callIntent)
    }

    override fun goToAutoTopUp() {
        // Nothing happens when the feature has no topUpViewInterface. The same holds for the other
        // navigation methods below.
        ePurse.run {
            topUpViewInterface?.let { topUpInterface ->
                showDashboard(this@BaseEPurseActivity, viewModel.account, topUpInterface, topUpMethod, localizedApiUrl)
            }
        }
    }

    override fun goToAccountList() {
    }

    /**
     * Opens the same dashboard as goToAutoTopUp and goToSettings, with the view model's account.
     */
    override fun goToDashboard() {
        ePurse.run {
            topUpViewInterface?.let { topUpInterface ->
                showDashboard(this@BaseEPurseActivity, viewModel.account, topUpInterface, topUpMethod, localizedApiUrl)
            }
        }
    }

    override fun goToSettings(screenId: DetailsActivity.DetailsScreenId) {
        ePurse.run {
            topUpViewInterface?.let { topUpInterface ->
                showDashboard(this@BaseEPurseActivity, viewModel.account, topUpInterface, topUpMethod, localizedApiUrl)
            }
        }
    }

    override fun goToTopUp(args: Bundle?) {
        // Goes to the feature's top-up flow rather than the dashboard.
        ePurse.run {
            topUpViewInterface?.let { topUpInterface ->
                topUp(this@BaseEPurseActivity, topUpInterface, viewModel.account, topUpMethod, localizedApiUrl, true)
            }
        }
    }

    override fun showProgressDialog() {
        progressView.visibility = View.VISIBLE
    }

    override fun hideProgressDialog() {
        progressView.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Uses the same more-than-one rule as the toolbar home item.
        if(supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else{
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun setToolbar(activity: AppCompatActivity, tb: Toolbar, uiParams: UiParams, fontManager: FontManager, isBackButtonNeeded: Boolean) {
            activity.setSupportActionBar(tb)
            // The back arrow appears if any entry is stacked or the caller asks for it, and its
            // click routes through onBackPressed.
            if(activity.supportFragmentManager.backStackEntryCount > 0 || isBackButtonNeeded) {
                activity.supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                    tb.navigationIcon?.applyTintColorOnDrawable(uiParams.navigationBarTextColor)
                    tb.setNavigationOnClickListener {
                        activity.onBackPressed()
                    }
                }
            }
            tb.run {
                // A gradient is used only when the flag is explicitly true, and then both gradient
                // colours must be non-null. Otherwise the solid tint colour must be non-null.
                if(uiParams.navBarGradientEnabled == true){
                    val gd = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            uiParams.navBarGradientFirstColor!!,
                            uiParams.navBarGradientSecondColor!!
                        )
                    )
                    gd.cornerRadius = 0f
                    background = gd
                }else{
                    setBackgroundColor(uiParams.navigationBarTintColor!!)
                }
            }
            // Cleared first, so in logo mode the title stays empty and only the toolbar image
            // shows.
            activity.title = ""

            if (uiParams.isNavBarLogoEnabled != true) {
                activity.title = activity.getString(group.flowbird.mpp.R.string.general_app_name)
                tb.setTitleTextColor(uiParams.navigationBarTextColor!!)

                // With systemDefault the platform font is kept. Any other family is fetched
                // asynchronously, and the callback resets the title, spanning the whole text with
                // the typeface or leaving it plain if none was retrieved.
                if (uiParams.fontFamily != "systemDefault") {

                    fontManager.getFont(uiParams.fontFamily!!, null, callback = object : FontsContractCompat.FontRequestCallback() {
                        override fun onTypefaceRetrieved(typeface: Typeface?) {
                            var spannableString = SpannableString(activity.title)
                            if (typeface != null) {
                                spannableString.setSpan(WhitebrandingTypefaceSpan(uiParams.fontFamily!!, typeface),
                                    0,
                                    spannableString.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            activity.title = spannableString
                        }
                    })
                }
            } else {
                tb.findViewById<ImageView>(group.flowbird.mpp.R.id.imageToolbar)?.visibility = View.VISIBLE
            }
            // Copies the title as it stands now; the font callback may arrive later and set
            // activity.title again.
            tb.title = activity.title
        }
    }

    /**
     * Adds nothing and forwards straight to the ScreenManager default implementation.
     */
    override fun <VMT : ToggleFilter> showChooseFilterTypeDialog(filterTitle: CharSequence, items: List<VMT>, filterInterface: ToggleFilterAdapterInterface) {
        super.showChooseFilterTypeDialog(filterTitle, items, filterInterface)
    }
}
