/*
 * Sets up a parking order for a view model and asks ParkingInteractor for its parking options or
 * its creation on a main-thread scope. initParking and initDuplicateTicketParking build the order
 * from a POS and a vehicle and share it as the account's current order. The first load for a POS
 * fills parkingOptions and sends OptionsLoaded. Time or space reloads only fill
 * selectedParkingOptions. Option requests need an order, either this delegate's or the account's
 * current one, so one of the set-up calls comes first.
 */
package group.flowbird.mpp.parking.presentation

import android.location.Location
import group.flowbird.mpp.di.FlowbirdRepository
import group.flowbird.mpp.model.customer.UserTypeCategory
import group.flowbird.mpp.model.order.Order
import group.flowbird.mpp.model.pojo.map.pos.Pos
import group.flowbird.mpp.model.pojo.vehicle.IdentifiedVehicle
import group.flowbird.mpp.parking.data.repository.model.ParkingOptions
import group.flowbird.mpp.parking.domain.ParkingInteractor
import group.flowbird.mpp.parking.domain.ParkingOrderResult
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import group.flowbird.mpp.utils.formatToServerPattern
import java.time.LocalDateTime
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Keeps the order being set up (the account's current order) and asks the back end for its
 * options or its creation. Results and errors are events, each delivered to one collector.
 */
class ParkingViewModelDelegateImpl(
    private val parkingInteractor: ParkingInteractor,
    private val flowbirdRepository: FlowbirdRepository,
) : ParkingViewModelDelegate {

    /**
     * SupervisorJob keeps one failed request from cancelling the scope for later launches, and
     * Main runs the state updates and sends on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Holds the options of the last full load. Together with pos it forms the cache that
     * handleParkingOptions reuses.
     */
    private val parkingOptionsState = MutableStateFlow<ParkingOptions?>(null)
    /**
     * Holds options for a chosen time or space, kept apart from the cache so that such reloads
     * leave it intact.
     */
    private val selectedParkingOptionsState = MutableStateFlow<ParkingOptions?>(null)
    /**
     * Buffered, so trySend from non-suspending code can deliver without a coroutine, and events
     * sent before a collector starts wait in the buffer.
     */
    private val resultChannel = Channel<ParkingOrderResult?>(Channel.BUFFERED)
    private val errorChannel = Channel<ParkeonApiError?>(Channel.BUFFERED)

    private var order: Order? = null
    /**
     * Holds the POS whose options sit in parkingOptionsState. It is set only after a successful
     * load, so a failed load keeps the previous id.
     */
    private var pos: Pos? = null
    /**
     * Sent as text with every options request, and null until setUserTypeCategory.
     */
    private var userTypeCategory: UserTypeCategory? = null

    override val parkingOptions: Flow<ParkingOptions?> = parkingOptionsState
    override val selectedParkingOptions: Flow<ParkingOptions?> = selectedParkingOptionsState
    override val parkingOrderResult: Flow<ParkingOrderResult?> = resultChannel.receiveAsFlow()
    override val requestError: Flow<ParkeonApiError?> = errorChannel.receiveAsFlow()

    /**
     * Read again at each request, so a change of the customer's language applies to the next one.
     */
    private val language: String
        get() = flowbirdRepository.accountRepository.currentCustomer?.person?.language
            ?: Locale.getDefault().language

    /** The location is not sent: the options request takes no position. */
    override fun initParking(pos: Pos, vehicle: IdentifiedVehicle?, currentLocation: Location?, isForce: Boolean) {
        setUpOrder(pos, vehicle)
        // Passes false, so existing parking rights are checked for a normal ticket.
        handleParkingOptions(isForce, false, pos)
    }

    override fun initDuplicateTicketParking(pos: Pos, vehicle: IdentifiedVehicle, currentLocation: Location?, isForce: Boolean) {
        setUpOrder(pos, vehicle)
        // The user accepted a second ticket, so existing parking rights are not checked.
        handleParkingOptions(isForce, true, pos)
    }

    /**
     * Stores the new order both here and as the account's current order, which lets another
     * delegate's requestOptions find it.
     */
    private fun setUpOrder(pos: Pos, vehicle: IdentifiedVehicle?) {
        order = Order().apply {
            updatePosData(pos)
            updateVehicle(vehicle)
        }.also { flowbirdRepository.accountRepository.currentOrder = it }
    }

    /** Without isForce, options already loaded for the same POS are given again. */
    override fun handleParkingOptions(isForce: Boolean, noParkingRightsCheck: Boolean, pos: Pos?) {
        // Example: options loaded for POS "A", then a call with isForce false and POS "A" resends
        // the cached options with no request. A null pos or a different id always requests.
        val loaded = parkingOptionsState.value
        if (!isForce && loaded != null && pos != null && pos.id == this.pos?.id) {
            resultChannel.trySend(ParkingOrderResult.OptionsLoaded(loaded))
            return
        }
        // No start time or space is sent. The pos is recorded before the state changes, and both
        // change only on success.
        requestOptions(null, null, noParkingRightsCheck) { options ->
            this.pos = pos
            parkingOptionsState.value = options
            resultChannel.send(ParkingOrderResult.OptionsLoaded(options))
        }
    }

    override fun initParkingOrderConfirmation(order: Order, isForce: Boolean, noParkingRightsCheck: Boolean) {
        this.order = order
        // A success with an empty body sends no event, and an error goes to requestError.
        scope.launch {
            when (val result = parkingInteractor.createOrder(order)) {
                is HttpResult.Success -> result.data?.let { resultChannel.send(ParkingOrderResult.OrderCreated(it)) }
                is HttpResult.Error -> errorChannel.send(result.parkeonApiError)
            }
        }
    }

    override fun updateParkingOptions(time: LocalDateTime?, isForce: Boolean) {
        // A null time sends no start time. The rights check is always kept here.
        requestOptions(time?.formatToServerPattern(), null, false) { selectedParkingOptionsState.value = it }
    }

    override fun initParkingBySpace(order: Order, startTime: String?, space: String?, noParkingRightsCheck: Boolean) {
        this.order = order
        // Stores the order first, so this request and later ones use it.
        requestOptions(startTime, space, noParkingRightsCheck) { selectedParkingOptionsState.value = it }
    }

    override fun setUserTypeCategory(category: UserTypeCategory) {
        userTypeCategory = category
    }

    /**
     * The shared request path. With no order it returns without a request or an event. onOptions
     * runs inside the launched coroutine, and a success with a null body calls nothing.
     */
    private fun requestOptions(
        startTime: String?,
        space: String?,
        noParkingRightsCheck: Boolean,
        onOptions: suspend (ParkingOptions) -> Unit
    ) {
        // Another screen's delegate may have set the order up: it is the account's current order.
        val order = order ?: flowbirdRepository.accountRepository.currentOrder as? Order ?: return
        scope.launch {
            val result = parkingInteractor.getParkingOptions(
                order, language, userTypeCategory?.toString(), startTime, space, noParkingRightsCheck
            )
            when (result) {
                is HttpResult.Success -> result.data?.let { onOptions(it) }
                is HttpResult.Error -> errorChannel.send(result.parkeonApiError)
            }
        }
    }
}
