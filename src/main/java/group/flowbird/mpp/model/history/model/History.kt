/*
 * Holds one row of the history search as a mutable record whose fields are set after construction.
 * The kind field tells a parking ticket from a fine payment. Only id is closed to outside writes
 * and changes through updateId.
 */
package group.flowbird.mpp.model.history.model

import group.flowbird.mpp.enumeration.ProductType
import group.flowbird.mpp.model.DateHolder
import group.flowbird.mpp.model.NoteCategory
import group.flowbird.mpp.model.customer.Car
import java.io.Serializable
import java.util.Currency
import java.util.Date

/**
 * One past parking session or fine payment of the history search.
 */
class History : Serializable {

    enum class HistoryTicketKind { TICKET, FINE }

    /**
     * Null until updateId sets it, since the setter is private.
     */
    var id: String? = null
        private set
    /**
     * A new row counts as a parking ticket until kind is set to FINE.
     */
    var kind: HistoryTicketKind = HistoryTicketKind.TICKET
    var platform: String? = null
    var productType: ProductType? = null
    var noteCategory: NoteCategory? = null
    var note: String? = null
    var amount: String? = null
    var currency: Currency? = null
    var city: String? = null
    var duration: DateHolder? = null
    var startTime: Date? = null
    var endTime: Date? = null
    var paymentDateTime: Date? = null
    var lastUpdate: Long = 0
    var isCanceled: Boolean = false
    var pndLabel: String? = null
    var pndNumber: String? = null
    var status: String? = null
    var statusLabel: String? = null
    var isRenewable: Boolean = false
    var autoRenewal: Boolean = false
    var fineLegalId: String? = null
    var hidePos: Boolean = false
    var isPRDBFailure: Boolean = false
    var isPRDBRetrySuccess: Boolean = false
    var carList: List<Car> = emptyList()

    /**
     * Replaces the id with no check, so an empty string is kept as given.
     */
    fun updateId(id: String) {
        this.id = id
    }
}
