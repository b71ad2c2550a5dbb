/*
 * Shows a searchable list of ParkFacility entries taken from the intent extras and returns the one
 * tapped as the activity result. initList reads, optionally filters by country and sorts the list
 * by name. createListWithHeaders then puts a letter header row before each run of facilities.
 * getItemType tells header rows from facility rows by the length of the name.
 */
package group.flowbird.mpp.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.TextView
import group.flowbird.mpp.model.pojo.map.ParkFacility
import java.text.Normalizer

class CityPickerActivity : BaseSelectionActivity<ParkFacility>() {
    override suspend fun initList(): MutableList<ParkFacility>? =
        (intent?.extras?.getSerializable("com.parkeon-mpp.androidapp.cities_list") as? List<ParkFacility>)
            .let {
                // With no country code extra the list is kept whole. Matching ignores case, so
                // "fr" matches a country of "FR".
                val code = intent.getStringExtra(FILTER_BY_COUNTRY_CODE)
                if(code != null) it?.filter { f -> code.equals(f.country, true) } else it
            }?.sortedBy { f -> f.name }?.toMutableList()


    override fun bindContent(viewModel: ParkFacility, mainTextView: TextView, secondTextView: TextView) {
        mainTextView.text = viewModel.name
        secondTextView.visibility = View.GONE
    }

    override fun onItemClick(item: ParkFacility) {
        setResult(RESULT_OK, Intent().apply {
            putExtra("com.parkeon-mpp.androidapp.city_chosen", item)
        })
        finish()
    }

    @SuppressLint("NewApi")
    override suspend fun createListWithHeaders(list: List<ParkFacility>?): List<ParkFacility> {
        val result = arrayListOf<ParkFacility>()
        list?.let {
            // Group by first letter with diacritics stripped
            val groups = list.groupBy {
                // The first character is decomposed to NFD and its combining marks are removed, so
                // "Émile" and "Eaux" both land under "E". A null name fails the !! and an empty
                // name fails substring.
                Normalizer.normalize(it.name!!.substring(0, 1), Normalizer.Form.NFD)
                        .replace("\\p{InCOMBINING_DIACRITICAL_MARKS}+".toRegex(), "")
            }
            // groupBy keeps the order in which each key first appears, so the groups follow the
            // name-sorted input.
            groups.forEach { (f, u) ->
                // Header row: a placeholder facility whose name is the group letter
                result.add(ParkFacility("", null, "", "", f, 1.0, 1.0, 1.0, null, null))
                result.addAll(u)
            }
        }
        return result
    }

    override fun bindHeaderContent(viewModel: ParkFacility, textView: TextView) {
        textView.text = viewModel.name
    }

    /**
     * Any one-character name gives type 1, the header type. Every other name, or a null name,
     * gives 0.
     */
    override fun getItemType(viewModel: ParkFacility?): Int = if (viewModel?.name?.length == 1) 1 else 0
    /**
     * Matching is a case-insensitive substring test. Facilities with a null name never match.
     */
    override fun searchValue(list: List<ParkFacility>?, query: String): List<ParkFacility>? = list?.filter { it.name?.contains(query, ignoreCase = true) == true }


    companion object {
        const val FILTER_BY_COUNTRY_CODE = "com.parkeon-mpp.country_code_filter"

    }
}
