/*
 * Shows the payment methods a customer can add or pick as a recycler list, and reports the one
 * chosen. createArguments supplies the interaction mode and a starting list, which the view model
 * turns into acceptedPaymentMethods. initItems observes that list, builds a UI model per entry in
 * a shared set, and records a sort rank per type in adapterPaymentOrder. Google Pay and Samsung
 * Pay join the set only after their asynchronous availability checks; each addition re-sorts and
 * resubmits the whole set, and the progress dialog closes once both checks have ended. A click
 * goes through setSelectedPosition and onClickedItem, and getItemViewType returns each model's
 * layout id, which onCreateViewHolder inflates to pick a view holder.
 */
package group.flowbird.mpp.fragments.payment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.view.isEmpty
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.EPurseActivity
import group.flowbird.mpp.activities.MainActivity
import group.flowbird.mpp.databinding.BankCardTypeItemBinding
import group.flowbird.mpp.databinding.PaymentTypeListFragmentBinding
import group.flowbird.mpp.databinding.SmoothPaymentTypeItemBinding
import group.flowbird.mpp.databinding.ThirdPartyTypeItemBinding
import group.flowbird.mpp.databinding.ThirdPartyWalletItemBinding
import group.flowbird.mpp.enumeration.CustomerCategory
import group.flowbird.mpp.enumeration.PaymentMethodInteractionMode
import group.flowbird.mpp.enumeration.PaymentMethodInteractionMode.ADD_INITIAL
import group.flowbird.mpp.enumeration.PaymentMethodInteractionMode.ADD_N_EDIT
import group.flowbird.mpp.enumeration.PaymentMethodInteractionMode.ADD_N_PICK
import group.flowbird.mpp.enumeration.PaymentMethodInteractionMode.ADD_N_PICK_EPURSE
import group.flowbird.mpp.fragments.base_recycler.AbstractRecyclerViewFragment
import group.flowbird.mpp.model.CardType
import group.flowbird.mpp.model.TrademarkSingleton
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.model.models.PaymentMethodType
import group.flowbird.mpp.model.models.PaymentMethodType.BANK_CARD
import group.flowbird.mpp.model.models.PaymentMethodType.DIRECT_DEBIT
import group.flowbird.mpp.model.models.PaymentMethodType.EPURSE
import group.flowbird.mpp.model.models.PaymentMethodType.GOOGLE_PAY
import group.flowbird.mpp.model.models.PaymentMethodType.OCTOPUS
import group.flowbird.mpp.model.models.PaymentMethodType.PAYPAL
import group.flowbird.mpp.model.models.PaymentMethodType.PCARD
import group.flowbird.mpp.model.models.PaymentMethodType.SAMSUNG_PAY
import group.flowbird.mpp.model.models.PaymentMethodType.SMOOTH_PAYMENT
import group.flowbird.mpp.model.models.PaymentMethodType.SWISH
import group.flowbird.mpp.model.models.PaymentTypeSelectionData
import group.flowbird.mpp.model.order.json.PaymentMethodInterface
import group.flowbird.mpp.payment.thirdParties.googlePay.GooglePayHelper
import group.flowbird.mpp.payment.thirdParties.samsungPay.SamsungPayHelper
import group.flowbird.mpp.translation.model.MTextView
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.utils.RecyclerItemDecoration
import group.flowbird.mpp.utils.getDateFromString
import group.flowbird.mpp.utils.getParcelableNotNull
import group.flowbird.mpp.utils.isNotNullOrBlank
import group.flowbird.mpp.utils.isNotNullOrEmpty
import group.flowbird.mpp.utils.minus
import group.flowbird.mpp.validation.inputLayout.SSNValidator
import group.flowbird.mpp.views.Popup
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnTextInputLayout
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView
import java.time.LocalDateTime

abstract class BasePaymentTypeListFragment : AbstractRecyclerViewFragment<PaymentTypeUiModel>() {

    override val headerStringResId: Int = R.string.id_var_payment_methods_title

    /**
     * Optional hook from the host. When set, a Samsung Pay selection shows a help dialog instead
     * of submitting, and confirming that dialog invokes this after going back.
     */
    var dismissCallback: (() -> Unit)? = null

    /**
     * Handed to the base recycler fragment through getOnClickAction, which receives the clicked
     * adapter position.
     */
    private var onClickActionCallback: ((Int) -> Unit)? = null

    // region - View Model
    private val viewModelLazy by viewModels<PaymentTypeListViewModel> { viewModelFactory }

    /**
     * Scoped to this fragment by viewModels, so the same instance survives configuration changes
     * for as long as the fragment does.
     */
    protected val viewModel: PaymentTypeListViewModel
        get() = viewModelLazy
    // endregion

    private var selectedPosition = -1

    /**
     * Holds every UI model shown in the list. mutableSetOf keeps insertion order, and add returns
     * false for an equal model, which is how initItems skips duplicates. The list is always
     * rebuilt from this set, never edited in place.
     */
    private val paymentSystemViewSet = mutableSetOf<PaymentTypeUiModel>()

    /**
     * Sort rank per payment type string, read by submitSelectionList when manual ordering is off.
     * Wallets and Octopus get -1 so they sort ahead of ranks built from list positions; a type
     * with no entry is treated as 1.
     */
    private val adapterPaymentOrder = linkedMapOf<String, Int>()

