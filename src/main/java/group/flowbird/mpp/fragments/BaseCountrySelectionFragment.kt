package group.flowbird.mpp.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.i18n.phonenumbers.PhoneNumberUtil
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.adapters.AbstractRecyclerViewAdapter
import group.flowbird.mpp.databinding.CountryPickerBinding
import group.flowbird.mpp.holders.CountryHolder
import group.flowbird.mpp.interfaces.RecyclerViewAdapterInterface
import group.flowbird.mpp.utils.getParkeonSharedPreference
import group.flowbird.mpp.views.AbstractViewHolder
import java.util.Locale

/**
 * A list of countries (or languages) of the country selection screen; the one touched goes back
 * to the caller under [resultKey]. The arguments are made by [FullCountrySelectionFragment.getArguments].
 */
abstract class BaseCountrySelectionFragment : ScreenTrackAbstractFragment(), RecyclerViewAdapterInterface<CountryHolder> {

    protected val pickerBinding: CountryPickerBinding
        get() = binding as CountryPickerBinding

    protected val withPhonePrefixes: Boolean
        get() = arguments?.getBoolean(WITH_PHONE_PREFIXES) == true

    /** The ISO codes the caller allows, null for every country. */
    protected val countryCodes: List<String>?
        get() = arguments?.getStringArrayList(COUNTRY_LIST)

    /** The extra of the result that holds the chosen item. */
    protected open val resultKey = "com.parkeon-mpp.androidapp.country_label_bundle_key"

    protected lateinit var adapter: CountryAdapter

    /** The items to list, in order. */
    abstract fun initList(): List<CountryHolder>

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): CountryPickerBinding =
        CountryPickerBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AbstractActivity)?.setDefaultToolbar(
            pickerBinding.toolbar.root, arguments?.getBoolean(SHOW_BACK_BUTTON, true) != false
        )
        adapter = createAdapter()
        adapter.setData(initList())
        pickerBinding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        pickerBinding.recyclerView.adapter = adapter
    }

    protected open fun createAdapter() = CountryAdapter()

    /** A favourite country chosen at first start is kept as such; the item goes back to the caller. */
    override fun onItemClick(item: CountryHolder) {
        val activity = activity ?: return
        if (arguments?.getBoolean(SHOW_FAVORITE_POPUP) == true && !item.isLanguage) {
            activity.getParkeonSharedPreference().edit { putString(Constants.PreferencesKey.FAVOURITE_COUNTRY, item.isoLocale) }
        }
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(resultKey, item))
        activity.finish()
    }

    /** The countries of the codes, those without a mobile number plan left out, by name. */
    protected fun countriesOf(codes: Collection<String>): List<CountryHolder> =
        codes.distinct().map { CountryHolder().apply { locale = Locale("", it) } }
            .filter { it.name.isNotEmpty() && phoneCodeOf(it) != null }
            .sorted()

    private fun phoneCodeOf(country: CountryHolder): Int? =
        PhoneNumberUtil.getInstance().getExampleNumberForType(country.isoLocale, PhoneNumberUtil.PhoneNumberType.MOBILE)?.countryCode

    open inner class CountryAdapter :
        AbstractRecyclerViewAdapter<CountryHolder, RecyclerViewAdapterInterface<CountryHolder>, AbstractViewHolder<CountryHolder, RecyclerViewAdapterInterface<CountryHolder>>>(
            null, uiParams, this@BaseCountrySelectionFragment
        ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<CountryHolder, RecyclerViewAdapterInterface<CountryHolder>> =
            CellViewHolder(parent)
    }

    /** A country's name, with its calling code when the caller asked for phone prefixes. */
    private inner class CellViewHolder(parent: ViewGroup) :
        AbstractViewHolder<CountryHolder, RecyclerViewAdapterInterface<CountryHolder>>(parent, R.layout.country_cell, uiParams) {

        override fun bind(viewModel: CountryHolder, adapterInterface: RecyclerViewAdapterInterface<CountryHolder>?) {
            ViewCompat.requireViewById<TextView>(itemView, R.id.country_cell_firstText).text = viewModel.name
            val prefix = if (withPhonePrefixes && !viewModel.isLanguage) phoneCodeOf(viewModel) else null
            ViewCompat.requireViewById<TextView>(itemView, R.id.country_cell_secondText).apply {
                visibility = if (prefix != null) View.VISIBLE else View.GONE
                setText(prefix?.let { "+$it" })
            }
        }
    }

    companion object {
        const val COUNTRY_LIST = "group.flowbird.mpp.country_picker_key"
        const val WITH_PHONE_PREFIXES = "group.flowbird.mpp.country_picker_phone_prefixes_key"
        const val SHOW_FAVORITE_POPUP = "show_default_favorite_country_popup"
        const val SHOW_BACK_BUTTON = "show_back_button"
    }
}
