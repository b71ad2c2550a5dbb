/*
 * Holds the history filter state in one process-wide singleton and turns it into request query
 * parameters. Screens set the period, dates, selected car, facility, payment account, order kind,
 * note category and document number. requestParams rebuilds the map on each read, isDefault
 * reports whether the listed filters are all empty, and reset clears them along with the cached
 * choice lists. Because every field is shared mutable state, each read reflects whatever set it
 * last.
 */
package group.flowbird.mpp.fragments.tickets.history

import group.flowbird.mpp.model.NoteCategory
import group.flowbird.mpp.model.pojo.searchFields.Car
import group.flowbird.mpp.model.pojo.searchFields.ParkFacility
import group.flowbird.mpp.model.pojo.searchFields.PaymentAccount
import group.flowbird.mpp.ticketSearch.OrderKind
import group.flowbird.mpp.ticketSearch.Period
import group.flowbird.mpp.utils.formatToServerPattern
import group.flowbird.mpp.utils.isNotNullOrEmpty
import group.flowbird.mpp.utils.toEndOfTheDay
import group.flowbird.mpp.utils.toStartOfTheDay
import group.flowbird.mpp.utils.toUTC

import java.time.OffsetDateTime

object HistoryTicketSearchObject {

    const val TAB = "tab"

    var isFilterForOrderHistory: Boolean = false
    var period: Period? = null
    var fromDate: OffsetDateTime? = null
    var toDate: OffsetDateTime? = null

    private fun carPlateOf(car: Car?) = car?.plate
    var selectedCar: Car? = null

    private fun parkFacilityNameOf(parkFacility: ParkFacility?) = parkFacility?.name
    var cars = arrayListOf<Car>()
    var selectedParkFacility: ParkFacility? = null
    var parkFacilities = arrayListOf<ParkFacility>()


    /**
     * An empty uid counts as missing, so it is never sent as paymentAccountUid.
     */
    private fun paymentAccountUidOf(paymentAccount: PaymentAccount?) =
        paymentAccount?.uid?.takeIf { it.isNotEmpty() }

    private fun maskedPanOf(paymentAccount: PaymentAccount?) = paymentAccount?.maskedPANNumber

    var paymentAccounts = arrayListOf<PaymentAccount>()
    var selectedPaymentAccount: PaymentAccount? = null
    private fun recipientNameOf(paymentAccount: PaymentAccount?) = paymentAccount?.recipientName
    private fun paymentMethodOf(paymentAccount: PaymentAccount?) = paymentAccount?.paymentMethod

    var selectedOrderKind: OrderKind? = null
    var noteCategory: NoteCategory? = null
    var documentNumber: String? = null
    var totalSizeOfHistoryList = 0



    /**
     * Built fresh on each get, and tab is always history. In order-history mode only itemType
     * billingCatalog is added and every other filter is ignored. Otherwise the dates are widened
     * to whole days in UTC, and each optional filter is added only when present.
     */
    val requestParams: Map<String, String>
        get() = hashMapOf<String, String>().apply {
            put(TAB, "history")
            if (isFilterForOrderHistory) {
                put("itemType", "billingCatalog")
            } else {
                fromDate?.let {
                    it.toStartOfTheDay()?.toUTC()?.formatToServerPattern()
                        ?.let { startTimeFrom ->
                            put(
                                "startTimeFrom", startTimeFrom
                            )
                        }
                }
                toDate?.let {
                    it.toEndOfTheDay()?.toUTC()?.formatToServerPattern()
                        ?.let { startTimeTo -> put("startTimeTo", startTimeTo) }
                }
                selectedCar?.let(::carPlateOf)?.let { plate -> put("plate", plate) }
                selectedParkFacility?.let(::parkFacilityNameOf)?.let { city -> put("city", city) }
                // The account uid is sent only when the account also has a masked PAN or a
                // recipient name; otherwise the payment method is sent instead. So an account with
                // uid "A" but neither field set filters by payment method.
                selectedPaymentAccount?.let {
                    var isUsed = false
                    it.let(::paymentAccountUidOf)?.let { paymentAccountUid ->
                        if (it.let(::maskedPanOf).isNotNullOrEmpty() || it.let(::recipientNameOf).isNotNullOrEmpty()) {
                            isUsed = true
                            put("paymentAccountUid", paymentAccountUid)
                        }
                    }
                    if (!isUsed) it.let(::paymentMethodOf)?.let { paymentMethod ->
                        put(
                            "paymentMethod",
                            paymentMethod
                        )
                    }
                }
                put("sort", "startTime desc")
                selectedOrderKind?.reqVal?.let { put("itemType", it) }
                noteCategory?.type?.let {
                    put("noteClass", "purpose")
                    put("note", it)
                }
                // Blank document numbers are dropped and the rest are upper-cased, so "inv-12" is
                // sent as "INV-12".
                documentNumber?.takeIf { it.isNotBlank() }?.uppercase()
                    ?.let { put("invoiceExternalNumber", it) }
            }
        }

    fun isDefault() =
        period == null && fromDate == null && toDate == null && selectedCar == null && selectedParkFacility == null && selectedPaymentAccount == null && selectedOrderKind == null && noteCategory == null && documentNumber.isNullOrBlank()

    /**
     * Clears every filter, the order-history flag and the car, facility and account lists;
     * totalSizeOfHistoryList is left unchanged.
     */
    fun reset() {
        period = null
        fromDate = null
        toDate = null
        selectedCar = null
        selectedParkFacility = null
        selectedPaymentAccount = null
        selectedOrderKind = null
        noteCategory = null
        cars.clear()
        parkFacilities.clear()
        paymentAccounts.clear()
        isFilterForOrderHistory = false
        documentNumber = null
    }
}
