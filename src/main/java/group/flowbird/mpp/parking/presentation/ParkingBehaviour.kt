package group.flowbird.mpp.parking.presentation

import android.content.DialogInterface
import group.flowbird.mpp.fragments.AbstractFragment
import group.flowbird.mpp.fragments.PaymentSummaryFragment
import group.flowbird.mpp.fragments.ProductFragment
import group.flowbird.mpp.parking.domain.ParkingOrderResult
import group.flowbird.mpp.utils.observeInLifecycle
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Follows a parking set-up from this screen while its view lives: loaded options open the product
 * screen, a created order opens the payment summary, and errors are shown.
 */
fun AbstractFragment.observeParkingFlow(delegate: ParkingViewModelDelegate) {
    delegate.parkingOrderResult
        .filterNotNull()
        .onEach { result ->
            when (result) {
                is ParkingOrderResult.OptionsLoaded -> if (this !is ProductFragment) {
                    screenManager?.goToFragment(ProductFragment::class.java.canonicalName, null, false)
                }
                is ParkingOrderResult.OrderCreated -> {
                    flowbirdRepository.accountRepository.setOrderConfirmation(result.confirmation)
                    screenManager?.goToFragment(PaymentSummaryFragment::class.java.canonicalName, null, false)
                }
            }
        }
        .observeInLifecycle(viewLifecycleOwner)
    delegate.requestError
        .filterNotNull()
        .onEach { displayMessage(it.messageId) }
        .observeInLifecycle(viewLifecycleOwner)
}

/** The parking dialogs' buttons only close them. */
fun onParkingDialogClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
}

fun onParkingAlertClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
}

/** A button that runs its action, then closes the dialog. */
fun onDialogButtonClick(action: () -> Unit, dialog: DialogInterface, which: Int) {
    action()
    dialog.dismiss()
}
