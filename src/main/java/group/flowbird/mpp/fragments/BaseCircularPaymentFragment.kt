package group.flowbird.mpp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.databinding.CircularCalculatorBinding
import group.flowbird.mpp.model.order.Order
import group.flowbird.mpp.parking.data.dataSource.remote.tariff.TariffStepRemote
import group.flowbird.mpp.parking.data.repository.model.TariffGeneralInfo
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.ticketActions.hourly.OrderExtendData
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.utils.observeInLifecycle
import group.flowbird.mpp.utils.utcToOffset
import group.flowbird.mpp.viewModel.parkingmap.ProductViewModel
import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The duration calculator of the product screen: minus, plus and max walk the tariff steps the back
 * end sent with their prices, and the pay button creates the order for the chosen duration. The
 * options and the order go through the product screen's model, which opens the payment summary.
 * Opened on its own with a ticket to extend (Constants.BundleKey.ORDER_EXTEND_DATA), it walks the
 * extension's steps and their prices instead, and the pay button extends the ticket.
 */
abstract class BaseCircularPaymentFragment : ScreenTrackAbstractFragment() {

    protected var mIsExtensionMode = false
    protected lateinit var mCurrentEndingDate: TextView
    protected lateinit var mCurrentAmount: TextView

    private var tariffSteps: List<TariffStepRemote> = emptyList()
    private var stepIndex = 0
    private var startTime: OffsetDateTime? = null

    private val productViewModel: ProductViewModel by viewModels({ requireParentFragment() }) { viewModelFactory }

    private val ticketToExtend: OrderExtendData?
        get() = arguments?.getParcelable(Constants.BundleKey.ORDER_EXTEND_DATA)

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): CircularCalculatorBinding =
        CircularCalculatorBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val calculator = binding as CircularCalculatorBinding
        val extended = ticketToExtend
        mIsExtensionMode = arguments?.getBoolean(EXTENSION_MODE_KEY) == true || extended != null
        mCurrentEndingDate = calculator.endingDate
        mCurrentAmount = calculator.currentAmount
        calculator.buttonMinus.setOnClickListener { onPrevButtonClick(this, it) }
        calculator.buttonPlus.setOnClickListener { selectStep(stepIndex + 1) }
        calculator.buttonMax.setOnClickListener { onMaxButtonClick(this, it) }
        // A ticket's extension is paid at once; a new order goes on to the summary's payment methods.
        calculator.buttonWithBackground.button.text = getTranslatedString(if (extended != null) R.string.make_payment else R.string.choose_payment_method)
        calculator.buttonWithBackground.button.setOnClickListener { createOrder() }
        if (extended != null) return loadExtensionSteps(extended)
        productViewModel.selectedParkingOptions
            .filterNotNull()
            .onEach { options ->
                startTime = utcToOffset(options.startTime, options.timezone)
                options.userTypes.firstOrNull()?.let { handleTariffs(it.tariffGeneralInfo) }
            }.observeInLifecycle(viewLifecycleOwner)
    }

    open fun handleTariffs(tariffListResponse: TariffGeneralInfo) {
        tariffSteps = tariffListResponse.tariffSteps
        selectStep(0)
    }

    /** Shows the end of the chosen duration, or hides it when there is none. */
    abstract fun updateEndingDate(time: OffsetDateTime?)

    private fun selectStep(index: Int) {
        if (tariffSteps.isEmpty()) return
        stepIndex = index.coerceIn(0, tariffSteps.lastIndex)
        val step = tariffSteps[stepIndex]
        (binding as CircularCalculatorBinding).stepperLabel.text = step.duration?.let { formatDuration(Duration.parse(it)) }
        mCurrentAmount.text = String.format(Locale.getDefault(), "%.2f", step.amount ?: 0.0)
        updateEndingDate(step.duration?.let { startTime?.plus(Duration.parse(it)) })
    }

    private fun formatDuration(duration: Duration): String =
        String.format(Locale.getDefault(), "%d:%02d", duration.toHours(), duration.toMinutes() % 60)

    /** The steps that can be added to the ticket, from its end, priced by the back end. */
    private fun loadExtensionSteps(ticket: OrderExtendData) {
        startTime = OffsetDateTime.parse(ticket.endTime)
        lifecycleScope.launch {
            val result = BaseRepository.safeApiCall {
                with(ticket) {
                    Rest.getTariffsExtended(parkFacilityId, posNumber, userType, plate, startTime, initialDuration, initialAmount, orderId, initialFreeTime)
                }
            }
            when (result) {
                is HttpResult.Success -> handleTariffs(TariffGeneralInfo.from(result.data, ZoneId.systemDefault().id))
                is HttpResult.Error -> onUnSuccessResponse(result.parkeonApiError)
            }
        }
    }

    /** Extends the ticket by the chosen step, then goes back to the ticket, which is read again. */
    private fun extendTicket(ticket: OrderExtendData) {
        val duration = tariffSteps.getOrNull(stepIndex)?.duration ?: return
        lifecycleScope.launch {
            when (val result = BaseRepository.safeApiCall { Rest.postOrderExtend(ticket.orderId, "extend", duration) }) {
                is HttpResult.Success -> {
                    (activity as? NoTitleActivity)?.getActiveSessions()
                    NotificationCenter.notify(21, ticket.orderId)
                    parentFragmentManager.popBackStack()
                }
                is HttpResult.Error -> onUnSuccessResponse(result.parkeonApiError)
            }
        }
    }

    /** The order is the account's current one; the back end prices it for the chosen duration. */
    private fun createOrder() {
        ticketToExtend?.let { return extendTicket(it) }
        val order = flowbirdRepository.accountRepository.currentOrder as? Order ?: return
        order.updateDuration(tariffSteps.getOrNull(stepIndex)?.duration)
        productViewModel.initParkingOrderConfirmation(order)
    }

    companion object {
        const val EXTENSION_MODE_KEY = "com.parkeon-mpp.androidapp.extension_mode"

        @JvmStatic
        fun onPrevButtonClick(fragment: BaseCircularPaymentFragment, view: View) {
            fragment.selectStep(fragment.stepIndex - 1)
        }

        @JvmStatic
        fun onMaxButtonClick(fragment: BaseCircularPaymentFragment, view: View) {
            fragment.selectStep(fragment.tariffSteps.lastIndex)
        }
    }
}
