/*
 * Shows the parking product screen. On view creation it sets the toolbar, builds a pay-in-advance
 * date picker and starts observing the view model's selected parking options. Each non-null
 * options value updates the picker and rebuilds the tabs from the first user type. With tariff
 * steps, two tabs switch a child container between a circular payment fragment and a product list;
 * without them, the list is shown directly and the tabs are hidden. A picked date goes back to the
 * view model as UTC, which can produce new options. The picker initializer must be assigned before
 * initViewModel runs, because the observer writes to it.
 */
package group.flowbird.mpp.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels

import com.google.android.material.tabs.TabLayout

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.MainActivity
import group.flowbird.mpp.databinding.FragmentProductBinding
import group.flowbird.mpp.enumeration.InterParkingOperator
import group.flowbird.mpp.fragments.parking.ProductListFragment
import group.flowbird.mpp.model.order.Order
import group.flowbird.mpp.parking.data.repository.model.ParkingOptions
import group.flowbird.mpp.parking.presentation.observeParkingFlow
import group.flowbird.mpp.utils.getCurrentTime
import group.flowbird.mpp.utils.getDateFromString
import group.flowbird.mpp.utils.observeInLifecycle
import group.flowbird.mpp.utils.toUTC
import group.flowbird.mpp.utils.utcToOffset
import group.flowbird.mpp.viewInitializers.PayByAdvanceViewInitializer
import group.flowbird.mpp.viewInitializers.ValidationCodeViewInitializer
import group.flowbird.mpp.viewModel.parkingmap.ProductViewModel
import group.flowbird.mpp.views.BaseParkingDateTimePicker
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applySwitcherTheme

