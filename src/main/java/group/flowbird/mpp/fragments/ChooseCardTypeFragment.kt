/*
 * Shows the card types offered by the payment service provider passed in the arguments, with a
 * header naming an existing payment method when one is found. onCreate starts a coroutine that
 * reads the arguments, resolves the payment method and builds the PaymentProvider, and pops the
 * back stack when no provider can be built. onViewCreated then builds the header and the card list
 * from that state. Tapping a card writes its code onto the provider parcel in the arguments and
 * passes the arguments to the activity's registration navigation.
 */
package group.flowbird.mpp.fragments

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.AuthenticatedActivity
import group.flowbird.mpp.activities.CardRegistrationNavigation
import group.flowbird.mpp.adapters.CardTypeAdapter
import group.flowbird.mpp.databinding.ChooseCardTypeBinding
import group.flowbird.mpp.enumeration.CardType
import group.flowbird.mpp.model.card.PaymentProvider
import group.flowbird.mpp.model.card.PaymentProviderFactory
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.model.pojo.payment.PaymentServiceProvider
import group.flowbird.mpp.utils.ProgressBarJobUtils
import group.flowbird.mpp.viewInitializers.PaymentMeansViewInitializer
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment.ChooseCardFragmentSetter
import kotlinx.coroutines.launch
import java.util.Locale

class ChooseCardTypeFragment(
    override val trackScreenNameResId: Int? = R.string.screen_choose_card_type
) : ScreenTrackAbstractFragment() {

    /**
     * Assigned only in loadPaymentProvider; setupCardsRecycler reads it, so loading must have
     * assigned it before the view is set up.
     */
    private lateinit var paymentProvider: PaymentProvider
    /**
     * Stays null when no stored payment method matches the argument hash; the header's title and
     * label depend on it.
     */
    private var paymentMethod: PaymentMethodModel? = null
    /**
     * Evaluated once, when the fragment object is constructed; falls back to the default category
     * string only if an activity is already attached, else to an empty string.
     */
    private val customerCategoryName = flowbirdRepository.accountRepository.currentCustomer?.customerCategory?.category?.lowercase()
        ?: activity?.getString(R.string.customer_category_default) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading runs on lifecycleScope, and the launched job is handed to
        // ProgressBarJobUtils.manageProgressbarVisibility.
        ProgressBarJobUtils.manageProgressbarVisibility(lifecycleScope.launch { loadPaymentProvider() })
    }

    /**
     * Pairs the tracking label resource with the category computed at construction.
     */
    override fun getScreenTrackedParams(): MutableList<Pair<Int, String>>? =
        arrayListOf(Pair(R.string.customer_category, customerCategoryName))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideKeyboard()

        (activity as AuthenticatedActivity?)?.let {
            it.setDefaultToolbar(cardTypeBinding.toolbar.root)
        }
        setupPaymentMethodHeader()
        setupCardsRecycler()
        // Applied after the header and the list are set up.
        ChooseCardFragmentSetter().setParams(binding, uiParams)
    }

    private fun setupPaymentMethodHeader() {
        // Copied to a local so the nullable var can be smart-cast below.
        val paymentMth = paymentMethod
        cardTypeBinding.paymentMethodsTypeTextView.isVisible = paymentMth != null

        if (paymentMth != null) {
            cardTypeBinding.chooseCardTitle.text = getTranslatedString(R.string.choose_payment_method)
            showPaymentMethodLabel(paymentMth)
        }
        else {
            cardTypeBinding.chooseCardTitle.text = getTranslatedString(R.string.choose_card_type_title)
        }
    }

    private fun setupCardsRecycler() {
        // Without a context the list gets no layout manager or adapter.
        val context = context ?: return
        cardTypeBinding.cardsTypeRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // The callback routes a tapped card type back to goToCardRegistration on this
            // fragment.
            adapter = CardTypeAdapter(paymentProvider.cards, CardTypeSelectionFunction(this@ChooseCardTypeFragment))
        }
    }

    /**
     * Looks up the argument hash among the account's payment methods; the result may be null.
     */
    private fun loadPaymentMethod(args: Bundle) {
        val pmTokenHashCode = args.getString("com.parkeon-mpp.androidapp.payment_means")
        val paymentMtds = flowbirdRepository.accountRepository.paymentMethods
        paymentMethod = PaymentMeansViewInitializer.getPaymentMethod(pmTokenHashCode, paymentMtds)
    }

    private suspend fun createPaymentProvider(args: Bundle): PaymentProvider? {
        // Returns null when no AbstractActivity is attached, which makes the caller pop the back
        // stack.
        val activity = activity as AbstractActivity? ?: return null
        // A missing provider parcel throws a NullPointerException, which is a RuntimeException and
        // so is caught in loadPaymentProvider.
        val psp = args.getParcelable<PaymentServiceProvider>("com.parkeon-mpp.androidapp.payment_srvice_provider")!!
        return PaymentProviderFactory.create(activity, psp)
    }

    private suspend fun loadPaymentProvider() {
        try {
            // Without arguments, nothing is loaded and paymentProvider stays unassigned.
            val args = arguments ?: return

            loadPaymentMethod(args)

            // If no provider can be built, the screen is left by popping the back stack before
            // anything else runs.
            paymentProvider = createPaymentProvider(args) ?: run {
                activity?.supportFragmentManager?.popBackStack()
                return
            }
        } catch (e: RuntimeException) {
            // Failures while loading the provider are ignored and the screen stays as it is.
        }
    }

    /**
     * The label starts with the uppercased card type, followed by the masked PAN, and the first
     * cardType.length characters are bold; for "visa" the text starts with VISA and characters 0
     * to 4 are bold.
     */
    private fun showPaymentMethodLabel(paymentAccount: PaymentMethodModel) {
        val cardType = paymentAccount.data.cardType
        val maskedPan = paymentAccount.data.displayMaskedPAN

        // Without a card type the label text is left unchanged.
        if (cardType != null) {
            val text = cardType.uppercase(Locale.getDefault()) + "" + maskedPan
            val spanString = SpannableString(text)
            spanString.setSpan(StyleSpan(Typeface.BOLD), 0, cardType.length, 0)
            cardTypeBinding.paymentMethodLabelTextView.text = spanString
        }
    }

    /**
     * Not attached to the container; cardTypeBinding casts the stored binding back to this type.
     */
    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): ChooseCardTypeBinding =
        ChooseCardTypeBinding.inflate(inflater, container, false)

    private val cardTypeBinding get() = binding as ChooseCardTypeBinding

    /**
     * Does nothing unless the activity implements CardRegistrationNavigation; it sets
     * chosenCardTypeStr on the provider read from the arguments, e.g. the card's cardCodeBO, then
     * navigates with those arguments.
     */
    internal fun goToCardRegistration(cardType: CardType) {
        (activity as? CardRegistrationNavigation)?.run {
            val args = arguments
            args?.getParcelable<PaymentServiceProvider>("com.parkeon-mpp.androidapp.payment_srvice_provider")?.apply {
                chosenCardTypeStr = cardType.cardCodeBO
            }
            // Runs even when the arguments are null or hold no provider.
            goToCardRegistration(args)
        }
    }

    /**
     * Acts only when some view has focus, using that view's window token to dismiss the soft
     * keyboard.
     */
    private fun hideKeyboard() {
        activity?.currentFocus?.let { view ->
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
