/*
 * Navigation and progress-dialog contract that the host activity fulfils for e-purse fragments,
 * which receive it in onAttach.
 */
package group.flowbird.mpp.epurse

import android.app.Activity
import android.os.Bundle

import group.flowbird.mpp.epurse.details.DetailsActivity
import group.flowbird.mpp.epurse.details.interfaces.ToggleFilterAdapterInterface
import group.flowbird.mpp.epurse.details.viewModels.ToggleFilter

interface ScreenManager {
    fun showProgressDialog()

    fun hideProgressDialog()

    fun goToDashboard()

    fun goToSettings(screenId : DetailsActivity.DetailsScreenId)

    fun goToTopUp(args: Bundle? = null)

    fun goToAutoTopUp()

    fun goToAccountList()

    fun finishWithResult(result: Int? = Activity.RESULT_OK, data: Bundle? = null)

    /**
     * The default body does nothing, so implementers that don't override it ignore filter
     * requests.
     */
    fun <VMT : ToggleFilter> showChooseFilterTypeDialog(filterTitle: CharSequence, items: List<VMT>, filterInterface: ToggleFilterAdapterInterface) {}
}
