/*
 * Turns a reservation order confirmation into the data object that a ConfirmationDialog renders.
 * getDataClass casts the incoming confirmation to OrderConfirmation and copies its vehicle, dates,
 * card, price, note and duration fields into a ConfirmationDataClass. It also attaches a finish
 * action that compares the reservation start with the current time and sends the user to either
 * the active or the upcoming sessions list. showDialog hands straight to the interface's default,
 * which receives this object's class name through modelClassName.
 */
package group.flowbird.mpp.dialogs.confirm_initializers

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.dialogs.ConfirmDialogInitializer
import group.flowbird.mpp.dialogs.ConfirmationDialog
import group.flowbird.mpp.fragments.ActiveParkingListFragment
import group.flowbird.mpp.fragments.BaseMySessionsFragment
import group.flowbird.mpp.fragments.tickets.arrive.upcoming.UpcomingArriveListFragment
import group.flowbird.mpp.model.customer.Car
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.utils.getCustomDateTypeOne
import group.flowbird.mpp.utils.toUTC
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import java.util.Date
import java.util.TimeZone

/**
 * Reservation confirm popup.
 * */
object ReservationConfirmInit : ConfirmDialogInitializer {

    /**
     * Builds the reservation popup from an OrderConfirmation; the amount row is shown for every
     * reservation.
     */
    override fun getDataClass(
        context: AbstractActivity,
        confirmation: Any
    ): ConfirmationDialog.ConfirmationDataClass {
        // The cast is unchecked: passing anything other than an OrderConfirmation throws
        // ClassCastException before any field is read.
        val orderConf = confirmation as OrderConfirmation

        // Car, dates and transaction are read with safe calls, so each of those rows gets null
        // when its source is null. In finishAction, Date.time and TimeZone.getOffset are both
        // milliseconds, so secondsBetweenOrders holds milliseconds despite its name. For example,
        // with a zone offset of +3,600,000 ms, a start of T ms gives T − 3,600,000. If
        // Date().toUTC() is later than that, the ActiveParkingListFragment name is chosen;
        // otherwise the UpcomingArriveListFragment name is chosen. Either name is posted with
        // R.id.sessions through NotificationCenter event 5.
        return ConfirmationDialog.ConfirmationDataClass(
            ticketId = orderConf.orderId,
            modelClassName = this::class.java.name,
            posLabel = orderConf.posLabel,
            vehiclePlate = orderConf.car?.displayLabel,
            startTime = orderConf.beginningDate?.getCustomDateTypeOne(context = context),
            endTime = orderConf.endingDate?.getCustomDateTypeOne(context = context),
            cardMaskedNumber = orderConf.transaction?.maskedPAN,
            differentAccentColor = context.uiParams.secondaryThemeColor,
            price = ParkeonUtils.getFormattedOrFreeAmount(context, orderConf.amount.toFloat(), orderConf.currency),
            ticketDisplayId = orderConf.arriveID,
            noteText = orderConf.note,
            paidAndFreeDateHolder = orderConf.paidAndFreeDateHolder,
            durationDateHolder = orderConf.durationDateHolder,
            transaction = orderConf.transaction,
            amount = orderConf.amount.toDouble(),
            vehicleCategory = Car.VehicleCategory.getByIdentifier(orderConf.car?.category),
            finishAction = {
                // Start of the reservation shifted by the offset of its time zone
                val secondsBetweenOrders = orderConf.beginningDate.time - TimeZone.getTimeZone(orderConf.timeZone)
                    .getOffset(orderConf.beginningDate.time)
                val className = if (Date().toUTC().time - secondsBetweenOrders > 0)
                    ActiveParkingListFragment::class.java.canonicalName else
                    UpcomingArriveListFragment::class.java.canonicalName
                NotificationCenter.notify(
                    5,
                    NoTitleActivity.BottomNavData(
                        R.id.sessions, BaseMySessionsFragment.createArguments(className)
                    )
                )
            }
        )
    }

    /**
     * Only calls the interface's showDialog with the same arguments and adds no behaviour of its
     * own.
     */
    override fun showDialog(
        context: AbstractActivity,
        confirmationModel: Any,
        uiParams: UiParams
    ) {
        super.showDialog(context, confirmationModel, uiParams)
    }
}