    private val interactionModeLazy by lazy {
        // Read lazily because arguments are only available once the fragment is attached. The key
        // must match the one written in createArguments.
        requireArguments().getParcelableNotNull<PaymentMethodInteractionMode>("BasePaymentTypeListFragment.PaymentMethodInteractionMode")
    }

    private val notAddNEditLazy by lazy {
        // True for every mode except ADD_N_EDIT. That one mode lists all methods and routes clicks
        // by type; the other modes list only methods whose status is missing_token.
        interactionMode != PaymentMethodInteractionMode.ADD_N_EDIT
    }

    /**
     * Starts true so hideProgressIfReady can succeed before any check runs. checkGooglePay sets it
     * false while its readiness task is pending; setting it back to true tries to close the
     * progress dialog.
     */
    private var googlePayChecked: Boolean = true
        set(value) {
            field = value
            if (value) {
                hideProgressIfReady()
            }
        }

    /**
     * Same role as googlePayChecked for the Samsung Pay status request. It is set back to true
     * only in addSamsungPayMethod.
     */
    private var samsungPayChecked: Boolean = true
        set(value) {
            field = value
            if (value) {
                hideProgressIfReady()
            }
        }

    /**
     * Fixed ranks used instead of adapterPaymentOrder when isManualOrderingOfPaymentMethods
     * returns true. A type missing here ranks 1, the same as Octopus.
     */
    private val manualOrderMap = mutableMapOf(
        PaymentMethodType.OCTOPUS.type to 1,
        PaymentMethodType.BANK_CARD.type to 2,
        PaymentMethodType.UPOP.type to 3,
        PaymentMethodType.FPS.type to 4,
        PaymentMethodType.WECHATPAY.type to 5,
        PaymentMethodType.ALIPAY.type to 6,
        PaymentMethodType.GOOGLE_PAY.type to 7,
        PaymentMethodType.SAMSUNG_PAY.type to 8
    )

    /**
     * Subclasses return true to sort by manualOrderMap instead of the order derived from the
     * accepted list.
     */
    protected open fun isManualOrderingOfPaymentMethods(): Boolean {
        return false
    }

    private val interactionMode: PaymentMethodInteractionMode
        get() = interactionModeLazy

    override fun getItemDecoration(context: Context): RecyclerItemDecoration? = null

