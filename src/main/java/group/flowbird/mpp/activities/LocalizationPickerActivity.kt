/*
 * Presents a searchable list of countries or, in language mode, two fixed languages. The chosen
 * item is either returned to the caller or saved as the favourite country before restarting at
 * LoginActivity. Mode flags come from the starting intent and survive recreation through the saved
 * state. initList builds and sorts entries from the intent's ISO list or from all ISO countries,
 * keeping only those with an example mobile number. createListWithHeaders then inserts a
 * one-letter header before each group, and subclasses decide which calling codes get a custom name
 * and what that name is.
 */
package group.flowbird.mpp.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import com.google.i18n.phonenumbers.PhoneNumberUtil
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.R
import group.flowbird.mpp.holders.CountryHolder
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.views.Popup
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.activity.SelectionActivitySetter
import java.text.Normalizer
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class LocalizationPickerActivity : BaseSelectionActivity<CountryHolder>() {
	/**
	 * Intent extra keys for the ISO codes to offer, whether to show the phone prefix, and whether
	 * to pick a language instead of a country; the last two also serve as saved-state keys.
	 */
	companion object {
		const val COUNTRY_CODE_LIST_KEY = "group.flowbird.mpp.country_picker_key"
		const val COUNTRY_CODE_PHONE_PREFIXES = "group.flowbird.mpp.country_picker_phone_prefixes_key"
		const val LANGUAGE_SELECTION = "group.flowbird.mpp.language_selection"
	}

	/**
	 * Also read while the list is built, which starts before onCreate returns.
	 */
	private val phoneUtils: PhoneNumberUtil = PhoneNumberUtil.getInstance()

	protected var withPhonePrefix = false
	private var languageSelection = false

	/**
	 * Calling codes whose country name overrideCountryName may replace; it is empty here, so no
	 * name is replaced unless a subclass lists codes.
	 */
	protected open fun getListOverrideCountryCode(): List<Int> = emptyList()

	override fun onCreate(savedInstanceState: Bundle?) {
		// The flags are set before super.onCreate so they are ready for any list building the base
		// class starts from it; after recreation the saved values take precedence over the intent.
		if (savedInstanceState == null) {
			languageSelection = intent.getBooleanExtra(LANGUAGE_SELECTION, false)
			withPhonePrefix = intent.getBooleanExtra(COUNTRY_CODE_PHONE_PREFIXES, false)
		} else {
			languageSelection = savedInstanceState.getBoolean(LANGUAGE_SELECTION)
			withPhonePrefix = savedInstanceState.getBoolean(COUNTRY_CODE_PHONE_PREFIXES)
		}

		super.onCreate(savedInstanceState)

		if (languageSelection) {
			setTitleToActivity(getTranslatedString(R.string.cgu_label_select_lang))
		}
	}

	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)
		SelectionActivitySetter().setParams(this, uiParams)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putBoolean(LANGUAGE_SELECTION, languageSelection)
		outState.putBoolean(COUNTRY_CODE_PHONE_PREFIXES, withPhonePrefix)
	}

	internal fun saveFavoriteCountry(isoLocale: String) {
		val analyticsBundle = bundleOf(
			getString(R.string.firebase_analytics_param_category) to getString(R.string.firebase_analytics_categpry_user),
			getString(R.string.firebase_analytics_action_name_country_code) to isoLocale
		)
		trackEvent(getString(R.string.firebase_analytics_action_select_favorite_country), analyticsBundle)

		// apply writes to disk asynchronously, but the new value is already visible to later reads
		// of this preferences file.
		val favCountryPrefs = getSharedPreferences("com.parkeon-mpp.androidapp.preferences", Context.MODE_PRIVATE)
		val edit = favCountryPrefs.edit()
		edit.putString("com.parkeon-mpp.androidapp.favourite_country", isoLocale)
		edit.apply()
		setAnalyticsUserProperty(
			getString(R.string.firebase_analytics_user_property_language),
			isoLocale
		)
		val intent = Intent(this, LoginActivity::class.java)
		intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
		startActivity(intent)
		finish()
	}

	// Asks the user to confirm the country detected from the mobile network as favourite country
	private fun showCountryConfirmationDialog(countryHolder: CountryHolder) {
		val firstPart = getTranslatedString(R.string.country_confirmation_first_part_popup_body) + " "
		val message = SpannableString(
			firstPart + countryHolder.name + getTranslatedString(R.string.country_confirmation_second_part_popup_body)
		)
		// Colours only the country name: for example, a first part of 4 characters and a name of 6
		// give a span from 4 to 10, with the end exclusive.
		message.setSpan(
			ForegroundColorSpan(uiParams.secondaryThemeColor),
			firstPart.length,
			firstPart.length + countryHolder.name.length,
			Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		val popup = Popup(this, uiParams, R.string.country_confirmation_popup_title)
		popup.setMessage(message)
		popup.setNegativeButton(getTranslatedString(R.string.country_confirmation_popup_primary_button))
		// Only the positive button saves the favourite; the negative button is given no action
		// here.
		popup.setPositiveButton(getTranslatedString(R.string.epurse_topup_form_success_popup_button_label)) { _, _ ->
			saveFavoriteCountry(countryHolder.isoLocale)
		}
		popup.show()
	}

	// Groups the countries by first letter (without diacritics), each group preceded by a header item
	@SuppressLint("NewApi")
	override suspend fun createListWithHeaders(list: List<CountryHolder>?): List<CountryHolder>? {
		// Keys on the first character with diacritics stripped through NFD, so a name starting
		// with É lands under E. groupBy keeps first-appearance order, so sorted input yields
		// headers in that order. A null input returns an empty list, not null.
		val groupedList =
			list?.groupBy {
				Normalizer.normalize(
					it.name.substring(0, 1),
					Normalizer.Form.NFD
				).replace("\\p{InCOMBINING_DIACRITICAL_MARKS}+".toRegex(), "")
			}
		val countryList = ArrayList<CountryHolder>()
		groupedList?.forEach { countryList.add(CountryHolder().apply { customName = it.key }); countryList.addAll(it.value) }
		return countryList
	}

	protected override suspend fun initList(): MutableList<CountryHolder>? {
		val countryList = ArrayList<CountryHolder>()
		// Language mode offers only these two locales, each marked as a language.
		if (languageSelection) {
			Locale("en", "us").let {
				countryList.add(CountryHolder().apply {
					locale = it
					isLanguage = languageSelection
				})
			}
			Locale("zh", "hk").let {
				countryList.add(CountryHolder().apply {
					locale = it
					isLanguage = languageSelection
				})
			}
		} else {
			// A supplied ISO list restricts the choices; without this extra, every ISO country is
			// tried, and null entries are skipped.
			intent.getStringArrayListExtra(COUNTRY_CODE_LIST_KEY)?.let {
				it.forEach({ iso ->
					iso?.let {
						addCountryIfValid(it, countryList)
					}
				})
			} ?: run {
				Locale.getISOCountries().forEach {
					it?.let {
						addCountryIfValid(it, countryList)
					}
				}
			}
		}

		countryList.sort()

		// Compares the network country code with each ISO code in lower case; the dialog is
		// launched on the main dispatcher because it builds views.
		if (isShowDefaultFavoriteCountryPopup()) {
			val manager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
			val networkCountryIso = manager.networkCountryIso
			countryList.firstOrNull { country -> country.isoLocale.lowercase(Locale.getDefault()) == networkCountryIso }?.let { country ->
				CoroutineScope(Dispatchers.Main).launch {
					showCountryConfirmationDialog(country)
				}
			}
		}

		return countryList.toMutableList()
	}

	private fun addCountryIfValid(isoCountry: String, countries: MutableList<CountryHolder>) {
		// A country-only locale, so the holder's name and ISO code come from the country part
		// alone.
		val locale = Locale("", isoCountry)
		val countryHolder = CountryHolder()
		countryHolder.locale = locale
		// Rejects an empty name or ISO code, codes longer than two characters, and duplicates as
		// judged by CountryHolder equality.
		if ("" != countryHolder.name && "" != countryHolder.isoLocale && countryHolder.isoLocale.length <= 2 && !countries.contains(
				countryHolder
			)
		) {
			// The example mobile number supplies the calling code; regions with no mobile example
			// give null and are left out of the list.
			val phoneNumber = phoneUtils.getExampleNumberForType(
				countryHolder.isoLocale,
				PhoneNumberUtil.PhoneNumberType.MOBILE
			)
			var newCountryHolder = countryHolder
			// A name is replaced only when the branding flag is on and the calling code is in the
			// subclass list.
			if (uiParams.isOverrideCountriesNameFeature && getListOverrideCountryCode().contains(phoneNumber?.countryCode)) newCountryHolder =
				overrideCountryName(phoneNumber?.countryCode, countryHolder)
			if (phoneNumber?.countryCode != null) countries.add(newCountryHolder)
		}
	}

	protected abstract fun overrideCountryName(countryCode: Int?, countryHolder: CountryHolder): CountryHolder

	/**
	 * Case-insensitive substring match on the displayed name; a null source gives null.
	 */
	protected override fun searchValue(sourceList: List<CountryHolder>?, query: String): List<CountryHolder>? {
		return sourceList?.filter {
			it.name.contains(query, true)
		}
	}

	protected override fun bindHeaderContent(viewModel: CountryHolder, textView: TextView) {
		textView.text = viewModel.name
	}

	@SuppressLint("SetTextI18n")
	protected override fun bindContent(
		viewModel: CountryHolder,
		mainTextView: TextView,
		secondTextView: TextView
	) {
		mainTextView.text = viewModel.name
		if (withPhonePrefix) {
			secondTextView.visibility = View.VISIBLE
			// Falls back to any example number when there is no mobile one, and hides the prefix
			// when neither exists; a calling code of 33 would show "+33".
			val phoneNumber = phoneUtils.getExampleNumberForType(
				viewModel.isoLocale,
				PhoneNumberUtil.PhoneNumberType.MOBILE
			) ?: phoneUtils.getExampleNumber(viewModel.isoLocale)
			if (phoneNumber != null) {
				secondTextView.text = "+${phoneNumber.countryCode}"
			} else {
				secondTextView.visibility = View.GONE
			}
		} else {
			secondTextView.visibility = View.GONE
		}
		if (uiParams.isFlagIconVisible) {
			// The flag resource is looked up by name and cached in flagId; getIdentifier returns 0
			// when nothing matches, so a missing flag is looked up again on every bind.
			if (viewModel.flagId == 0 && !viewModel.isoLocale.isBlank()) {
				viewModel.flagId =
					resources.getIdentifier(ParkeonUtils.getFlagUri(this) + viewModel.isoLocale.lowercase(Locale.getDefault()), null, null)
			}

			// Clears the drawable when there is no flag, since the TextView may still hold one
			// from an earlier bind.
			if (viewModel.flagId != 0) {
				mainTextView.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this, viewModel.flagId), null, null, null)
			} else {
				mainTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
			}
		}
	}

	protected override fun getItemType(viewModel: CountryHolder?): Int {
		// Items whose name is exactly one character, as header keys are, get type 1; every other
		// item, and null, gets 0.
		return viewModel?.name?.takeIf { it.length == 1 }?.let { 1 } ?: 0
	}

	override fun onItemClick(item: CountryHolder) {
		(applicationContext as ApplicationParkeon?)?.sendGAEvent(
			getString(R.string.stats_category_feature),
			getString(
				R.string.stats_action_select
			),
			"${getString(R.string.stats_label_favourite)} ${item.isoLocale}"
		)
		// In favourite-country mode the choice is saved and the app moves on to login; otherwise
		// the holder is returned to the caller under a key that depends on language mode.
		if (isShowDefaultFavoriteCountryPopup()) {
			saveFavoriteCountry(item.isoLocale)
		} else {
			val intent = Intent()
			if (languageSelection)
				intent.putExtra("com.parkeon-mpp.androidapp.language_label_bundle_key", item)
			else
				intent.putExtra("com.parkeon-mpp.androidapp.country_label_bundle_key", item)
			setResult(Activity.RESULT_OK, intent)
			finish()
		}
	}

}
