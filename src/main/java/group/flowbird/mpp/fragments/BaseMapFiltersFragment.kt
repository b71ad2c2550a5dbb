/*
 * Sets up a map filter screen whose toolbar, on-street availability switch and save button are
 * supplied by the subclass. The switch starts from the view model's checked filters, and each
 * toggle goes to the view model and then re-checks the save button against hasChanges. After
 * wiring these, onViewCreated calls the subclass hooks in order: colours, views, then
 * subscribeView.
 */
package group.flowbird.mpp.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import group.flowbird.mpp.viewModel.filter.MapFilter
import group.flowbird.mpp.viewModel.filter.MapFiltersViewModel
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/**
 * Base of the map filter screens: the subclass builds the switches, and the save button (enabled
 * once something changed) runs confirmButtonAction and goes back.
 */
abstract class BaseMapFiltersFragment : ScreenTrackAbstractFragment() {

    companion object {
        /** The on-street availability switch edits the availability filter. */
        @JvmStatic
        fun onFilterCheckedChanged(fragment: BaseMapFiltersFragment, button: CompoundButton, isChecked: Boolean) {
            // The button argument is unused; the toggle reaches the view model through the
            // fragment it is given.
            fragment.viewModel.onCheckChanged(isChecked, MapFilter.ON_STREET_AVAILABILITY)
            fragment.updateApplyButtonAvailability()
        }
    }

    /**
     * The model is scoped to this fragment, so the filter state lives only as long as this screen,
     * and it is built on first access.
     */
    val viewModel: MapFiltersViewModel by lazy {
        ViewModelProvider(this).get(MapFiltersViewModel::class.java)
    }

    abstract val confirmButtonAction: () -> Unit

    abstract fun getOnStreetAvailabilitySwitch(): SwitchCompat
    abstract fun getSaveButton(): Button
    abstract fun getToolbar(): Toolbar
    abstract fun initUIColors(uiParams: UiParams)
    abstract fun initView(context: Context, uiParams: UiParams)
    abstract fun subscribeView(viewModel: MapFiltersViewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getToolbar().setNavigationOnClickListener { activity?.onBackPressed() }
        getOnStreetAvailabilitySwitch().apply {
            // The switch is set before its listener is attached, so this starting value is not
            // reported to the view model. A null state counts as unchecked.
            isChecked = viewModel.filtersState.value?.checked?.contains(MapFilter.ON_STREET_AVAILABILITY) == true
            setOnCheckedChangeListener { button, isChecked -> onFilterCheckedChanged(this@BaseMapFiltersFragment, button, isChecked) }
        }
        getSaveButton().setOnClickListener {
            confirmButtonAction()
            activity?.onBackPressed()
        }
        initUIColors(uiParams)
        initView(view.context, uiParams)
        subscribeView(viewModel)
        // Run after setup so the button matches hasChanges before any toggle.
        updateApplyButtonAvailability()
    }

    fun updateApplyButtonAvailability() {
        getSaveButton().isEnabled = viewModel.hasChanges()
    }
}
