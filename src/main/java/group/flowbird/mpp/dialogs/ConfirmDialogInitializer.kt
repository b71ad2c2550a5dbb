/*
 * Shows a confirmation dialog for an order, with each implementer supplying the dialog data
 * through getDataClass and showDialog filling in whatever it leaves null. For an
 * OrderConfirmation, showDialog shows a progress dialog and reloads the customer over REST. If a
 * customer login is present, it then checks on the IO dispatcher whether the order's plate is
 * bookmarked. Only after that check does it build and show the dialog on the lifecycle scope. A
 * FineOrderConfirmation is shown at once, with no network call and no defaults filled in.
 */
package group.flowbird.mpp.dialogs

import android.util.Log
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.enumeration.InterParkingOperator
import group.flowbird.mpp.enumeration.TicketMode
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.order.FineOrderConfirmation
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.model.pojo.bookmarks.Bookmark
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.DateUtils
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

interface ConfirmDialogInitializer {
    /**
     * Implementations build the dialog data for the given confirmation; any field they set to
     * non-null wins, because showDialog only fills in fields that are still null.
     */
    fun getDataClass(context : AbstractActivity, confirmation: Any) : ConfirmationDialog.ConfirmationDataClass

    /**
     * The progress dialog opened for an order stays visible through both the REST call and the
     * bookmark lookup; it is hidden only in the error branch or just before the confirmation
     * dialog is shown.
     */
    fun showDialog(context : AbstractActivity, confirmationModel: Any, uiParams : UiParams){
        // There is no else branch, so a confirmation of any other type shows nothing at all.
        when(confirmationModel){
            is OrderConfirmation ->{
                context.displayProgressDialog()
                // Runs in the activity's lifecycleScope, so the work is cancelled when the
                // activity is destroyed.
                context.lifecycleScope.launch {
                    val customer = context.flowbirdRepository.accountRepository.currentCustomer
                    // With no current customer the request is still sent, using an empty login.
                    val login = customer?.login ?: ""

                    // The result is either Success, whose customer model later supplies the
                    // reminder duration, or Error, which ends with an alert instead of the dialog.
                    val httpResult = BaseRepository.safeApiCall {
                            Rest.getCustomerAfterLogin(login)
                        }
                    when (httpResult) {
                        is HttpResult.Success -> {
                            // The data class is created before the bookmark lookup; the lambda
                            // below captures it and mutates it in place once the lookup result
                            // arrives.
                            val confirmationDataClass =
                                getDataClass(
                                    context,
                                    confirmationModel
                                )

                            // this method gets called once we have determined if the ticket is bookmarked
                            val bookmarkDetermined : (Pair<Boolean?,Bookmark?>?) -> Unit = { pair ->
                                if (confirmationDataClass.confirmationTitleString == null) {
                                    // Both extension modes share one title; STOP and PLATE_UPDATE
                                    // have their own titles, and every other mode, including
                                    // CREATE, gets the generic transaction title.
                                    confirmationDataClass.confirmationTitleString =
                                        when (confirmationModel.ticketMode) {
                                            TicketMode.EXTEND, TicketMode.OFFSTREET_EXTEND -> {
                                                context.getTranslatedString(R.string.parking_popup_confirmation_extension_title)
                                            }

                                            TicketMode.STOP -> {
                                                context.getTranslatedString(R.string.parking_popup_confirmation_stop_title)
                                            }

                                            TicketMode.PLATE_UPDATE -> {
                                                context.getTranslatedString(R.string.parking_epermit_confirmation_alert_title)
                                            }

                                            else -> {
                                                context.getTranslatedString(R.string.parking_popup_confirmation_transaction_title)
                                            }
                                        }
                                }
                                if (confirmationDataClass.confirmationSecondaryTitleString == null) {
                                    // For PLATE_UPDATE this evaluates to null, so the secondary
                                    // title stays null unless getDataClass set one.
                                    confirmationDataClass.confirmationSecondaryTitleString =
                                        when (confirmationModel.ticketMode) {
                                            TicketMode.EXTEND, TicketMode.OFFSTREET_EXTEND -> {
                                                context.getTranslatedString(R.string.parking_popup_confirmation_extension_message)
                                            }

                                            TicketMode.STOP -> {
                                                // A stop whose isPRDBFailure() is true gets the
                                                // warning message instead of the usual
                                                // stopped-session subtitle.
                                                if (confirmationModel.isPRDBFailure()) {
                                                    context.getTranslatedString(R.string.parking_stop_session_prdb_down_price_unknown_warning_message)
                                                } else {
                                                    context.getTranslatedString(R.string.parking_session_parking_stopped_popup_subtittle_text)
                                                }
                                            }

                                            TicketMode.PLATE_UPDATE -> {
                                                null
                                            }

                                            else -> {
                                                // Only orders whose confirmation theme resolves to
                                                // THINPARK get the longer message: the time message,
                                                // the formatted ending date, a newline, then an
                                                // extra label. Any other operator, including one
                                                // getByName does not match, gets the plain
                                                // transaction message.
                                                val mcSignSelectedOperator = InterParkingOperator.getByName(confirmationModel.getConfirmationTheme())

                                                if (mcSignSelectedOperator == InterParkingOperator.THINPARK) {
                                                    context.getTranslatedString(R.string.parking_start_ticket_time_confirmation_message) + " " + DateUtils.getUntilDateStr(
                                                        context,
                                                        confirmationModel.getEndingDate()
                                                    ) + "\n" + context.getTranslatedString(R.string.parking_start_stop_think_pink_label)
                                                } else {
                                                     context.getTranslatedString(R.string.parking_popup_confirmation_transaction_message)
                                                }
                                            }
                                        }
                                }
                                if (confirmationDataClass.trackScreenStringId == null) {
                                    // Picks the string id of the tracked screen from the ticket
                                    // mode; PLATE_UPDATE yields null, so no screen id is set for
                                    // it.
                                    confirmationDataClass.trackScreenStringId =
                                        when (confirmationModel.ticketMode) {
                                            TicketMode.EXTEND, TicketMode.OFFSTREET_EXTEND-> {
                                                R.string.stats_screen_ticket_extension_payment_confirmation
                                            }

                                            TicketMode.STOP -> {
                                                R.string.stats_screen_ticket_stop_confirmation
                                            }

                                            TicketMode.PLATE_UPDATE -> {
                                                null
                                            }

                                            else -> {
                                                R.string.stats_screen_ticket_creation_confirmation
                                            }
                                        }
                                }
                                if (confirmationDataClass.country == null) {
                                    // Country, city, point-of-sale label and product type fall
                                    // back to the order's own values only when getDataClass left
                                    // them null.
                                    confirmationDataClass.country = confirmationModel.getCountry()
                                }
                                if (confirmationDataClass.city == null) {
                                    confirmationDataClass.city = confirmationModel.city
                                }
                                if (confirmationDataClass.posLabel == null) {
                                    confirmationDataClass.posLabel = confirmationModel.getPosLabel()
                                }
                                val customerModel: CustomerModel? =
                                    httpResult.data

                                val customerDuration = customerModel?.reminderDelayHourlyPush?.durationInSeconds ?: 0L
                                val now = DateUtils.iso860DurationStringFromSeconds(customerDuration)
                                val currentReminderDuration = pair?.second?.reminderDelay

                                val ticketIsBookmarked = pair?.first ?: false

                                val showBookmark = if (confirmationModel.ticketMode == TicketMode.EXTEND || confirmationModel.ticketMode == TicketMode.OFFSTREET_EXTEND) {
                                    // Always show when extending
                                    true
                                } else {
                                    // For non-extension tickets, the bookmark flag is true only if
                                    // the ticket is bookmarked and its reminderDelay string equals
                                    // the customer's hourly reminder converted to an ISO-8601
                                    // duration string. For example, 3600 seconds is converted and
                                    // compared as text. A missing customer model or reminder is
                                    // treated as 0 seconds, and a missing pair or bookmark gives
                                    // false.
                                    ticketIsBookmarked && now == currentReminderDuration
                                }

                                confirmationDataClass.isBookmarked = showBookmark

                                if(confirmationDataClass.productType == null) {
                                    confirmationDataClass.productType = confirmationModel.productType
                                }

                                context.hideProgressDialog()
                                ConfirmationDialog(
                                    confirmationModel.ticketMode,
                                    confirmationDataClass
                                )
                                    .show(
                                        context.supportFragmentManager,
                                        ConfirmationDialog::class.java.name
                                    )
                            }

                            // The repositories are read here, before the lookup, so that the IO
                            // block works only with these captured references and the order's
                            // plate.
                            val flowbirdRepository = context.flowbirdRepository
                            val flowbirdDBRepository = context.flowbirdDBRepository
                            val customerId = flowbirdRepository.accountRepository.currentCustomer?.login

                            // The bookmark lookup needs the customer login; without one it is
                            // skipped.
                            if (customerId != null) {
                                // look up the bookmark of the ticket off the main thread
                                val bookmarkDeferred = context.lifecycleScope.async(Dispatchers.IO) {
                                    // the order's vehicle, for new and extended tickets alike
                                    val plateId = confirmationModel.car?.plate

                                    // An order without a plate cannot be matched to a bookmark, so
                                    // null is returned and the ticket counts as not bookmarked.
                                    if (plateId != null) {
                                        // The lookup takes two steps: first find the bookmark id
                                        // for this customer and plate, then load that bookmark
                                        // together with its reminder. Both steps are awaited
                                        // inside the IO coroutine.
                                        val bookmarkId = flowbirdDBRepository.getAsyncBookmarkIfExists(customerId, plateId, null).await()
                                        flowbirdDBRepository.getAsyncBookmarkAndReminderIfExists(customerId, bookmarkId).await()
                                    } else {
                                        null
                                    }
                                }

                                // The completion handler can run on whichever thread finished the
                                // deferred, which is why the dialog work is relaunched on the
                                // lifecycle scope.
                                bookmarkDeferred.invokeOnCompletion { cause ->
                                    // the dialog has to be shown on the main thread
                                    context.lifecycleScope.launch {
                                        // At this point the deferred has already completed, so
                                        // await() returns at once. If the lookup failed or was
                                        // cancelled, await would rethrow, so cause is checked
                                        // first and null is passed instead, which still shows the
                                        // dialog, just without the bookmark flag.
                                        bookmarkDetermined.invoke(if (cause == null) bookmarkDeferred.await() else null)
                                    }
                                }
                            } else {
                                // With no login the dialog is built right away inside this
                                // coroutine, with no bookmark data.
                                bookmarkDetermined.invoke(null)
                            }
                        }


                        is HttpResult.Error -> {
                            // On error the progress dialog is closed and no confirmation dialog is
                            // shown. The raw API message goes to the log, and the user sees the
                            // alert for the error's messageId.
                            context.hideProgressDialog()
                            Log.e(
                                this@ConfirmDialogInitializer.javaClass.name,
                                httpResult.parkeonApiError.rawMessage
                            )
                            context.displayAlertDialog(httpResult.parkeonApiError.messageId)
                        }
                    }
                }
            }
            is FineOrderConfirmation ->{
                // Fines always open in CREATE mode with exactly what getDataClass returns, with no
                // progress dialog, customer reload or bookmark check.
                ConfirmationDialog(
                    TicketMode.CREATE,
                    getDataClass(
                        context,
                        confirmationModel
                    )
                )
                    .show(
                        context.supportFragmentManager,
                        ConfirmationDialog::class.java.name
                    )
            }
        }
    }
}
