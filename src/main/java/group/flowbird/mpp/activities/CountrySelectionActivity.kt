/*
 * Hosts the country or language picker. It reads its options from the launch intent extras, which
 * the companion's getIntent builds, or partly from saved state after recreation. It then puts one
 * of three fragments into the container layout, and all three get the same argument bundle. The
 * language fragment is used when language selection is set; otherwise the full list is used when
 * the UI params' topCountriesSelectorList is empty, and the limited list when it is not. onResume
 * reports the screen each time, and once per instance it reports the time from onCreate to the
 * first resume.
 */
package group.flowbird.mpp.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import group.flowbird.mpp.R
import group.flowbird.mpp.fragments.FullCountrySelectionFragment
import group.flowbird.mpp.fragments.LanguageSelectionFragment
import group.flowbird.mpp.fragments.LimitedCountrySelectionFragment
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.activity.SelectionActivitySetter

/**
 * Activity for the country selection screen.
 *
 * @constructor
 *
 * @param trackScreenNameResId The screen name for this activity.
 */
class CountrySelectionActivity(private val trackScreenNameResId: Int? = R.string.stats_screen_country_selection) : ScreenTrackAbstractActivity() {

    /** Whether this activity should include information on country phone prefixes.*/
    private var withPhonePrefixes: Boolean = false

    /** Whether this activity is being used to pick a language. **/
    private var languageSelection: Boolean = false

    /** A filter to apply to the selectable countries.*/
    private var countryCodeFilter: String? = null

    /**
     * Country codes the caller passed under the picker key. It stays null when getIntent got no
     * list, and it is handed to the fragment arguments as is.
     */
    private var countryList: ArrayList<String>? = null

    /** The system time in milliseconds when this activity starts. */
    private var startTimeMillis : Long = -1L

    /**
     * Read lazily from the intent on first access. It defaults to false when the extra is absent.
     */
    private val favoritePopupFlag: Boolean by lazy {
        intent.getBooleanExtra(
            "show_default_favorite_country_popup",
            false
        )
    }

    /**
     * Same lazy intent lookup, but it defaults to true, so a caller that never sets the extra gets
     * a back button.
     */
    private val backButtonFlag: Boolean by lazy {
        intent.getBooleanExtra(
            "show_back_button",
            true
        )
    }
    private fun isShowBackButton() = backButtonFlag

