package group.flowbird.transit.fragment.dialog

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/**
 * Popup use to inform user that they have to log in to access services
 */
object RequestServiceLogin : ConfirmationPopup() {

    /**
     * Open popup to inform user that they have to log in to access services
     * @param context to display popup
     * @param uiParams to apply correct theme to popup
     * @param showServices to function to call to login
     */
    fun open(
        context: AbstractActivity,
        uiParams: UiParams,
        showServices: (Boolean) -> Unit
    ) {
        // The showServices callback is passed unchanged to the popup and receives whatever Boolean
        // the popup reports when a button is chosen.
        openPopup(
            context = context,
            uiParams = uiParams,
            title = R.string.popup_service_login_title,
            message = R.string.popup_service_login_content,
            positiveBtn = R.string.popup_service_login_btn_positive,
            negativeBtn = R.string.popup_service_login_btn_negative,
            callback = showServices
        )
    }
}
