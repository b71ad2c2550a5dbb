package group.flowbird.mpp.fragments.account

import android.os.Bundle
import group.flowbird.mpp.R
import group.flowbird.mpp.fragments.MoreStaticListFragment
import group.flowbird.mpp.fragments.PaymentTypeListFragment
import group.flowbird.mpp.fragments.directDebit.AddDirectDebitFragment
import group.flowbird.mpp.enumeration.PaymentMethodInteractionMode
import group.flowbird.mpp.fragments.payment.BasePaymentTypeListFragment
import group.flowbird.mpp.holders.ListItemModel
import group.flowbird.mpp.holders.StaticListItemModel
import group.flowbird.mpp.model.models.PaymentMethodType
import group.flowbird.mpp.model.models.PaymentTypeSelectionData
import group.flowbird.mpp.model.pojo.Country

/**
 * The account tab: the customer's information, payment methods, notifications, social networks
 * and the "More" list, with the log-out button under them.
 */
class AccountListFragment(trackScreenNameResId: Int? = null) : SpecificAccountListFragment(trackScreenNameResId) {

    override val headerStringResId: Int = R.string.main_tab_account

    private fun openItem(iconId: Int, textId: Int, fragmentClassName: String?, args: Bundle? = null) =
        StaticListItemModel(iconId, textId, { screenManager?.goToFragment(fragmentClassName, args) }, uiParams.primaryIcon100)

    override fun initList(country: Country?): ArrayList<ListItemModel> {
        return super.initList(country).apply {
            add(openItem(R.drawable.ic_user_my_acc, R.string.my_account_informations_title,
                AccountInformationEditFragment::class.java.canonicalName))
            add(openItem(R.drawable.image_pcard_icon, R.string.id_var_payment_methods_title,
                PaymentTypeListFragment::class.java.canonicalName,
                BasePaymentTypeListFragment.createArguments(PaymentMethodInteractionMode.ADD_N_EDIT, null)))
            add(notificationItem)
            add(openItem(R.drawable.customer_account_social_facebook_icon, R.string.socialNetworks_header,
                SocialNetworks::class.java.canonicalName))
            add(openItem(R.drawable.ic_other, R.string.parameters_section_name,
                MoreStaticListFragment::class.java.canonicalName))
        }
    }

    /**
     * The payment methods list posts the type picked to add (37) and then closes; a direct debit
     * is then added on its own screen, opened once the list has gone.
     */
    override fun onNotification(id: Int, obj: Any?) {
        super.onNotification(id, obj)
        if (id == 37 && (obj as? PaymentTypeSelectionData)?.paymentMethodType == PaymentMethodType.DIRECT_DEBIT) {
            view?.post { screenManager?.goToFragment(AddDirectDebitFragment::class.java.canonicalName) }
        }
    }
}