    private fun isShowFavoritePopup(): Boolean {
        return favoritePopupFlag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applies the white-branding UI parameters to this activity before any content view is
        // set.
        SelectionActivitySetter().setParams(this, getUiParams())

        // A null bundle means a fresh start, so every option comes from the intent extras.
        if (savedInstanceState == null) {
            languageSelection = intent.getBooleanExtra("group.flowbird.mpp.language_selection", false)
            withPhonePrefixes = intent.getBooleanExtra("group.flowbird.mpp.country_picker_phone_prefixes_key", false)
            countryCodeFilter = intent.getStringExtra("com.parkeon-mpp.country_code_filter")
            countryList = intent.getStringArrayListExtra("group.flowbird.mpp.country_picker_key")
        } else {
            // On recreation the two flags come from the bundle written in onSaveInstanceState,
            // which copied them from the intent. getBoolean gives false for a missing key.
            languageSelection = savedInstanceState.getBoolean("group.flowbird.mpp.language_selection")
            withPhonePrefixes = savedInstanceState.getBoolean("group.flowbird.mpp.country_picker_phone_prefixes_key")

            // In both branches the filter and list are read from the intent, which the activity
            // keeps across recreation.
            countryCodeFilter = intent.getStringExtra("com.parkeon-mpp.country_code_filter")
            countryList = intent.getStringArrayListExtra("group.flowbird.mpp.country_picker_key")
        }

        // Keep current timestamp to calculate loading time
        startTimeMillis = System.currentTimeMillis()

        // The container layout must exist before goToFragment places a fragment in it.
        setContentView(R.layout.activity_container)
        if (languageSelection) {
            // All three branches build their arguments with
            // FullCountrySelectionFragment.getArguments from the same four values.
            goToFragment(
                LanguageSelectionFragment::class.java.canonicalName,
                FullCountrySelectionFragment.getArguments(
                    countryList,
                    withPhonePrefixes,
                    isShowFavoritePopup(),
                    isShowBackButton()
                ),
                true
            )
        } else {
            // A non-empty topCountriesSelectorList in the UI params selects the limited picker; an
            // empty list falls through to the full picker.
            if (uiParams.topCountriesSelectorList.isEmpty()) {
                goToFragment(
                    FullCountrySelectionFragment::class.java.canonicalName,
                    FullCountrySelectionFragment.getArguments(
                        countryList, withPhonePrefixes,
                        isShowFavoritePopup(), isShowBackButton()),
                    true
                )
            }else{
                goToFragment(
                    LimitedCountrySelectionFragment::class.java.canonicalName,
                    FullCountrySelectionFragment.getArguments(
                        countryList, withPhonePrefixes,
                        isShowFavoritePopup(), isShowBackButton()),
                    true
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen view is sent on every resume, not only the first.
        trackScreen(getString(R.string.tracking_screen_country_picker))

        // Send user timing only the first time
        if (!timingsTracked) {
            // The flag is set before tracking so later resumes skip this block. It starts false on
            // each new instance, so a recreated activity reports again, measured from its own
            // onCreate.
            timingsTracked = true
            // Elapsed time since onCreate. For example, a startTimeMillis of 1000 and a current
            // time of 1450 report 450 ms.
            trackUserTimings(getString(R.string.tracking_screen_country_picker), System.currentTimeMillis() - startTimeMillis)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The flags are copied from the intent rather than from the fields, so the values match
        // what onCreate first read.
        outState.putBoolean("group.flowbird.mpp.language_selection", intent.getBooleanExtra("group.flowbird.mpp.language_selection", false))
        outState.putBoolean(
            "group.flowbird.mpp.country_picker_phone_prefixes_key",
            intent.getBooleanExtra("group.flowbird.mpp.country_picker_phone_prefixes_key", false)
        )

        // The filter and list are stored too. A null list is stored as null.
        outState.putString("com.parkeon-mpp.country_code_filter", countryCodeFilter)
        outState.putStringArrayList(
            "group.flowbird.mpp.country_picker_key",
            countryList
        )
    }

    /**
     * Returns the constructor value, which is the country selection screen name by default.
     */
    override fun getTrackScreenNameResId(): Int? {
        return trackScreenNameResId
    }

    companion object {
        /**
         * To create an {@link Intent} for this activity.
         *
         * @param context Activity context to use to create the intent.
         * @param isLanguageSelection whether the user will select the application language.
         * When [isLanguageSelection] is false, the user will select a country.
         * Otherwise, the user will select application language.
         * @param isWithPhonePrefix whether the countries should show corresponding phone prefixes.
         */
        fun getIntent(
            context: Context,
            isLanguageSelection: Boolean = false,
            isWithPhonePrefix: Boolean = false,
            isShowDefaultFavoriteCountryPopup: Boolean = false,
            countriesCodesList: ArrayList<String>? = null,
            isShowBackButton: Boolean = true
        ): Intent {
            // The extra keys written here must match the ones read in onCreate and by the lazy
            // flags.
            val intent = Intent(context, CountrySelectionActivity::class.java)
            intent.putExtra("group.flowbird.mpp.language_selection", isLanguageSelection)
            intent.putExtra("group.flowbird.mpp.country_picker_phone_prefixes_key", isWithPhonePrefix)
            intent.putExtra(
                "show_default_favorite_country_popup",
                isShowDefaultFavoriteCountryPopup
            )
            // The list extra is put only when it is non-null, so onCreate then reads null.
            if (countriesCodesList != null) {
                intent.putExtra(
                    "group.flowbird.mpp.country_picker_key",
                    countriesCodesList
                )
            }
            // Always written, so backButtonFlag reflects the caller's argument, which defaults to
            // true.
            intent.putExtra(
                "show_back_button",
                isShowBackButton
            )
            return intent
        }
    }

    /**
     * Instance field that onSaveInstanceState does not save.
     */
    private var timingsTracked = false

}
