package group.flowbird.mpp.viewModel.filter

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import group.flowbird.mpp.fragments.MapFiltersObject

/**
 * The filter screen's state: what is switched on and the minimum charging power, edited here and
 * kept in the app preferences (and in MapFiltersObject for the map) when saved.
 */
class MapFiltersViewModel(application: Application) : AndroidViewModel(application) {

    /** The switched filters and the chosen charging power (kW), null when none is chosen. */
    data class FiltersState(val checked: Set<MapFilter>, val chargingPower: Int?)

    private val prefs = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    private val saved: FiltersState
        get() = FiltersState(
            MapFilter.values().filter { prefs.getBoolean(it.key, false) }.toSet(),
            prefs.getInt(CHARGING_POWER_KEY, 0).takeIf { it > 0 }
        )

    private var edited = saved
    private val state = MutableLiveData(edited)

    val filtersState: LiveData<FiltersState>
        get() = state

    fun onCheckChanged(isChecked: Boolean, filter: MapFilter) {
        val checked = if (isChecked) edited.checked + filter else edited.checked - filter
        edited = edited.copy(checked = checked)
    }

    fun setSelectedChargingPower(power: Int) {
        edited = edited.copy(chargingPower = power)
    }

    fun getSelectedChargingPower(): Int? = edited.chargingPower

    /** The power is kept at once, so it is the start value next time the screen opens. */
    fun saveSelectedChargingPower(power: Int) {
        prefs.edit().putInt(CHARGING_POWER_KEY, power).apply()
    }

    fun hasChanges(): Boolean = edited != saved

    fun saveFiltersState() {
        prefs.edit().apply {
            MapFilter.values().forEach { putBoolean(it.key, it in edited.checked) }
            edited.chargingPower?.let { putInt(CHARGING_POWER_KEY, it) }
        }.apply()
        MapFiltersObject.onStreetSwitch = MapFilter.ON_STREET in edited.checked
        MapFiltersObject.evCharging = MapFilter.EV_CHARGING in edited.checked
        MapFiltersObject.isParkingPressureEnabled = MapFilter.ON_STREET_AVAILABILITY in edited.checked
        state.value = edited
    }

    companion object {
        private const val PREFERENCES = "map_filters"
        private const val CHARGING_POWER_KEY = "ev_charging_power"
    }
}
