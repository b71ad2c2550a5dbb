/*
 * Lists the brand's top countries, kept only when the caller's allowed codes include them, then
 * one extra row whose button opens the full country list. The adapter finds that row by its
 * position, the last one, and the click handler skips it by identity, so tapping it never counts
 * as choosing a country.
 */
package group.flowbird.mpp.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.ViewCompat
import group.flowbird.mpp.R
import group.flowbird.mpp.holders.CountryHolder
import group.flowbird.mpp.interfaces.RecyclerViewAdapterInterface
import group.flowbird.mpp.views.AbstractViewHolder
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/**
 * The brand's top countries first, with a last row that opens the full list.
 */
class LimitedCountrySelectionFragment : BaseCountrySelectionFragment() {

    /** The row of the button to the other countries. */
    private val otherItem = CountryHolder()

    override fun initList(): List<CountryHolder> {
        val allowed = countryCodes
        // With no allowed codes every top country stays; tops A, B, C with allowed codes B and D
        // give just B.
        val top = uiParams.topCountriesSelectorList.filter { allowed == null || allowed.contains(it) }
        return countriesOf(top) + otherItem
    }

    override fun createAdapter() = object : CountryAdapter() {
        // Only the final position gets OTHER_TYPE, so otherItem must stay appended at the end of
        // the list built above.
        override fun getItemViewType(position: Int): Int = if (position == itemCount - 1) OTHER_TYPE else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<CountryHolder, RecyclerViewAdapterInterface<CountryHolder>> =
            if (viewType == OTHER_TYPE) ButtonOtherViewHolder(parent, this@LimitedCountrySelectionFragment, uiParams)
            else super.onCreateViewHolder(parent, viewType)
    }

    override fun onItemClick(item: CountryHolder) {
        // A reference check: only the exact otherItem object is skipped, and that row acts through
        // its own button instead.
        if (item !== otherItem) super.onItemClick(item)
    }

    /** The button row: it opens the full list with the same arguments. */
    class ButtonOtherViewHolder(parent: ViewGroup, private val fragment: LimitedCountrySelectionFragment, uiParams: UiParams?) :
        AbstractViewHolder<CountryHolder, RecyclerViewAdapterInterface<CountryHolder>>(parent, R.layout.country_other_button, uiParams) {

        override fun bind(viewModel: CountryHolder, adapterInterface: RecyclerViewAdapterInterface<CountryHolder>?) {
            ViewCompat.requireViewById<Button>(itemView, R.id.country_other_button).apply {
                setText(fragment.getTranslatedString(R.string.country_selection_other_countries))
                setOnClickListener { onOtherButtonClick(fragment, it) }
            }
        }

        companion object {
            @JvmStatic
            fun onOtherButtonClick(fragment: LimitedCountrySelectionFragment, view: View) {
                // The full list is opened with this screen's own arguments, so it gets the same
                // country list and flags.
                fragment.screenManager?.goToFragment(FullCountrySelectionFragment::class.java.canonicalName, fragment.arguments, true)
            }
        }
    }

    private companion object {
        /**
         * Differs from 0, the type this adapter gives every ordinary row.
         */
        const val OTHER_TYPE = 2
    }
}