import java.time.OffsetDateTime
import java.time.ZoneId

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class ProductFragment (
    override val trackScreenNameResId: Int? = null
) : ScreenTrackAbstractFragment() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProductBinding {
        return FragmentProductBinding.inflate(inflater, container, false)
    }

    private lateinit var payByAdvanceViewInitializer: PayByAdvanceViewInitializer

    private val productBinding get() = binding as FragmentProductBinding
    /**
     * Recomputed on every read: the stored default order's start time converted to the system
     * zone, or the current system-zone time when there is no order or its start time cannot be
     * parsed.
     */
    private val defaultParkingTime: OffsetDateTime get() =
        getDateFromString(flowbirdRepository.accountRepository.defaultParkingOrder?.startTime)
            ?.let { utcToOffset(it, ZoneId.systemDefault()) }
            ?: getCurrentTime(ZoneId.systemDefault())

    private val productViewModel: ProductViewModel by viewModels { viewModelFactory }

    private fun initViewModel() {
        // Collection is tied to viewLifecycleOwner, so it stops with the view, and filterNotNull
        // makes a null emission keep the last applied state.
        productViewModel
            .selectedParkingOptions
            .filterNotNull()
            .onEach{
                payByAdvanceViewInitializer.selectedOffsetDateTime = utcToOffset(it.startTime, ZoneId.systemDefault())
                payByAdvanceViewInitializer.options = it
                applyParkingOptions(it)
            }.observeInLifecycle(viewLifecycleOwner)
        observeParkingFlow(productViewModel)
    }

    /**
     * Display the fragment matching the selected tab.
     *
     * @param position The tab index selected
     */
    private fun showTabContent(position: Int) {
        // The child gets this fragment's own arguments. Position 0 selects circular payment and
        // any other position selects the product list, so showTabContent(1) is the path used when
        // tabs are hidden.
        val bundle = arguments
        var fragment: Fragment
        if (position == 0) {
            fragment = CircularPaymentFragment()

        } else {
            fragment = ProductListFragment()
        }
        fragment.arguments = bundle
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        // Replacing rather than adding keeps one child in the container, tagged by its class name.
        // commitAllowingStateLoss lets this run even after state is saved, but the change may then
        // not survive a restore.
        transaction.replace(R.id.fragment_container, fragment, fragment.javaClass.canonicalName)
        transaction.commitAllowingStateLoss()
    }

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup is skipped entirely when no activity is attached.
        val activity: MainActivity = this.activity as MainActivity? ?: return
        activity.setDefaultToolbar(productBinding.toolbar.root)

        // An optional theme name in the arguments selects the operator icon shown in the title.
        arguments?.getString("com.parkeon-mpp.androidapp.sis_theme", null)?.let {
            activity.setTitleIcon(InterParkingOperator.getByName(it).getIcon(activity))
        }

        // The default parking time seeds the picker. A null pick is forwarded as null, and each
        // pick is also reported as an analytics event.
        payByAdvanceViewInitializer = PayByAdvanceViewInitializer(view, activity.supportFragmentManager, defaultParkingTime, uiParams, object : BaseParkingDateTimePicker.ParkingDateTimePickerListener{
            override fun onDateTimePicked(offsetDateTime: OffsetDateTime?) {
                productViewModel.updateParkingOptions(offsetDateTime?.toUTC())
                activity.trackEvent(activity.getString(R.string.analytics_event_category_parking), activity.getString(R.string.analytics_event_parking_action_set_start_time), null, null)
            }
        })

        // Must come after the initializer is assigned, since the options observer writes to it.
        initViewModel()
    }

    private fun applyParkingOptions(parkingOptions: ParkingOptions?) {
        // Only the first user type is used, and nothing happens for null options or an empty user
        // type list.
        parkingOptions?.userTypes?.firstOrNull()?.let { user ->
            ValidationCodeViewInitializer(requireActivity() as AbstractActivity, requireView(), user.isCodesServiceActive)
            //display ordering tabs if necessary
            productBinding.tabLayout.apply {
                //We don't need to display tab of choices, if tariffs' parking do not have a selection of durations. (i.e : tariff steps empty)
                if (user.tariffGeneralInfo.tariffSteps.isNotEmpty()) {
                    // Options can arrive repeatedly, so existing tabs are cleared to avoid
                    // duplicate tabs on each emission.
                    removeAllTabs()

                    // Inflated without a parent, which is why InflateParams is suppressed on
                    // onViewCreated.
                    addTab(this.newTab().setCustomView(LayoutInflater.from(activity).inflate(R.layout.tab_text_icon_layout, null, false).apply {
                        findViewById<TextView>(R.id.tab_text).text = getTranslatedString(R.string.product_tab_circular)
                        findViewById<ImageView>(R.id.tab_icon).setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_clock_menu))
                    }))

                    addTab(this.newTab().setCustomView(LayoutInflater.from(activity).inflate(R.layout.tab_text_icon_layout, null, false).apply {
                        findViewById<TextView>(R.id.tab_text).text = getTranslatedString(R.string.product_tab_payment)
                        findViewById<ImageView>(R.id.tab_icon).setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_euro))
                    }))
                    uiParams.let { ui ->
                        applySwitcherTheme(this, requireContext(),
                            ui.primary100, ui.secondary100,
                            ui.black100, ui.black50)
                    }
                    // A null tab is ignored, and otherwise its position picks the child fragment.
                    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            showTabContent(tab?.position ?: return)
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {
                        }
                    })
                    //show the first tab's content by default
                    showTabContent(0)
                } else {
                    //display products directly for tariffs which don't have a selection of durations
                    showTabContent(1)
                }
                // Tabs are visible only when the first user type has tariff steps, matching the
                // branch above.
                visibility = if (user.tariffGeneralInfo.tariffSteps.isNotEmpty()) View.VISIBLE else View.GONE
            }

            // Check if parking order goes to a queue
            if (user.isTicketQueuingApplied) {
                // The plate comes from the order confirmation and falls back to the LTT parking
                // order's car when that order is an Order. The queued dialog is shown only if a
                // plate is found.
                var plateNumber = flowbirdRepository.accountRepository.orderConfirmation?.vehiclePlate

                if (plateNumber  == null)
                    plateNumber = (flowbirdRepository.accountRepository.lttParkingOrder as? Order)?.car?.plate

                plateNumber?.let {
                    screenManager?.displayAlertDialog(String.format(getTranslatedString(R.string.interlist_dialog_queued_message), plateNumber), R.string.interlist_dialog_queued_advice)
                }
            }
        }
    }

    /**
     * Retrieve selected date and time
     *
     * @return Selected date time
     */
    fun getSelectedTime(): OffsetDateTime {
        // Falls back to the default parking time until the user has picked a date.
        return payByAdvanceViewInitializer.selectedOffsetDateTime ?: defaultParkingTime
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after the super call removes any items already inflated into the menu, so this
        // screen shows no options menu entries.
        menu.clear()
    }
}
