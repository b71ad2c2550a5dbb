package group.flowbird.mpp.model.order.json

import com.google.gson.annotations.SerializedName
import group.flowbird.mpp.enumeration.ProductType
import group.flowbird.mpp.enumeration.TicketMode
import group.flowbird.mpp.model.DateHolder
import group.flowbird.mpp.model.order.ConfirmationModel
import group.flowbird.mpp.utils.IsoUtils
import java.io.Serializable
import java.time.OffsetDateTime
import java.util.Currency

/**
 * An order confirmation as the JSON order service returns it. Dates are ISO 8601 date-times and
 * durations ISO 8601 durations.
 */
data class OrderConfirmationJson(
    @SerializedName("id") val id: String? = null,
    @SerializedName("orderId") override val orderId: String = "",
    @SerializedName("status") override var orderStatus: String = "",
    @SerializedName("city") override val city: String = "",
    @SerializedName("vehiclePlate") override val vehiclePlate: String = "",
    @SerializedName("vehicleCategory") override val vehicleCategory: String? = null,
    @SerializedName("currency") override val currencyCode: String? = null,
    @SerializedName("amount") override val amount: String = "0",
    @SerializedName("totalAmount") override val totalAmount: String = "0",
    @SerializedName("parkingAmount") val parkingAmount: String? = null,
    @SerializedName("note") override var note: String? = null,
    @SerializedName("suggestTokenization") override var isSuggestTokenization: Boolean = false,
    @SerializedName("parkFacility") override val parkFacility: String? = null,
    @SerializedName("productType") private val productTypeName: String? = null,
    @SerializedName("ticketMode") private val ticketModeName: String? = null,
    @SerializedName("theme") val theme: String? = null,
    @SerializedName("timeZone") val timeZone: String = "UTC",
    @SerializedName("startDate") private val startDateText: String? = null,
    @SerializedName("endDate") private val endDateText: String? = null,
    @SerializedName("duration") private val duration: String? = null,
    @SerializedName("freeDuration") private val freeDuration: String? = null,
    @SerializedName("specificPeriodApplied") val specificPeriodApplied: String? = null,
    @SerializedName("specificPeriodEndTime") private val specificPeriodEndTimeText: String? = null,
    @SerializedName("withdrawalMessage") val withdrawalMessage: String? = null,
    @SerializedName("autoRenewal") var isAutoRenewal: Boolean = false,
    @SerializedName("renewable") val isRenewable: Boolean = false,
    @SerializedName("isExtendable") val isExtendable: Boolean = false,
    @SerializedName("dayCardActive") val isDayCardActive: Boolean = false,
    @SerializedName("fpsActive") val isFpsActive: Boolean = false,
    @SerializedName("fitPreAuthWarning") val isFitPreAuthWarning: Boolean = false,
    @SerializedName("parkingTicket") val parkingTicket: ParkingTicket? = null,
    @SerializedName("lastParkingTicketOrder") val lastParkingTicketOrder: OrderJson.ParkingTicketOrder? = null,
    @SerializedName("lastParkingTicketResponse") val lastParkingTicketResponse: ParkingTicketResponse? = null,
    @SerializedName("lastTransaction") val lastTransaction: Transaction? = null,
    @SerializedName("orders") val orders: List<OrderJson>? = null
) : ConfirmationModel, Serializable {

    override val currency: Currency?
        get() = currencyCode?.let { Currency.getInstance(it) }

    override val productType: ProductType
        get() = ProductType.getTypeByConstant(productTypeName)

    /**
     * Set on the client when the order is extended or changed; the server's mode otherwise, CREATE
     * when it sends none.
     */
    @Transient
    private var assignedTicketMode: TicketMode? = null

    override var ticketMode: TicketMode
        get() = assignedTicketMode ?: ticketModeName?.let { name -> TicketMode.values().firstOrNull { it.name.equals(name, true) } } ?: TicketMode.CREATE
        set(value) {
            assignedTicketMode = value
        }

    val startDate: OffsetDateTime?
        get() = startDateText?.let { OffsetDateTime.parse(it) }

    val endDate: OffsetDateTime?
        get() = endDateText?.let { OffsetDateTime.parse(it) }

    val specificPeriodEndTime: OffsetDateTime?
        get() = specificPeriodEndTimeText?.let { OffsetDateTime.parse(it) }

    val durationDateHolder: DateHolder?
        get() = duration?.let { IsoUtils.formatDate(it) }

    /**
     * The free part of the session; empty when the order has none.
     */
    val freeDateHolder: DateHolder
        get() = IsoUtils.formatDate(freeDuration)

    /**
     * The parking ticket of the order: its class (on or off street) and where it was bought.
     */
    data class ParkingTicket(
        @SerializedName("class") val class_: String? = null,
        @SerializedName("posLocation") val posLocation: String? = null
    ) : Serializable {
        val cls: String?
            get() = class_
    }

    data class ParkingTicketResponse(
        @SerializedName("alerts") val alerts: List<Alert>? = null
    ) : Serializable

    /**
     * A reminder offered with the order ("sms" or "push") and its price; confirmation is set when
     * the SMS confirmation can be asked for too.
     */
    data class Alert(
        @SerializedName("class") val class_: String? = null,
        @SerializedName("confirmation") val confirmation: AlertConfirmation? = null,
        @SerializedName("amount") val amount: String? = null
    ) : Serializable

    /** The SMS confirmation that can be asked for with the alert, and its price. */
    data class AlertConfirmation(
        @SerializedName("id") val id: String? = null,
        @SerializedName("amount") val amount: String? = null
    ) : Serializable

    data class Transaction(@SerializedName("id") val id: String? = null) : Serializable
}
