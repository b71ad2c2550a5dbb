package group.flowbird.mpp.fragments

import android.content.DialogInterface
import group.flowbird.mpp.R
import group.flowbird.mpp.enumeration.CustomerCategory
import group.flowbird.mpp.fragments.account.BaseAddressFragment
import group.flowbird.mpp.fragments.account.BillingAddressFragment

/**
 * Shows the AVS error dialog matching the customer category
 */
internal fun AbstractSummaryFragment.showAvsErrorDialogContent(
	customerCategory: CustomerCategory?,
	DIALOG_TYPE_ERROR_CLOSE: Int
) {
	// Only EMPLOYEE gets the minutes message with a plain dismiss. A null category falls to the
	// billing-address path.
	if (customerCategory == CustomerCategory.EMPLOYEE) {
		showAlertDialog(
			R.string.avs_error_title,
			R.string.avs_error_minutes_alert_message,
			onClickListener = { di: DialogInterface, which: Int -> onDismissClicked(di, which) }
		)
	} else {
		// If screenManager is null, no dialog is shown at all.
		screenManager?.displayAlertDialog(
			R.string.avs_error_alert_message,
			R.string.avs_error_title,
			negativeBtnTitleId = R.string.avs_dismiss_button_label
		) { di: DialogInterface, which: Int -> onAvsErrorChoice(di, which) }
	}
}

/**
 * Invoked on dismiss being clicked on an AVS error
 */
fun onDismissClicked(di: DialogInterface, which: Int) = dismissDialog(di, which)


/**
 * Invoked on user Dismissing the Dialog
 */
private fun dismissDialog(dialogInterface: DialogInterface, which: Int) {
	dialogInterface.dismiss()
}

/**
 * Invokes the [BillingAddressFragment] if the positive button of the Alert Dialog is hit
 */
private fun AbstractSummaryFragment.onAvsErrorChoice(dialogInterface: DialogInterface, which: Int) {
	// Any other button does not open the billing address screen.
	if (which == DialogInterface.BUTTON_POSITIVE) {
		screenManager?.goToFragment(
			BillingAddressFragment::class.java.canonicalName,
			BaseAddressFragment.createArguments(true),
			false
		)
	}

}
