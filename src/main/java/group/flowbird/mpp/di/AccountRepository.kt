package group.flowbird.mpp.di

import androidx.lifecycle.LiveData
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.directDebit.IBanRedirect
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.model.models.ResetPasswordRespModel
import group.flowbird.mpp.model.order.ConfirmationModel
import group.flowbird.mpp.model.order.Order
import group.flowbird.mpp.model.order.OrderModel
import group.flowbird.mpp.rest.ParkingSessions
import group.flowbird.mpp.rest.Rest
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Response

/**
 * What the app knows of the logged-in user and of the order being made, shared by every screen
 * for the life of the process. Screens read and write it both as properties and through
 * getX()/setX(), so the properties keep other JVM names.
 */
class AccountRepository {

    @get:JvmName("currentCustomer") @set:JvmName("currentCustomer")
    var currentCustomer: CustomerModel? = null

    /** The order being built or paid. */
    @get:JvmName("currentOrder") @set:JvmName("currentOrder")
    var currentOrder: OrderModel? = null

    /** The back end's answer to the last order created or confirmed. */
    @get:JvmName("orderConfirmation") @set:JvmName("orderConfirmation")
    var orderConfirmation: ConfirmationModel? = null

    /** The ticket being extended or stopped. */
    @get:JvmName("defaultParkingOrder") @set:JvmName("defaultParkingOrder")
    var defaultParkingOrder: Order? = null

    /** The long-term parking order being bought. */
    var lttParkingOrder: OrderModel? = null

    /** The note of the transaction on screen, as it is edited. */
    val currentTransactionNote: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    /** Where a deep link asked the map to go, until the map has gone there. */
    @get:JvmName("deeplinkPosition") @set:JvmName("deeplinkPosition")
    var deeplinkPosition: DeeplinkPosition? = null

    /** Space and start time that a scanned QR code preselected for the next order. */
    @get:JvmName("spaceId") @set:JvmName("spaceId")
    var spaceId: String? = null
    @get:JvmName("preselectedTime") @set:JvmName("preselectedTime")
    var preselectedTime: String? = null

    @get:JvmName("iBanRedirect") @set:JvmName("iBanRedirect")
    var iBanRedirect: IBanRedirect? = null

    /** Whether the user agreed to have the card kept (tokenized) with the next payment. */
    @get:JvmName("userEnableTokenization") @set:JvmName("userEnableTokenization")
    var userEnableTokenization: Boolean = true

    @get:JvmName("paymentMethods") @set:JvmName("paymentMethods")
    var paymentMethods: List<PaymentMethodModel>? = null

    var parkingSessions: ParkingSessions? = null

    fun getCurrentCustomer(): CustomerModel? = currentCustomer

    fun setCurrentOrder(order: OrderModel?) {
        currentOrder = order
    }

    fun setOrderConfirmation(confirmation: ConfirmationModel?) {
        orderConfirmation = confirmation
    }

    fun setDefaultParkingOrder(order: Order?) {
        defaultParkingOrder = order
    }

    fun setDeeplinkPosition(position: DeeplinkPosition?) {
        deeplinkPosition = position
    }

    fun setSpaceId(spaceId: String?) {
        this.spaceId = spaceId
    }

    fun setPreselectedTime(preselectedTime: String?) {
        this.preselectedTime = preselectedTime
    }

    fun setIBanRedirect(redirect: IBanRedirect?) {
        iBanRedirect = redirect
    }

    fun setUserEnableTokenization(enabled: Boolean) {
        userEnableTokenization = enabled
    }

    fun getPaymentMethods(): List<PaymentMethodModel>? = paymentMethods

    /** Becomes true when the back end reports the account as blocked. */
    fun isUserBlocked(): LiveData<Boolean> = Rest.userBlocked

    /** Asks the back end to send the user (e-mail or phone identifier) a password reset. */
    suspend fun resetPassword(identifier: String): Response<ResetPasswordRespModel> =
        Rest.resetPassword(identifier, currentCustomer?.person?.language)
}

/**
 * A map position asked for by a deep link; NaN coordinates stand for the user's location.
 */
data class DeeplinkPosition(val latitude: Double, val longitude: Double, val zoom: Float)
