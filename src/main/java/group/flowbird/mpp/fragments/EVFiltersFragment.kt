/*
 * Builds the EV charging filter screen on top of the shared map-filter fragment. It wires an
 * on-street toggle, an EV toggle, a stepped charging power slider and two groups of switches, one
 * for connector types and one for AC/DC current, and each forwards its changes to the filters view
 * model. A change to any switch in a group turns the other switches in that group off, and the
 * apply button's availability is rechecked after each change. The EV details panel is visible only
 * while the EV toggle is on, and the view model's filter state is observed to refresh the views.
 */
package group.flowbird.mpp.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import group.flowbird.mpp.R
import group.flowbird.mpp.databinding.FragmentEvFiltersBinding
import group.flowbird.mpp.model.pojo.map.pos.OutletType
import group.flowbird.mpp.viewModel.filter.MapFilter
import group.flowbird.mpp.viewModel.filter.MapFiltersViewModel
import group.flowbird.mpp.views.FiltersParkingTypeSwitch
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor

class EVFiltersFragment : BaseMapFiltersFragment() {

    /**
     * Compared with the view model's selected power on each slider step, and the power is saved
     * only when the two differ; while this is null, any non-null selected power counts as
     * different.
     */
    internal var savedChargingPower: Int? = null
    protected override val trackScreenNameResId: Int? = null

    // Selectable charging power steps, in kW
    private val chargingPowerSteps = listOf(3, 7, 18, 43, 100, 350);

    /**
     * Pairs each switch with the outlet type it filters by; both lists are filled in initView and
     * read by the exclusive-selection helper there.
     */
    private val connectorSwitches = ArrayList<Pair<FiltersParkingTypeSwitch, OutletType>>()
    private val currentSwitches = ArrayList<Pair<FiltersParkingTypeSwitch, OutletType>>()

    override val confirmButtonAction: () -> Unit = { viewModel.saveFiltersState() }

    /**
     * The cast fails unless binding holds the FragmentEvFiltersBinding produced by
     * initViewBinding.
     */
    private val evBinding: FragmentEvFiltersBinding
        get() = binding as FragmentEvFiltersBinding

    override fun getOnStreetAvailabilitySwitch(): SwitchCompat = evBinding.onstreetAvailabilitySwitch
    override fun getSaveButton(): Button = evBinding.floatingBottomButton.root
    override fun getToolbar(): Toolbar = evBinding.toolbar.root


    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentEvFiltersBinding.inflate(inflater, container, false)

    override fun initUIColors(uiParams: UiParams) {

        // Reads the fragment's uiParams property, not the parameter of the same name.
        evBinding.parkingTypeLabel.applyTextColor(this.uiParams.accent100)
    }

