/*
 * Lists the park facilities of one country for picking. onViewCreated reads the country code from
 * the arguments, shows the progress dialog and loads the facilities in the fragment's coroutine
 * scope. It then hands the filtered, name-sorted list to an inner adapter whose cells show the
 * name alone. A tap goes through onItemClick, and getArguments builds the bundle the code is read
 * from.
 */
package group.flowbird.mpp.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import group.flowbird.mpp.R
import group.flowbird.mpp.adapters.AbstractRecyclerViewAdapter
import group.flowbird.mpp.databinding.CountryPickerBinding
import group.flowbird.mpp.fragments.ScreenTrackAbstractFragment
import group.flowbird.mpp.interfaces.RecyclerViewAdapterInterface
import group.flowbird.mpp.model.pojo.map.ParkFacility
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.views.AbstractViewHolder
import kotlinx.coroutines.launch

/**
 * The cities (park facilities) of a country, by name. The one touched is posted as notification
 * 68 and the screen goes back.
 */
class CityPickerFragment : ScreenTrackAbstractFragment(), RecyclerViewAdapterInterface<ParkFacility> {

    private val pickerBinding: CountryPickerBinding
        get() = binding as CountryPickerBinding

    private val adapter by lazy { CityAdapter() }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): CountryPickerBinding =
        CountryPickerBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AbstractActivity)?.setDefaultToolbar(pickerBinding.toolbar.root, true)
        pickerBinding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        pickerBinding.recyclerView.adapter = adapter
        // A null code, as getArguments makes from a null country, keeps every facility.
        val countryCode = arguments?.getString(CityPickerActivity.FILTER_BY_COUNTRY_CODE)
        displayProgressDialog()
        lifecycleScope.launch {
            // searchParkFacilities gets null, and the country filter is applied locally to what
            // comes back.
            when (val result = BaseRepository.safeApiCall { Rest.searchParkFacilities(null) }) {
                is HttpResult.Success -> {
                    hideProgressDialog()
                    // A null list becomes empty. The country match ignores case, so code fr keeps
                    // a facility whose country is FR. The kept facilities are then sorted by name.
                    adapter.setData(result.data.orEmpty()
                        .filter { countryCode == null || countryCode.equals(it.country, true) }
                        .sortedBy { it.name })
                }
                is HttpResult.Error -> onUnSuccessResponse(result.parkeonApiError)
            }
        }
    }

    override fun onItemClick(item: ParkFacility) {
        // Posting comes before going back, so the item is sent before the fragment is left.
        NotificationCenter.notify(68, item)
        activity?.onBackPressed()
    }

    private inner class CityAdapter :
        AbstractRecyclerViewAdapter<ParkFacility, RecyclerViewAdapterInterface<ParkFacility>, AbstractViewHolder<ParkFacility, RecyclerViewAdapterInterface<ParkFacility>>>(
            null, uiParams, this@CityPickerFragment
        ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<ParkFacility, RecyclerViewAdapterInterface<ParkFacility>> =
            object : AbstractViewHolder<ParkFacility, RecyclerViewAdapterInterface<ParkFacility>>(parent, R.layout.country_cell, uiParams) {
                override fun bind(viewModel: ParkFacility, adapterInterface: RecyclerViewAdapterInterface<ParkFacility>?) {
                    // The cell layout has two texts; the second is hidden, so only the facility
                    // name shows.
                    ViewCompat.requireViewById<TextView>(itemView, R.id.country_cell_firstText).text = viewModel.name
                    ViewCompat.requireViewById<TextView>(itemView, R.id.country_cell_secondText).visibility = View.GONE
                }
            }
    }

    companion object {
        /**
         * Writes the code under the same key that onViewCreated reads.
         */
        fun getArguments(countryCode: String?): Bundle = bundleOf(CityPickerActivity.FILTER_BY_COUNTRY_CODE to countryCode)
    }
}
