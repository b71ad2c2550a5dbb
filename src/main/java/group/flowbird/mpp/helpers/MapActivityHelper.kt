/*
 * Drives what happens after a point of sale is picked on the map: it builds the current order,
 * sends special pos kinds straight to their own screens, and otherwise asks the server for user
 * statuses, then a catalog, then creates the order and opens the payment summary. Because it is an
 * object, it keeps the picked pos, a preselected time, the last user statuses and the pending
 * order and catalog calls between steps, so onPosPick must run before any later step, and each new
 * pick overwrites them. The order and catalog calls are enqueued with the activity as their
 * Retrofit callback. onSuccessResponse and onUnSuccessResponse tell these calls apart by comparing
 * the delivered call with the stored ones. Dialogs for accessible parking, existing permits and
 * duplicate tickets sit between these steps and resume the flow from their confirm buttons.
 */
package group.flowbird.mpp.helpers

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.widget.TextView
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.dialogs.DuplicateTicketDialog
import group.flowbird.mpp.enumeration.PosClassType
import group.flowbird.mpp.fragments.PaymentSummaryFragment
import group.flowbird.mpp.fragments.parking.ParkingPayBySpaceFragment
import group.flowbird.mpp.fragments.parking.VarioflexFragment
import group.flowbird.mpp.model.Area
import group.flowbird.mpp.model.ProductList
import group.flowbird.mpp.model.UserType
import group.flowbird.mpp.model.UserTypes
import group.flowbird.mpp.model.order.Order
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.model.pojo.map.Pos
import group.flowbird.mpp.model.pojo.vehicle.IdentifiedVehicle
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.rest.UserErrorProvider
import group.flowbird.mpp.utils.ApplicationUtils
import group.flowbird.mpp.utils.BkLog
import group.flowbird.mpp.utils.InitUtils
import group.flowbird.mpp.utils.NavigationUtils
import group.flowbird.mpp.utils.ParkFacilityIdGrabber
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.utils.errorManagement.ErrorWording
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import group.flowbird.mpp.views.Popup
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import java.util.Currency
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object MapActivityHelper {
    const val USER_LOCATION_BUNDLE = "user_location_key"
    /**
     * A status list holding exactly one status with this wording prefix makes onPosPick ask about
     * an existing permit before going on.
     */
    const val EXISTING_PERMIT_WORDING_KEY_PREFIX = "stockholm.existing_permit.pop_up"

    /**
     * Pos from the last standard or minipark pick; handleUserTypes reads it for its start/stop
     * check, and the duplicate-ticket retry in onUnSuccessResponse uses it.
     */
    private var selectedPos: Pos? = null
    /**
     * Set on each onPosPick, null when not given, and passed to treatCatalog when the order is
     * built from the catalog.
     */
    private var preselectedTime: String? = null

    /**
     * Pending requests are kept so the shared response handlers can match a delivered call to its
     * step; each new request replaces the stored one.
     */
    private var orderCall: Call<OrderConfirmation>? = null
    private var catalogCall: Call<ProductList>? = null

    /**
     * Last user statuses given to handleUserTypes, kept for building the order from the catalog;
     * only this object writes it.
     */
    var userTypes: UserTypes? = null
        private set

    /**
     * Reads the order held in the account repository, which onPosPick replaces and later steps
     * update.
     */
    private fun AbstractActivity.getCurrentOrder(): Order? {
        return this.repository.accountRepository.currentOrder
    }

    /**
     * Handle the result of UserTypes.
     */
    private fun handleUserTypes(
        context: AbstractActivity,
        newUserTypes: UserTypes?,
        positionType: String?,
    ) {
        // Stored before any branch, so even an empty status list replaces earlier statuses.
        userTypes = newUserTypes
        userTypes?.run {
            val userTypeArray = statusList
            // An empty list ends the flow with an error dialog; the builder is nullable, and
            // nothing is shown when it is null.
            if (userTypeArray.isEmpty()) {
                // No userTypes could be found
                val adb = ParkeonUtils.createErrorDialog(
                    context,
                    R.string.parkings_create_ticket_no_freetime_available_error,
                    context.uiParams.themeColor, context.uiParams.themeColor
                )

                adb?.run {
                    setNegativeButton(android.R.string.ok)
                    context.displayDialog(this)
                }

            } else if (selectedPos?.startStop == true) {
                // A start/stop pos skips the catalog, and the status list is turned straight into
                // an order call; when none comes back, the progress dialog is hidden and the flow
                // stops.
                orderCall = NavigationUtils.treatStartStopStatusList(
                    context, this, context.getCurrentOrder()
                )
                orderCall?.run {
                    context.displayProgressDialog()
                    enqueue(context)
                } ?: context.hideProgressDialog()
            } else if (positionType == PosClassType.ACCESSIBLE.cls) {
                // For accessible parking the first status is shown in the CMI dialog, and only
                // confirming goes on to requestStatus with these statuses; with no cancel action
                // given, cancelling just dismisses and ends the flow.
                showCmiDialog(
                    context,
                    userTypeArray.first(),
                    this,
                    { requestStatus(context, this) }
                )
            } else {
                // Every other case goes straight to the status and catalog request.
                requestStatus(context, newUserTypes)
            }
        }
    }

    /**
     * Handle the result of Catalog.
     */
    private fun handleCatalog(context: AbstractActivity, productList: ProductList?) {
        // if the catalog has errors show a popup error
        if (productList?.isError ?: false) {
            // An error flag on the catalog stops the flow here; a null catalog is not an error,
            // since null?.isError ?: false gives false, so null still reaches treatCatalog.
            context.displayAlertDialog(R.string.parkings_create_ticket_no_freetime_available_error)
        } else {
            orderCall = NavigationUtils.treatCatalog(
                context,
                productList,
                userTypes,
                context.repository.accountRepository,
                preselectedTime
            )
            // A null order call means no order could be built from the catalog, so the progress
            // dialog is hidden and the flow ends here.
            if (orderCall != null) {
                orderCall?.enqueue(context)
            } else {
                context.hideProgressDialog()
            }
        }
    }

    /**
     * Ask the server the public status.
     * Finally, call the Catalog webservice.
     */
    private fun requestStatus(context: AbstractActivity, newUserTypes: UserTypes?) {
        // With statuses, the catalog request is built from them and the current order; with none,
        // the pos is read back from the order area's URL and the default user type is used.
        if (newUserTypes != null) {
            context.getCurrentOrder()?.let {
                catalogCall = NavigationUtils.treatStatus(
                    context, newUserTypes, null, it
                )
            }
            catalogCall?.run {
                context.displayProgressDialog()
                enqueue(context as Callback<ProductList>)
            }
        } else {
            context.getCurrentOrder()?.let { order ->
                val parkFacilityIdGrabber = ParkFacilityIdGrabber(order.area.pndUrl)
                // Both the park facility id and the pos number must parse from the URL; if either
                // is null, nothing is requested and no dialog is shown.
                parkFacilityIdGrabber.grabParkFacilityIdNumber()
                    ?.let { parkFacilityIdString ->
                        parkFacilityIdGrabber.grabPosNumber()?.let { posNumber ->
                            val type = UserType.getDefault()
                            // If there's a currentCustomer in CustomerDataSource, get the indicated
                            // language from it. Otherwise, use the application's language.
                            val language =
                                context.repository.accountRepository.currentCustomer?.person?.language
                                    ?: (context.applicationContext as ApplicationParkeon).language
                            // The plate is sent when the order has a car, otherwise null.
                            catalogCall = Rest.getCatalog(
                                parkFacilityIdString,
                                posNumber,
                                type,
                                language,
                                null,
                                order.car?.plate
                            )
                            // When no call could be made, handleCatalog runs with null, which
                            // passes the error check and reaches treatCatalog.
                            catalogCall?.run {
                                context.displayProgressDialog()
                                enqueue(context)
                            } ?: handleCatalog(context, null)
                        }
                    }
            }
        }
    }

    /**
     * Call the mini park order creation
     */
    fun callMiniParkOrderCreate(context: AbstractActivity, selectedPos: Pos) {
        // Builds a minipark order from the current one; when that gives null, nothing is sent and
        // no progress dialog appears.
        val order = InitUtils.initEmptyOrderMinipark(context, context.getCurrentOrder())

        order?.let {
            it.updatePosData(selectedPos)
            // Stored as the current order before sending, so later steps and the payment summary
            // read this order.
            context.repository.accountRepository.currentOrder = it
            context.displayProgressDialog()
            // Kept in orderCall so onSuccessResponse can recognise its response and open the
            // payment summary.
            orderCall = Rest.orderCreate(it)
            orderCall?.enqueue(context)
        }
    }

    /**
     * Called when the user has selected a pos.
     * Creates a new order and tries to get the user status.
     */
    fun onPosPick(
        context: AbstractActivity,
        pos: Pos,
        vehicle: IdentifiedVehicle?,
        preselectedTime: String? = null
    ) {
        // Overwritten on every pick, so a time from an earlier pick never carries over.
        this.preselectedTime = preselectedTime
        // Clear the current order
        context.repository.accountRepository.currentOrder =
            InitUtils.initNewOrder(context, context.repository.accountRepository.currentCustomer, null)

        // Create a new Order
        context.getCurrentOrder()?.let { order ->
            order.updatePosData(pos)
            // With vehicle visibility on, the picked vehicle goes into the order; otherwise
            // updateCar is given null and the default user type is set.
            if (context.uiParams.isVehicleVisibilityEnabled) {
                order.updateVehicle(vehicle)
            } else {
                order.updateCar(null)
                order.updateStatus(UserType.getDefault())
            }
        }

        // Pay-by-space and varioflex pos leave this helper here by opening their own fragment with
        // the pos in its arguments; this object makes no server call for them.
        if (pos.payBySpace) {
            val fragClassName = ParkingPayBySpaceFragment::class.java.canonicalName

            val bundle = Bundle()
            bundle.putSerializable("POS_BUNDLE_KEY", pos)

            context.hideProgressDialog()
            context.goToFragment(fragClassName, bundle, false)
        } else if (pos.category == "varioflex") {
            val area = Area(pos, 0f)

            val fragClassName = VarioflexFragment::class.java.name
            val argument = Bundle().apply {
                putSerializable("com.parkeon-mpp.androidapp.pbs_letter", area)
            }
            context.goToFragment(fragClassName, argument, false)
        } else if (pos.category == "minipark") {
            // A minipark pos skips user statuses and creates the order at once; selectedPos is
            // kept for a forced retry after a duplicate-ticket error.
            selectedPos = pos
            callMiniParkOrderCreate(context, pos)
        } else {
            // Standard pos: nothing happens when there is no current order. With a car, the park
            // facility id is parsed from the pos id and user statuses are fetched for the car's
            // plate and category; without a car or a parsable id, requestStatus runs with null.
            context.getCurrentOrder()?.run {
                // We need to query the server the status of the current user.
                selectedPos = pos
                car?.let {
                    // The inner ?: only covers a null facility id, because the enqueue branch
                    // returns Unit; the outer ?: therefore runs only when car is null.
                    ParkFacilityIdGrabber(pos.id)
                        .grabParkFacilityIdNumber()?.let { parkFacilityIdString ->
                            val posNumber = pos.posNumber
                            context.displayProgressDialog()

                            val language =
                                (context.applicationContext as ApplicationParkeon).language
                            Rest.getUserTypes(
                                parkFacilityIdString, posNumber,
                                language,
                                it.plate,
                                it.category
                            )
                                .enqueue(object : Callback<UserTypes> {

                                    // A network failure only hides the progress dialog; the user
                                    // sees no message.
                                    override fun onFailure(call: Call<UserTypes>, t: Throwable) {
                                        context.hideProgressDialog()
                                    }

                                    override fun onResponse(
                                        call: Call<UserTypes>,
                                        userTypesResponse: Response<UserTypes>,
                                    ) {
                                        context.hideProgressDialog()
                                        if (userTypesResponse.isSuccessful) {
                                            userTypesResponse.body()?.let { b ->
                                                updateStartTime(b.startTime)
                                                // With exactly one status carrying the
                                                // existing-permit prefix, the permit dialog comes
                                                // first, and only its positive button goes on to
                                                // handleUserTypes; cancelling leaves the flow
                                                // stopped.
                                                if(b.statusList.size == 1 && b.statusList.first().wordingKeyPrefix == EXISTING_PERMIT_WORDING_KEY_PREFIX) {
                                                    this@MapActivityHelper.showPermitDialog(
                                                        context = context,
                                                        uiParams = context.uiParams,
                                                        onPositiveClick = {
                                                            handleUserTypes(context, b, it.category)
                                                        },
                                                        onNegativeClick = {
                                                            // Nothing to do when the permit dialog is cancelled
                                                        }
                                                    )
                                                } else {
                                                    // handleUserTypes gets the car category as
                                                    // positionType, so its accessible branch follows the
                                                    // vehicle's category.
                                                    handleUserTypes(context, b, it.category)
                                                }
                                            }
                                        } else if (it.category == PosClassType.ACCESSIBLE.cls) {
                                            // An error response shows a dialog only for an
                                            // accessible-category car whose error is
                                            // PARKING_PMR_NOT_AVAILABLE; other errors end with
                                            // only the progress dialog hidden.
                                            val parkeonError = ParkeonApiError(userTypesResponse)

                                            if (parkeonError.errorWording == ErrorWording.PARKING_PMR_NOT_AVAILABLE) {
                                                context.displayAlertDialog(
                                                    parkeonError.errorWording.messageId,
                                                    parkeonError.errorWording.titleId,
                                                    null,
                                                    { _, _ -> }
                                                )
                                            }
                                        }
                                    }
                                })
                        } ?: run {
                        //ParkFacilityIdString null, do the fallback
                        requestStatus(context, null)
                    }
                } ?: run {
                    //Car null, do the fallback
                    requestStatus(context, null)
                }
            }
        }
    }

    /**
     * Returns true when the delivered call equals the stored order or catalog call and false
     * otherwise, leaving other calls to the caller; a matched call returns true even when its body
     * has another type.
     */
    fun onSuccessResponse(context: AbstractActivity, call: Call<*>, successResponse: Response<*>): Boolean {
        val result = successResponse.body()
        when (call) {
            orderCall -> {
                context.hideProgressDialog()
                // The confirmation is stored in the repository before navigation, so the payment
                // summary can read it.
                if (result is OrderConfirmation) {
                    context.repository.accountRepository.setOrderConfirmation(result)
                    val fragClassName = PaymentSummaryFragment::class.java.canonicalName
                    context.goToFragment(fragClassName, null, false)
                }
                return true
            }

            catalogCall -> {
                context.hideProgressDialog()
                if (result is ProductList) {
                    // A catalog body resumes the flow in handleCatalog, which may start the order
                    // call.
                    handleCatalog(context, result)
                }
                return true
            }
        }
        return false
    }

    fun onUnSuccessResponse(
        context: AbstractActivity,
        call: Call<*>,
        unSuccessResponse: Response<*>,
    ): ParkeonApiError? {
        // The response is parsed into an error up front; it is returned for every call other than
        // orderCall, catalogCall included, so the caller decides what to show.
        val parkeonError = ParkeonApiError(unSuccessResponse)
        when (call) {
            orderCall -> {
                context.hideProgressDialog()

                // Maps the server's raw message and code to a user message from the order-create
                // errors; it is shown only when the error is not a duplicate ticket.
                val msg: Int = UserErrorProvider.getUserErrorMessageResID(
                    parkeonError.rawMessage,
                    parkeonError.errorCode,
                    Constants.ORDER_CREATE_ERRORS
                )
                // Duplicate tickets get a dialog whose force action re-sends a minipark order for
                // selectedPos through callMiniParkOrderCreate; with no selected pos, the force
                // action does nothing.
                if (parkeonError.messageId == R.string.parkings_create_ticket_confirmation_duplicate_tickets_found) {
                    context.displayDialog(
                        DuplicateTicketDialog(
                            context, context.uiParams,
                            onSubmitForce = {
                                selectedPos?.let {
                                    callMiniParkOrderCreate(context, it)
                                }
                            }
                        )
                    )
                } else {
                    //otherwise show standard error that's returned by the server
                    context.displayAlertDialog(msg)
                }
                // Null tells the caller the error has already been shown.
                return null
            }
        }
        return parkeonError
    }

    fun showCmiDialog(
        activity: AbstractActivity,
        userType: UserType,
        userTypes: UserTypes,
        positiveButtonAction: () -> Unit,
        negativeButtonAction: (() -> Unit)? = null,
    ) {
        val cmiDisplay = Popup(
            activity,
            R.drawable.ic_logo_cmi_circle,
            activity.uiParams.themeColor,
            activity.uiParams.inputHintTextColor,
            activity.uiParams.listItemHeaderColor
        )
        // The title comes from the string resource named by the status's wording prefix plus
        // ".title". getIdentifier gives 0 when no such resource exists; then a translation looked
        // up by that key is tried, with parking_pmr_pop_up_title as its default and as the
        // fallback when it returns null.
        val wordingKeyPrefix: String = userType.wordingKeyPrefix + ".title"
        val stringResourceId: Int = activity.resources.getIdentifier(wordingKeyPrefix, "string", activity.packageName)
        val logMessage = String.format(
            "Prefix = %s, key = %s, id = %d",
            userType.wordingKeyPrefix, userType.wordingKeyPrefix + ".title", stringResourceId
        )
        BkLog.d("WORDING", logMessage)
        val title: CharSequence?
        title = if (stringResourceId != 0) {
            activity.getTranslatedString(stringResourceId)
        } else {
            activity.getTranslatedString(
                wordingKeyPrefix,
                activity.getTranslatedString(R.string.parking_pmr_pop_up_title)
            ) ?: activity.getTranslatedString(R.string.parking_pmr_pop_up_title)
        }
        // The message is resolved the same way from the ".message" key, falling back to
        // parking_pmr_pop_up_message.
        val wordingKeyPrefix2: String = userType.wordingKeyPrefix + ".message"
        val stringResourceId2: Int = activity.resources.getIdentifier(wordingKeyPrefix2, "string", activity.packageName)
        val message2 = String.format(
            "Prefix = %s, key = %s, id = %d",
            userType.wordingKeyPrefix, userType.wordingKeyPrefix + ".message", stringResourceId2
        )
        BkLog.d("WORDING", message2)
        val message: CharSequence?
        message = if (stringResourceId2 != 0) {
            activity.getTranslatedString(stringResourceId2)
        } else {
            activity.getTranslatedString(
                wordingKeyPrefix2,
                activity.getTranslatedString(R.string.parking_pmr_pop_up_message)
            ) ?: activity.getTranslatedString(R.string.parking_pmr_pop_up_message)
        }
        // Built as a bold title in a fixed colour, a blank line, the message, then a line break
        // before the optional amount.
        val spannableString = SpannableStringBuilder()
        spannableString.append(
            ApplicationUtils.formatHtmlString("<b><font color='#10346c'>$title</font></b>")
        )
        spannableString.append('\n')
        spannableString.append('\n')
        spannableString.append(message)
        spannableString.append('\n')
        // The amount line appears only when FPS is on in the UI parameters and active for these
        // statuses; a null amount shows as "0".
        if (activity.uiParams.isFPSEnabled && userTypes.isFpsActive) {
            val amountString: String? = userTypes.fpsAmount ?: "0"
            // Currency.getInstance throws for a null currency code or one that is not a known ISO
            // 4217 code.
            val values: Currency? = Currency.getInstance(userTypes.currency)
            spannableString.append(
                ParkeonUtils.adaptCurrencyPositionToSymbol(
                    amountString,
                    values
                )
            )
        }
        cmiDisplay.setMessage(spannableString)
        // The confirm action runs before the dialog is dismissed; the cancel action is optional,
        // and when it is null the button only dismisses.
        cmiDisplay.setPositiveButton(
            R.string.general_confirm
        ) { dialog, _ ->
            positiveButtonAction.invoke()
            dialog.dismiss()
        }
        cmiDisplay.setNegativeButton(R.string.general_cancel) { dialog, _ ->
            negativeButtonAction?.invoke()
            dialog.dismiss()
        }

        // Nothing is shown on a finishing activity, so neither action can run in that case.
        if (!activity.isFinishing) {
            cmiDisplay.show()
            // Centring is applied after show(), once the dialog's message view exists; the ?.
            // skips it when the view is not found.
            cmiDisplay.findViewById<TextView>(android.R.id.message)?.gravity = Gravity.CENTER
        }
    }

    fun showPermitDialog(
        context: Context,
        uiParams: UiParams,
        onPositiveClick: () -> Unit, // Lambda function for the positive click action
        onNegativeClick: () -> Unit, // Lambda function for the negative click action
    ) {
        // Built from the UiParams passed in rather than from an activity, so any Context can host
        // it; onPositiveClick is how the caller continues the flow.
        val cmiDisplay = Popup(
            context, uiParams
        )
        cmiDisplay.setMessage(R.string.stockholm_existing_permit_pop_up_found_text)
        cmiDisplay.setPositiveButton(
            R.string.parkings_create_ticket_confirmation_affirmative_button,
            { dialog: DialogInterface?, id: Int ->
                onPositiveClick() // Invoke the positive click lambda
            })
        cmiDisplay.setNegativeButton(
            R.string.general_cancel,
            { dialog: DialogInterface?, id: Int ->
                onNegativeClick() // Invoke the negative click lambda
            })

        cmiDisplay.show()
    }
}