    override fun initView(context: Context, uiParams: UiParams) = with(evBinding) {
        with(parkingTypeOnstreet) {
            setIconDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_parking_onstreet_white))
            setIconText("40426")
            setLabel(getTranslatedString(R.string.on_street))
            setOnCheckChangeListener {
                viewModel.onCheckChanged(it, MapFilter.ON_STREET)
                updateApplyButtonAvailability()
            }
        }

        with(parkingTypeEv) {
            setBackgroundColorChecked(this@EVFiltersFragment.uiParams.success100)
            setIconDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_ev))
            setLabel(getTranslatedString(R.string.iq_mobility_service_ev_charging_short))
            setOnCheckChangeListener {

                viewModel.onCheckChanged(it, MapFilter.EV_CHARGING)
                updateApplyButtonAvailability()

                // The power, connector and current options show only while EV charging is
                // selected.
                evChargingDetails.root.isVisible = it
            }
        }

        with(evBinding.evChargingDetails) {
            with(seekBar) {
                setListValues(chargingPowerSteps)
                setUnitName(getTranslatedString(R.string.unit_kW_abbreviation))
                setInactiveColor(uiParams.black20)
                setActiveColor(uiParams.primary100)
                // Reports the step value in kW, so the fourth step (index 3) gives 43; it is
                // stored as selected before the comparison with savedChargingPower decides whether
                // to refresh the apply button and persist it.
                setOnChangeStepListener { index, value ->
                    viewModel.setSelectedChargingPower(value)
                    if (viewModel.getSelectedChargingPower() != savedChargingPower) {
                        updateApplyButtonAvailability()
                        viewModel.saveSelectedChargingPower(value);
                    }
                }
            }

            // Order here sets only the pairing of views to outlet types; exclusivity does not
            // depend on it.
            connectorSwitches.addAll(
                listOf(
                    Pair(connectorDomestic, OutletType.DOMESTIC_MAIN),
                    Pair(connectorTypeOne, OutletType.IEC_62196_TYPE1),
                    Pair(connectorTypeTwo, OutletType.IEC_62196_TYPE2),
                    Pair(connectorChaDeMo, OutletType.CHADEMO),
                    Pair(connectorChaoJi, OutletType.CHAOJI),
                    Pair(connectorTeslaRoadster, OutletType.TESLA_ROADSTER),
                    Pair(connectorTeslaUSA, OutletType.TESLA_USA),
                    Pair(otherConnectors, OutletType.OTHERS)
                )
            )

            currentSwitches.addAll(listOf(Pair(currentAC, OutletType.EV_ALTERNATIVE_CURRENT), Pair(currentDC, OutletType.EV_DIRECT_CURRENT)))

            evOptionsSecondaryLabel.setText( getTranslatedString(R.string.filters_ev_options_secondary_label))
            connectorsLabel.setText( getTranslatedString(R.string.filters_options_connectors_label))
            currentLabel.setText( "CURRENT")

            // Walks the whole group: the tapped switch takes the new checked value and every other
            // switch is set off, so unchecking the tapped switch leaves the group empty. A switch
            // reports its state to the view model only when its outlet type has a preferences key
            // that yields a MapFilter; otherwise it only changes visually.
            fun selectExclusively(target: FiltersParkingTypeSwitch, checked: Boolean, list: ArrayList<Pair<FiltersParkingTypeSwitch, OutletType>>) {
                for ((switch, outletType) in list) {
                    val mapFilter = outletType.preferencesKey?.let { MapFilter.get(it) }
                    val isChecked = switch == target && checked
                    switch.isChecked = isChecked

                    if (mapFilter != null) {
                        viewModel.onCheckChanged(isChecked, mapFilter)
                    }

                }
                updateApplyButtonAvailability()
            }

            fun bindSwitchListeners() {
                // Current switches show only an icon, with the label hidden.
                for ((connector, outletType) in currentSwitches) {
                    connector.setBackgroundColorChecked(this@EVFiltersFragment.uiParams.success100)
                    connector.setLabelVisibility(false)
                    connector.setIconDrawable(AppCompatResources.getDrawable(connector.context, outletType.iconResId))
                    connector.setOnCheckChangeListener { checked ->
                        selectExclusively(connector, checked, currentSwitches)
                    }
                }
                // Connector switches show an icon with a translated name, and content is tinted
                // while unchecked.
                for ((connector, outletType) in connectorSwitches) {
                    connector.setIconDrawable(AppCompatResources.getDrawable(connector.context, outletType.iconResId))
                    connector.setLabel(getTranslatedString(outletType.connectorNameResId))
                    connector.setBackgroundColorChecked(this@EVFiltersFragment.uiParams.success100)
                    connector.setUnCheckedContentColor(this@EVFiltersFragment.uiParams.black100)
                    connector.setLabelTopMargin(0)
                    connector.setOnCheckChangeListener { checked ->
                        selectExclusively(connector, checked, connectorSwitches)
                    }
                }
            }
            // Must run after both lists are filled above, since it only iterates what they hold.
            bindSwitchListeners()
        }
    }

    override fun subscribeView(viewModel: MapFiltersViewModel) {
        with(evBinding) {
            // Observing with the view lifecycle owner ties updates to the view rather than the
            // fragment, and the handler gets the binding and this fragment to apply each state.
            viewModel.filtersState.observe(viewLifecycleOwner,
                    FiltersStateObserver(FiltersStateHandler(this, this@EVFiltersFragment)))
        }
    }
}
