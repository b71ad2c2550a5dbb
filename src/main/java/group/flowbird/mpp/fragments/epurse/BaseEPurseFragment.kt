/*
 * Hosts the e-purse feature's screens without drawing anything itself. On the first resume it
 * finds the account by the "payment_account" uid, or else the first stored e-purse, asking the
 * server only for a uid that is not stored, and hands it to the subclass's openEPurse. The feature
 * then calls back through TopUpViewInterface. pickTopUpMethod pushes the chosen method onto the
 * shared repository's topUpMethod stream, which openEPurse and topUpWithPatnerId pass to the
 * feature. The opened and detailsShown flags order the resumes: the first resume loads, and a
 * later one finishes the activity unless operation details were opened.
 */
package group.flowbird.mpp.fragments.epurse

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import group.flowbird.mpp.di.EPurseRepository
import group.flowbird.mpp.enumeration.OriginScreen
import group.flowbird.mpp.features.ePurse.interfaces.TopUpViewInterface
import group.flowbird.mpp.fragments.AbstractFragment
import group.flowbird.mpp.fragments.tickets.history.HKTicketDetailsFragment
import group.flowbird.mpp.fragments.tickets.history.ticketDetails.TicketDetailsFragment
import group.flowbird.mpp.model.customer.PaymentMethod
import group.flowbird.mpp.model.models.PaymentMethodData
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import kotlinx.coroutines.launch

/**
 * The app's side of the e-purse feature: finds the e-purse account the screen was opened for,
 * hands it to the feature, and answers the feature's requests (top-up method, top-up, operation
 * details). It shows nothing itself; once the feature's screens are closed, the host closes too.
 */
abstract class BaseEPurseFragment : AbstractFragment(), TopUpViewInterface {

    /**
     * Set on the first resume, so the account is looked up once per fragment instance.
     */
    private var opened = false
    /**
     * Set by showOperationDetails, so the resume after it keeps the activity that has to show the
     * order.
     */
    private var detailsShown = false

    /**
     * Made on first access and kept in the companion object, so every instance of this class reads
     * the same repository, built with the application rather than the activity.
     */
    protected val ePurseRepository: EPurseRepository
        get() = sharedRepository ?: EPurseRepository(requireActivity().application).also { sharedRepository = it }

    /** Opens the feature's screen for the e-purse account. */
    protected abstract fun openEPurse(account: PaymentMethodModel)

    /**
     * An empty container, since the feature's own screens are shown on top of it.
     */
    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = FrameLayout(inflater.context)
        return ViewBinding { root }
    }

    override fun onResume() {
        super.onResume()
        // A later resume means the user came back from the feature. For example, backing out of
        // the dashboard gives opened = true and detailsShown = false, so the activity finishes.
        if (!opened) {
            opened = true
            loadAccount()
        } else if (!detailsShown) {
            activity?.finish()
        }
    }

    private fun loadAccount() {
        val uid = arguments?.getString("payment_account")
        val accountRepository = flowbirdRepository.accountRepository
        // The signed-in customer, if any, reaches the feature before its screen opens.
        accountRepository.currentCustomer?.let { ePurseFeature.updateEPurseCustomer(it) }
        // With a uid, this is the stored method with that uid; without one, it is the first stored
        // e-purse.
        val known = accountRepository.paymentMethods?.firstOrNull { if (uid != null) it.uid == uid else it.isEPurse }
        // Without a uid there is nothing to fetch, so a miss finishes the activity. Only a uid
        // missing from the cache goes to the server.
        if (known != null || uid == null) {
            known?.let { openEPurse(it) } ?: activity?.finish()
            return
        }
        lifecycleScope.launch {
            // Success without data finishes the activity. An error goes to the shared error
            // handling and leaves the activity open.
            when (val result = BaseRepository.safeApiCall { Rest.getPaymentMethod(uid) }) {
                is HttpResult.Success -> result.data?.let { openEPurse(it) } ?: activity?.finish()
                is HttpResult.Error -> onUnSuccessResponse(result.parkeonApiError)
            }
        }
    }

    /** The top-up method: the default one offered for the top-up, else the account's default card. */
    private fun pickTopUpMethod(topUpMethods: List<PaymentMethod>?) {
        // The offered list is stored for the feature before one method is chosen from it.
        ePurseRepository.topUpMethods = topUpMethods
        // Offered [A, B(default)] gives B, [A, C] with no default gives A, and a null or empty
        // list falls back to the account's stored cards, leaving out e-purse accounts.
        val offered = topUpMethods?.firstOrNull { it.isDefault } ?: topUpMethods?.firstOrNull()
        val method = offered?.let {
            // Turns the offered PaymentMethod into the model type that the stream carries.
            PaymentMethodModel(
                uid = it.uid, type = it.className, isDefault = it.isDefault,
                data = PaymentMethodData(psp = it.psp, cardType = it.cardType, maskedPANNumber = it.maskedPanNumber)
            )
        } ?: flowbirdRepository.accountRepository.paymentMethods?.filter { !it.isEPurse }
            ?.let { cards -> cards.firstOrNull { it.isDefault } ?: cards.firstOrNull() }
        // If neither source has a method, nothing is pushed.
        method?.let { ePurseRepository.topUpMethod.onNext(it) }
    }

    override fun onAddPaymentMethodClick(topUpMethods: List<PaymentMethod>?, suggestTokinization: Boolean, isTokenizationRequired: Boolean) =
        pickTopUpMethod(topUpMethods)

    override fun onChoosePaymentMethodClick(topUpMethods: List<PaymentMethod>?, suggestTokinization: Boolean, isTokenizationRequired: Boolean) =
        pickTopUpMethod(topUpMethods)

    /**
     * Writes the balance into every cached e-purse, so screens that read the cache see it without
     * a reload. A null balance is written as null.
     */
    override fun onTopUpComplete(transientBalance: Double?) {
        flowbirdRepository.accountRepository.paymentMethods?.filter { it.isEPurse }?.forEach { it.data.balance = transientBalance }
    }

    override fun topUpWithPatnerId(originScreen: OriginScreen, partnerId: Int) {
        val host = activity ?: return
        // Uses the shared top-up stream and the localized base address, with a null account
        // argument.
        ePurseFeature.topUp(host, this, null, ePurseRepository.topUpMethod, Rest.localizedBaseUrl, true)
    }

    /** Closes the e-purse screens and shows the order of the operation in the host. */
    override fun showOperationDetails(orderId: String, originScreen: OriginScreen) {
        val host = activity ?: return
        // Set before the activity is brought back, so the resume that follows does not finish it.
        detailsShown = true
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the host activity and clears
        // the activities above it, which closes the feature's screens.
        startActivity(Intent(host, host.javaClass).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        screenManager?.goToFragment(HKTicketDetailsFragment::class.java.canonicalName, TicketDetailsFragment.createArguments(orderId))
    }

    /**
     * Static storage, so the repository outlives each fragment instance.
     */
    companion object {
        /** One top-up method stream for all the e-purse screens. */
        private var sharedRepository: EPurseRepository? = null
    }
}