    override val recyclerBGColor: Int? get() = null

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): PaymentTypeListFragmentBinding {
        return PaymentTypeListFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * The cast holds because initViewBinding always inflates this binding type.
     */
    protected val paymentTypeListBinding: PaymentTypeListFragmentBinding
        get() = binding as PaymentTypeListFragmentBinding

    /**
     * Closes the progress dialog only when neither wallet check is pending. With both checks
     * running, the first to finish leaves the dialog open and the second closes it.
     */
    private fun hideProgressIfReady() {
        if (googlePayChecked && samsungPayChecked) {
            hideProgressDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the view model with the list passed in createArguments; initItems later observes
        // the result as acceptedPaymentMethods.
        viewModel.initPaymentTypeUiList(requireArguments().getParcelableArrayList("BasePaymentTypeListFragment.List<PaymentMethodInterface>"))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractRecyclerViewFragment<PaymentTypeUiModel>.ViewHolder {
        // viewType is the layout id returned by getItemViewType, so it is inflated directly, and
        // the when below only chooses which binding wraps it.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.bank_card_type_item -> BankCardViewHolder(BankCardTypeItemBinding.bind(view))
            R.layout.smooth_payment_type_item -> SmoothPaymentViewHolder(SmoothPaymentTypeItemBinding.bind(view))
            R.layout.third_party_wallet_item -> ThirdPartyWalletViewHolder(ThirdPartyWalletItemBinding.bind(view))
            else -> ThirdPartyViewHolder(ThirdPartyTypeItemBinding.bind(view))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears whatever the superclass or activity added, so this screen shows no options menu
        // items.
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = paymentTypeListBinding
        (activity as AbstractActivity?)?.setDefaultToolbar(binding.toolbar.root)

        initItems()

        val onlyPaymentMethod = binding.onlyPaymentMethodMessage
        // When the feature is on, shows the restriction message with text and border in the
        // success colour. The background is cast to GradientDrawable so its stroke colour can be
        // set.
        if (uiParams.isOnlyPaymentMethodFeatureEnabled) {
            onlyPaymentMethod.visibility = View.VISIBLE
            onlyPaymentMethod.text = getTranslatedString(R.string.id_var_payment_methods_you_can_only_pay_using)
            onlyPaymentMethod.applyTextColor(uiParams.success100)
            (onlyPaymentMethod.background as GradientDrawable).setStroke(
                onlyPaymentMethod.resources.getDimensionPixelSize(R.dimen.stroke_width),
                uiParams.success100
            )
        }

        (activity as? MainActivity)?.setBottomNavigationViewVisibility(false)
        // Each third-party payment update re-applies the current selection, re-marking the
        // highlighted row and notifying the adapter so it redraws.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.thirdPartyPaymentUpdateListener.collect {
                setSelectedPosition(selectedPosition)
            }
        }
    }

    protected open fun initItems() {
        // A null list means the methods could not be loaded: an error dialog is shown and its
        // button leaves the screen. Otherwise each entry is ranked and added, and the list is
        // submitted once at the end.
        viewModel.acceptedPaymentMethods.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                // pos counts sub-methods added so far across the whole list; index is the position
                // of the current entry. Ranks are index + pos, so entries after a group with
                // several sub-methods are pushed behind that group.
                var pos = 0
                var index = 0

                list.forEach { pm ->
                    when {
                        // The first matching branch wins. Google Pay and Samsung Pay with status
                        // missing_token skip normal handling and are added later, only if their
                        // checks report them available.
                        GOOGLE_PAY.type.equals(pm.type, true) && pm.status == "missing_token" ->
                            checkGooglePay(pm)

                        SAMSUNG_PAY.type.equals(pm.type, true) && pm.status == "missing_token" ->
                            checkSamsungPay(pm)

                        // Outside ADD_N_EDIT only missing_token entries pass; in ADD_N_EDIT every
                        // entry passes.
                        isNotAddNEdit() && pm.status == "missing_token" ||
                                !isNotAddNEdit() -> {
                            if (pm.paymentMethods.isNullOrEmpty()) {
                                val item = createUiModelFromPsp(pm)
                                // Rank is only recorded when the set accepted the model as new.
                                // Example: entry at index 2 with pos 0 gets rank 2, unless its
                                // type resolves to Octopus, which gets -1.
                                if (item != null && paymentSystemViewSet.add(item)) {
                                    // Octopus is always placed first
                                    adapterPaymentOrder[item.paymentType.type] =
                                        if (PaymentMethodType.findByPSP(item.paymentType.type) == OCTOPUS) {
                                            -1
                                        } else {
                                            index + pos
                                        }
                                }
                            } else {
                                // The entry carries sub-methods: each one whose type or method
                                // resolves to a known type becomes its own row. pos is
                                // pre-incremented, so at index 1 the first sub-method ranks 1+1=2
                                // and the second 1+2=3.
                                pm.paymentMethods!!.forEach { data ->
                                    PaymentMethodType.findByPSP(data.type ?: data.method)
                                        ?.let {
                                            val item = createUiModel(it, pm)
                                            if (paymentSystemViewSet.add(item)) {
                                                adapterPaymentOrder[item.paymentType.type] = index + ++pos
                                            }
                                        }
                                }
                            }
                        }
                    }
                    // Advanced for every entry, including wallets sent to their checks and entries
                    // filtered out.
                    index++
                }
                // Runs even if nothing was added, which leaves an empty adapter and selection -1.
                submitSelectionList()
            } else {
                showAlertDialog(
                    R.string.id_var_shared_payment_failed,
                    R.string.id_var_shared_unexpected_error,
                    positiveButtonListener = { d, _ ->
                        d.dismiss()
                        (activity as? ComponentActivity)?.onBackPressed()
                    }
                )
            }
        }
    }

    /**
     * Shows the progress dialog, marks the check pending and asks GooglePayHelper whether Google
     * Pay is ready for this method. The callback always clears the pending flag; only a positive
     * answer ranks Google Pay at -1, adds it and resubmits the sorted list.
     */
    private fun checkGooglePay(b: PaymentMethodInterface) {
        this@BasePaymentTypeListFragment.activity?.let { activity ->
            this@BasePaymentTypeListFragment.displayProgressDialog()
            googlePayChecked = false
            // Nothing happens without an attached activity, and then the flag stays true.
            GooglePayHelper.checkIsReadyToPayTask(activity, b) { isGooglePayAvailable ->
                googlePayChecked = true
                if (isGooglePayAvailable) {
                    adapterPaymentOrder[GOOGLE_PAY.type] = -1
                    getPaymentSystemViewSet().add(createUiModel(GOOGLE_PAY, b))
                    submitSelectionList()
                }
            }
        }
    }

    /**
     * Starts the Samsung Pay status request with the method's merchantId, which must be non-null.
     * The status callback passes a method to addSamsungPayMethod, which clears the pending flag.
     */
    private fun checkSamsungPay(paymentMethod: PaymentMethodInterface) {
        activity?.let { activity ->
            displayProgressDialog()
            samsungPayChecked = false
            SamsungPayHelper
                .getSamsungPayClient(activity, paymentMethod.merchantId!!)
                .getSamsungPayStatus { pm -> addSamsungPayMethod(pm) }
        }
    }

    /**
     * Public so a status callback can add Samsung Pay. It ranks it -1, adds it to the set and
     * resubmits the sorted list; clearing samsungPayChecked first lets the progress dialog close.
     */
    fun addSamsungPayMethod(paymentMethod: PaymentMethodInterface) {
        samsungPayChecked = true
        adapterPaymentOrder[SAMSUNG_PAY.type] = -1
        paymentSystemViewSet.add(createUiModel(SAMSUNG_PAY, paymentMethod))
        submitSelectionList()
    }

    /**
     * Sorts a snapshot of the set and hands it to the adapter, then selects the first row.
     * sortedWith is stable, so equal ranks keep insertion order. Example: Octopus -1, Google Pay
     * -1 and bank card 2 come out as Octopus, Google Pay, bank card if Octopus was added first.
     */
    private fun submitSelectionList() {
        adapter.setItems(
            paymentSystemViewSet.sortedWith { left, right ->
                if (isManualOrderingOfPaymentMethods()) {
                    // Every compared model has isSelected cleared, so the whole new list starts
                    // unselected before setSelectedPosition marks row 0.
                    left.isSelected = false
                    val leftItem = manualOrderMap.get(left.paymentType.type) ?: 1
                    right.isSelected = false
                    val rightItem = manualOrderMap.get(right.paymentType.type) ?: 1
                    leftItem compareTo rightItem
                } else {
                    left.isSelected = false
                    val leftItem = adapterPaymentOrder[left.paymentType.type] ?: 1
                    right.isSelected = false
                    val rightItem = adapterPaymentOrder[right.paymentType.type] ?: 1
                    leftItem compareTo rightItem
                }
            }
        )
        // Selects row 0 when there is at least one item; otherwise -1 means no selection.
        setSelectedPosition(
            if (adapter.itemCount > 0) {
                0
            } else {
                -1
            }
        )
    }

    override fun getOnClickAction(): ((position: Int) -> Unit)? = onClickActionCallback

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setBottomNavigationViewVisibility(false)
    }

    override fun onPause() {
        super.onPause()
        (activity as? MainActivity)?.setBottomNavigationViewVisibility(true)
    }

    /**
     * Left margin for each accepted-card icon in BankCardViewHolder; subclasses may override it.
     */
    protected open fun getMarginForBankingCard(): Int = resources.getDimension(R.dimen.extra_small).toInt()

    /**
     * Builds the row model for a resolved type, with the concrete class chosen by type. Fields
     * come straight from the payment method; when the method carries no uid, one is looked up in
     * the view model by type.
     */
    private fun createUiModel(paymentMethodType: PaymentMethodType, paymentMethod: PaymentMethodInterface): PaymentTypeUiModel =
        when (paymentMethodType) {
            // Card names that CardType cannot resolve, or that have no icon, are dropped by
            // filterNotNull rather than showing a blank icon.
            BANK_CARD -> BankCardUi(
                listOfAcceptedCards = paymentMethod.cardTypeAccepted
                    .map { CardType.findByCardType(it.cardName)?.iconResId?.let { id -> AppCompatResources.getDrawable(requireContext(), id) } }
                    .filterNotNull(),
                defaultTitle = paymentMethod.defaultTitle,
                optionTitle = paymentMethod.optionalTitle,
                description = paymentMethod.description,
                defaultPaymentMethod = paymentMethod,
                pspId = paymentMethod.pspId
            )
            SMOOTH_PAYMENT -> SmoothPaymentUi(
                defaultTitle = paymentMethod.defaultTitle,
                optionTitle = paymentMethod.optionalTitle,
                description = paymentMethod.description,
                pspId = paymentMethod.pspId,
                defaultPaymentMethod = paymentMethod,
                uid = paymentMethod.uid ?: viewModel.getUidIfExist(paymentMethodType)
            )
            // Wallet rows use the layout with a set-up label only when isSetUpLabelAvailable is
            // true; other third-party types keep the model's default layout.
            PAYPAL, GOOGLE_PAY, SAMSUNG_PAY -> ThirdPartyPaymentUi(
                paymentType = paymentMethodType,
                defaultTitle = paymentMethod.defaultTitle,
                optionTitle = paymentMethod.optionalTitle,
                description = paymentMethod.description,
                pspId = paymentMethod.pspId,
                defaultPaymentMethod = paymentMethod,
                uid = paymentMethod.uid ?: viewModel.getUidIfExist(paymentMethodType),
                layoutId = if (isSetUpLabelAvailable()) {
                    R.layout.third_party_wallet_item
                } else {
                    R.layout.third_party_type_item
                }
            )
            else -> ThirdPartyPaymentUi(
                paymentType = paymentMethodType,
                defaultTitle = paymentMethod.defaultTitle,
                optionTitle = paymentMethod.optionalTitle,
                description = paymentMethod.description,
                pspId = paymentMethod.pspId,
                defaultPaymentMethod = paymentMethod,
                uid = paymentMethod.uid ?: viewModel.getUidIfExist(paymentMethodType)
            )
        }

    /**
     * Maps an entry without sub-methods to a model using its psp; a null psp yields null, and the
     * caller then skips it. An unrecognised psp falls back to BANK_CARD.
     */
    private fun createUiModelFromPsp(paymentMethod: PaymentMethodInterface): PaymentTypeUiModel? =
        paymentMethod.psp?.let { psp ->
            val paymentTypeFromPsp = PaymentMethodType.findByPSP(psp) ?: BANK_CARD
            // hide some payment methods for clients who do not use them
            if (!((paymentTypeFromPsp == SWISH && !uiParams.isPaymentTypeSwishEnabled) ||
                        (paymentTypeFromPsp == PCARD && !uiParams.isPCardEnabled) ||
                        (paymentTypeFromPsp == EPURSE && !uiParams.isEPurseEnabled))
            ) {
                // The type field overrides the psp only when it names PayPal or Google Pay.
                // Example: psp resolves to BANK_CARD and type to PAYPAL, so a PayPal row is built.
                val paymentTypeFromType = paymentMethod.type?.let { PaymentMethodType.findByPSP(it) }
                val paymentMethodType = when (paymentTypeFromType) {
                    PAYPAL, GOOGLE_PAY -> paymentTypeFromType
                    else -> null
                }
                val paymentType = paymentMethodType ?: paymentTypeFromPsp
                createUiModel(paymentType, paymentMethod)
            } else {
                // Returned for Swish, PCard or e-purse when its client feature flag is off, so the
                // row is hidden.
                null
            }
        }

    override fun getItemViewType(position: Int): Int {
        val item = adapter.getItemByIndex(position) as PaymentTypeUiModel
        // The layout id doubles as the view type, which ties each model's layoutId to the branch
        // chosen in onCreateViewHolder.
        return item.layoutId
    }

    private fun isNotAddNEdit(): Boolean = notAddNEditLazy

    // region - Action
    protected fun getPaymentSystemViewSet(): MutableSet<PaymentTypeUiModel> {
        // Exposed so subclasses and the Google Pay callback add to the same set that
        // submitSelectionList sorts.
        return paymentSystemViewSet
    }

    /**
     * Outside ADD_N_EDIT every click goes through handleItemSelection. In ADD_N_EDIT the type
     * decides: cards, direct debit and PCard submit at once, smooth payment does nothing (its own
     * input handles it), and the rest submit when an account uid exists or else ask the view model
     * to create one.
     */
    fun onClickedItem(adapterPosition: Int) {
        (adapter.getItemByIndex(adapterPosition) as? PaymentTypeUiModel)?.let {
            if (isNotAddNEdit()) {
                handleItemSelection(it)
            } else {
                when (it.paymentType) {
                    BANK_CARD, DIRECT_DEBIT, PCARD -> submitSelection(it)
                    SMOOTH_PAYMENT -> Unit
                    PAYPAL -> {
                        // Always true in this branch, since it runs only in ADD_N_EDIT, so PayPal
                        // is submitted directly.
                        if (interactionMode == ADD_N_EDIT) {
                            submitSelection(it)
                        } else {
                            viewModel.createThirdPartyPaymentAccount(paymentTypeUiModel = it, isNotAddNEdit = isNotAddNEdit())
                        }
                    }
                    EPURSE -> {
                        // An e-purse that already has its account opens its dashboard.
                        val epurseActivity = activity as? AbstractActivity
                        if (!it.uid.isNullOrEmpty() && epurseActivity != null) {
                            // Opens the e-purse screen for the existing account instead of
                            // returning a selection.
                            startActivity(EPurseActivity.getIntent(epurseActivity, false, it.uid, null))
                        } else {
                            viewModel.createThirdPartyPaymentAccount(paymentTypeUiModel = it, isNotAddNEdit = isNotAddNEdit())
                        }
                    }
                    else -> {
                        if (!it.uid.isNullOrEmpty()) {
                            submitSelection(it)
                        } else {
                            viewModel.createThirdPartyPaymentAccount(paymentTypeUiModel = it, isNotAddNEdit = isNotAddNEdit())
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks a confirmation step before submitting. The Swish stop popup applies only when the SE
     * deployment flag is set; the Samsung Pay help dialog only when a dismissCallback is set;
     * PayPal always asks for confirmation. Anything else submits at once.
     */
    private fun handleItemSelection(paymentTypeUiModel: PaymentTypeUiModel) {
        when {
            paymentTypeUiModel.paymentType == SWISH &&
                    TrademarkSingleton.getDeploymentCountry("SE")?.swishStopDisabled == true -> showSwishStopPopup(paymentTypeUiModel)
            paymentTypeUiModel.paymentType == SAMSUNG_PAY &&
                    dismissCallback != null -> showAlertDialog(
                R.string.id_var_samsung_pay_help_mini_app_title,
                R.string.id_var_samsung_pay_help_mini_app,
                positiveButtonListener = ::onDismissAndGoBackListener,
                negativeButtonListener = ::onDismissDialogOnly
            )
            paymentTypeUiModel.paymentType == PAYPAL -> {
                val titleId = R.string.id_var_mobile_wallet_paypal_warning_title
                val messageId = R.string.id_var_mobile_wallet_paypal_warning_msg
                showConfirmPopup(paymentTypeUiModel, titleId, messageId)
            }
            else -> submitSelection(paymentTypeUiModel)
        }
    }

    /**
     * Shows a popup whose Continue button dismisses it and submits the given model; Cancel closes
     * it. Without a context nothing is shown.
     */
    private fun showConfirmPopup(paymentTypeUiModel: PaymentTypeUiModel, @StringRes titleId: Int, @StringRes messageId: Int) {
        context?.let { context ->
            displayDialog(Popup(context, uiParams, titleRes = titleId).apply {
                setMessage(messageId)
                setPositiveButton(R.string.id_var_shared_continue) { d, w -> onConfirmSubmit(paymentTypeUiModel, d, w) }
                setNegativeButton(R.string.id_var_shared_cancel)
            })
        }
    }

    /**
     * Warns that Swish stop is unavailable; OK still dismisses and submits the Swish selection.
     */
    private fun showSwishStopPopup(paymentTypeUiModel: PaymentTypeUiModel) {
        context?.let { context ->
            displayDialog(Popup(context, uiParams, titleRes = R.string.id_var_swish_stop).apply {
                setMessage(R.string.id_var_swish_stop_nonavailable)
                setPositiveButton(R.string.id_var_shared_ok) { d, w -> onConfirmSubmit(paymentTypeUiModel, d, w) }
                setNegativeButton(R.string.id_var_shared_cancel)
            })
        }
    }

    // submit selection for adding/picking
    fun submitSelection(model: PaymentTypeUiModel, paymentMethodModel: PaymentMethodModel? = null) {
        // The notification id depends on the mode; ADD_N_EDIT and ADD_INITIAL share one id. The
        // when has no else branch, so every mode must be listed here.
        val notificationType = when (interactionMode) {
            ADD_N_EDIT, ADD_INITIAL -> 37

            ADD_N_PICK -> 36

            ADD_N_PICK_EPURSE -> 35
        }
        // Posts the chosen type, its pspId and the optional method model, then leaves the screen
        // through the activity's back handling.
        NotificationCenter.notify(
            notificationType,
            PaymentTypeSelectionData(
                paymentMethodType = model.paymentType,
                pspId = model.pspId,
                paymentMethod = paymentMethodModel
            )
        )

        (activity as? ComponentActivity)?.onBackPressed()
    }

    /**
     * Clears the flag on the previously selected model and marks the new one, notifying both
     * positions so both rows redraw. The stored index is then updated for the next call.
     */
    private fun setSelectedPosition(position: Int) {
        var model = adapter.getItemByIndex(selectedPosition) as? PaymentTypeUiModel
        model?.isSelected = false
        adapter.notifyItemChanged(selectedPosition)
        model = adapter.getItemByIndex(position) as? PaymentTypeUiModel
        model?.isSelected = true
        adapter.notifyItemChanged(position)
        selectedPosition = position
    }
    // endregion

    fun createSmoothPaymentAccount(smoothPaymentUi: SmoothPaymentUi) {
        // Acts only once the holder has stored a non-blank number. A personal customer whose model
        // already has a uid is asked to confirm a replacement; anyone else goes straight to
        // account creation.
        if (smoothPaymentUi.socialSecurityNumber.isNotNullOrBlank()) {
            val customer = repository.accountRepository.currentCustomer
            if (customer?.customerCategory == CustomerCategory.PERSONAL &&
                smoothPaymentUi.uid.isNotNullOrEmpty()
            ) {
                displayDialog(
                    Popup(requireContext(), uiParams)
                        .apply {
                            setMessage(R.string.id_var_shared_smooth_already_added)
                            // Confirming replaces the existing smooth account through
                            // deleteAndCreatePaymentAccount and then closes the popup.
                            setPositiveButton(R.string.id_var_shared_ok) { d, w -> onConfirmDelete(smoothPaymentUi, d, w) }
                            setNegativeButton(R.string.id_var_shared_cancel) { d, w -> onDismissDialog(d, w) }
                        }
                )
            } else {
                viewModel.createThirdPartyPaymentAccount(
                    paymentTypeUiModel = smoothPaymentUi,
                    isNotAddNEdit = isNotAddNEdit()
                )
            }
        }
    }

    /**
     * which is unused; the signature matches the popup button listener.
     */
    private fun onConfirmSubmit(paymentTypeUiModel: PaymentTypeUiModel, d: DialogInterface, which: Int) {
        d.dismiss()
        submitSelection(paymentTypeUiModel)
    }

    private fun onConfirmDelete(data: SmoothPaymentUi, d: DialogInterface, which: Int) {
        viewModel.deleteAndCreatePaymentAccount(
            data,
            isNotAddNEdit()
        )
        d.dismiss()
    }

    private fun onDismissDialog(d: DialogInterface, which: Int) {
        d.dismiss()
    }

    private fun onDismissDialogOnly(d: DialogInterface, which: Int) {
        d.dismiss()
    }

    /**
     * Closes the dialog, leaves the screen, then invokes the host hook, in that order.
     */
    private fun onDismissAndGoBackListener(d: DialogInterface, which: Int) {
        d.dismiss()
        (activity as? ComponentActivity)?.onBackPressed()
        dismissCallback?.invoke()
    }

    /**
     * Subclasses supply a per-type layout and title; they are not called from this class.
     */
    protected abstract fun getCustomLayoutId(paymentType: PaymentMethodType): Int?

    protected abstract fun getPaymentTitle(paymentType: PaymentMethodType): String?

    protected open fun isSetUpLabelAvailable(): Boolean {
        // When false, wallet rows use the plain layout and updateUI skips styling the set-up
        // label.
        return true
    }

    // region - View holder
    private open inner class ViewHolder(itemView: View) : AbstractRecyclerViewFragment<PaymentTypeUiModel>.ViewHolder(itemView) {

        /**
         * Every row layout must contain R.id.title, because this lookup is non-null; the icon view
         * is optional.
         */
        private val titleView: MTextView = itemView.findViewById(R.id.title)
        private val iconView: AppCompatImageView? = itemView.findViewById(R.id.icon)

        init {
            titleView.applyTextColor(uiParams.black100)

            // Highlights the row before handling the click, so a popup or navigation starts with
            // the row already marked.
            itemView.setOnClickListener {
                setSelectedPosition(bindingAdapterPosition)
                onClickedItem(bindingAdapterPosition)
            }
        }

        /**
         * Binds the title and icon, then styles the description by type. Negative positions are
         * skipped, as bindingAdapterPosition may be -1 while the holder is detached.
         */
        override fun updateUI(position: Int) {
            if (position >= 0) {
                val params = uiParams
                val item = adapter.getItemByIndex(position) as PaymentTypeUiModel
                val itemView = itemView as CardView
                itemView.run {
                    setCardBackgroundColor(params.white100)
                    cardElevation = this@BasePaymentTypeListFragment.resources.getDimension(R.dimen.small)
                }
                iconView?.setImageResource(item.paymentType.iconResId)
                // Title fallback: the translated option title, else the translated default title;
                // an empty or missing translation falls back to the type's display name.
                titleView.text = (item.optionTitle ?: item.defaultTitle)?.let {
                    getTranslatedStringByName(it)?.takeIf { name -> name.isNotNullOrEmpty() }
                } ?: getTranslatedString(item.paymentType.displayNameId)
                when {
                    // An existing e-purse with a recreation date makes the row unclickable and
                    // greyed, hides the delete button and shows the days left in its test period.
                    // Otherwise only the model's translated description is shown.
                    item.paymentType.type == "ePurse" -> {
                        itemView.findViewById<MTextView>(R.id.description).apply {
                            applyTextColor(params.black100)
                            val epurse =
                                flowbirdRepository.accountRepository.paymentMethods?.firstOrNull { it.isEPurse }?.data
                            val recreationDate = epurse?.recreationDate
                            val delete = itemView.findViewById<ImageView>(R.id.deleteButton)
                            if (epurse != null && recreationDate != null) {
                                isVisible = true
                                itemView.isClickable = false
                                itemView.setCardBackgroundColor(params.black20)
                                delete.isGone = true
                                val date = (recreationDate.getDateFromString()!!)
                                val now = LocalDateTime.now()
                                // The difference from minus is divided by 24*60*60 = 86400.
                                val remainingTestDays = date.minus(now) / (24 * 60 * 60)
                                text = String.format(
                                    getTranslatedString(R.string.id_var_epurse_card_days_test),
                                    remainingTestDays
                                )
                            } else {
                                isVisible = item.description.isNotNullOrEmpty()
                                text = item.description?.let {
                                    getTranslatedStringByName(it)
                                }
                            }
                        }
                    }
                    // Wallet types only get the label recoloured; the description is left as the
                    // layout has it.
                    isSetUpLabelAvailable() && item.paymentType.type in arrayOf(
                        "paypal",
                        "googlePay",
                        "samsungPay"
                    ) -> {
                        itemView.findViewById<MTextView>(R.id.setUpLabelTextView).apply {
                            applyTextColor(uiParams.primary100)
                        }
                    }
                    else -> {
                        // All other types hide the description here; BankCardViewHolder shows it
                        // again after this runs when it has text.
                        itemView.findViewById<MTextView>(R.id.description).isGone = true
                    }
                }
            }
        }
    }

    private inner class ThirdPartyViewHolder(binding: ThirdPartyTypeItemBinding) : ViewHolder(binding.root)
    private inner class ThirdPartyWalletViewHolder(binding: ThirdPartyWalletItemBinding) : ViewHolder(binding.root)

    /**
     * Adds accepted-card icons and a psp-dependent title fallback on top of the base binding.
     */
    private inner class BankCardViewHolder(private val binding: BankCardTypeItemBinding) : ViewHolder(binding.root) {
        init {
            binding.description.applyTextColor(uiParams.black100)
        }

        override fun updateUI(position: Int) {
            super.updateUI(position)
            if (position >= 0) {
                (adapter.getItemByIndex(position) as? BankCardUi)?.let { item ->
                    val isSER_PARK = item.defaultPaymentMethod?.psp == "servipark"

                    // The base class already set the title; these lines overwrite it and the
                    // description with the bank-card rules.
                    binding.description.apply {
                        isVisible = item.description.isNotNullOrEmpty()
                        text = item.description?.let { getTranslatedStringByName(it) }
                    }

                    binding.title.apply {
                        // After the translated titles, servipark falls through to the add
                        // debit/credit card string; every other psp gets the generic card string.
                        text = (item.optionTitle ?: item.defaultTitle)?.let { value ->
                            getTranslatedStringByName(value)?.takeIf { it.isNotNullOrEmpty() }
                        }
                            ?: getTranslatedString(R.string.id_var_payment_methods_card).takeIf { !isSER_PARK }
                            ?: getTranslatedString(R.string.id_var_payment_methods_add_debit_credit_card)
                    }

                    // Icons are only added while the container is empty, so binding this holder
                    // again does not append a second set.
                    if (binding.paymentTypeImagesContainer.isEmpty()) {
                        val size = resources.getDimension(R.dimen.icon_size).toInt()

                        item.listOfAcceptedCards.forEach { cardIconId ->
                            binding.paymentTypeImagesContainer.addView(
                                AppCompatImageView(itemView.context).apply {
                                    layoutParams = LinearLayout.LayoutParams(size, size).apply {
                                        setMargins(getMarginForBankingCard(), 0, 0, 0)
                                    }
                                    scaleType = ImageView.ScaleType.FIT_CENTER
                                    setImageDrawable(cardIconId)
                                }
                            )
                        }
                    }

                    // Final visibility follows the text actually set, which covers a description
                    // whose translation came back empty.
                    binding.description.isVisible = binding.description.text.isNotNullOrEmpty()
                }
            }
        }
    }

    private inner class SmoothPaymentViewHolder(private val binding: SmoothPaymentTypeItemBinding) : ViewHolder(binding.root) {

        /**
         * Set on each bind; the text watcher writes the typed number into it, so a number survives
         * rebinding.
         */
        private lateinit var item: SmoothPaymentUi

        /**
         * True only while updateUI is restoring stored text, so the watcher can tell that restore
         * from user typing.
         */
        private var isBinding = false

        init {
            binding.description.applyTextColor(uiParams.black100)

            val ssnInputLayout = binding.ssnInput
            ssnInputLayout.applyColorOnTextInputLayout(uiParams)
            SSNValidator(
                ssnInputLayout.context,
                ssnInputLayout,
                R.string.id_var_add_payment_invalid_social_security_number,
                this@BasePaymentTypeListFragment.lifecycleScope
            ).let { validator ->
                ssnInputLayout.editText?.doOnTextChanged { text, _, _, _ ->
                    item.socialSecurityNumber = text?.toString()
                    // Fires on every text change, and each valid number entered outside of
                    // binding calls createSmoothPaymentAccount.
                    if (!isBinding && validator.validate()) {
                        createSmoothPaymentAccount(item)
                    }
                }
            }

            binding.nextButton.root.run {
                // The next button is always hidden; account creation starts from the text watcher
                // instead.
                isVisible = false
                applyColorOnButton(this@BasePaymentTypeListFragment.uiParams.primary100)
                text = this@BasePaymentTypeListFragment.getTranslatedString(R.string.id_var_shared_next)
            }
        }

        override fun updateUI(position: Int) {
            super.updateUI(position)
            if (position >= 0) {
                (adapter.getItemByIndex(position) as SmoothPaymentUi).also { item = it }.let { item ->

                    item.socialSecurityNumber?.let {
                        // setText fires the watcher above. isBinding keeps a stored valid number
                        // from calling createSmoothPaymentAccount again.
                        isBinding = true
                        binding.ssnInput.editText?.setText(it)
                        isBinding = false
                    }

                    binding.description.text = item.description?.let { getTranslatedStringByName(it) }

                    binding.title.text = (item.optionTitle ?: item.defaultTitle)?.let {
                        getTranslatedStringByName(it)?.takeIf { name -> name.isNotNullOrEmpty() }
                    } ?: getTranslatedString(R.string.id_var_personal_information_socialsecuritynumber)

                    binding.linkToInvoiceTermsAndConditions.apply {
                        // Builds the text with a trailing link; tapping it runs
                        // PaymentTypeViewHolderLink.
                        val content = getTranslatedString(R.string.id_var_mini_app_smooth_info_content) + " "
                        val linkTitle = getTranslatedString(R.string.id_var_shared_read_here)

                        with(ParkeonUtils) {
                            makeSpannableStringLink(
                                content,
                                linkTitle,
                                this@BasePaymentTypeListFragment.uiParams.textActionColor,
                                false,
                                PaymentTypeViewHolderLink(this@BasePaymentTypeListFragment)
                            )
                        }

                        applyTextColor(this@BasePaymentTypeListFragment.uiParams.black100)
                    }
                    binding.paymentImage.setImageResource(item.paymentType.iconResId)
                    binding.paymentImage.applyTintColorOnImageView(this@BasePaymentTypeListFragment.uiParams.primaryIcon100)
                }
            }
        }
    }
    // endregion

    private inner class PaymentTypeViewHolderLink(val fragmentElm: BasePaymentTypeListFragment) : TextLink {
        /**
         * Opens the invoice terms and conditions page, built from the B2C endpoint, with
         * ACTION_VIEW.
         */
        override fun onClick() {
            fragmentElm.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(FlowBirdConfig.getEndpoint("${Endpoint.B2C_MO}termsAndConditions"))
                )
            )
        }
    }

    /**
     * The keys written here must match those read by interactionModeLazy and onCreate. The list
     * may be null.
     */
    companion object {
        @JvmStatic
        fun createArguments(
            mode: PaymentMethodInteractionMode,
            listOfPaymentMethod: ArrayList<PaymentMethodInterface>?
        ): Bundle {
            val bundle = Bundle()
            bundle.putParcelable("BasePaymentTypeListFragment.PaymentMethodInteractionMode", mode)
            bundle.putParcelableArrayList("BasePaymentTypeListFragment.List<PaymentMethodInterface>", listOfPaymentMethod)
            return bundle
        }
    }
}
