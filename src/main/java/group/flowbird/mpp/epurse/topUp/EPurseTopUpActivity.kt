/*
 * Hosts the e-purse top-up screen: once created, it shows EPurseTopUpFragment with the launching
 * intent's extras as arguments. Its view model carries only the translated top-up button label,
 * and updateUi leaves the screen unchanged.
 */
package group.flowbird.mpp.epurse.topUp

import android.os.Bundle
import group.flowbird.mpp.epurse.EPurseActivity
import group.flowbird.mpp.epurse.R
import group.flowbird.mpp.epurse.topUp.viewModels.TopUpActivityViewModel
import group.flowbird.mpp.model.models.PaymentMethodModel

class EPurseTopUpActivity : EPurseActivity<TopUpActivityViewModel>() {

    override val contentViewId: Int
        get() = R.layout.epurse_top_up_activity

    override val titleId: Int = 0

    override fun goToTopUp(args: Bundle?) {
        showFragment(EPurseTopUpFragment::class.java, args)
    }

    override fun updateUi(viewModel: TopUpActivityViewModel) {
        //do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent or its extras may be null, and then the fragment is shown with null
        // arguments.
        goToTopUp(intent?.extras)
    }

    override fun initViewModel(ePurseAcc: PaymentMethodModel) =
        TopUpActivityViewModel(this.getTranslatedString(group.flowbird.mpp.R.string.epurse_dashboard_top_up_button_label))

}
