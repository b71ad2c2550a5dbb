/*
 * Shows one e-purse account as a card with a title, wallet, vendor and balance, and below it a
 * fragment chosen from a screen id passed in the launching intent. initViewModel turns the account
 * into a CardDetails model. updateUi copies that model into the card views, opens the matching
 * fragment and colours the text. A bottom sheet holding a filter list is filled and opened by
 * showChooseFilterTypeDialog and closed by hideBottomSheet. While the sheet is open,
 * contentBlocker covers the screen, and tapping it closes the sheet.
 */
package group.flowbird.mpp.epurse.details

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.epurse.CurrencyUtils
import group.flowbird.mpp.epurse.EPurseActivity
import group.flowbird.mpp.epurse.R
import group.flowbird.mpp.epurse.applyColorOnButton
import group.flowbird.mpp.epurse.applyColorOnCompoundDrawables
import group.flowbird.mpp.epurse.applyTextColor
import group.flowbird.mpp.epurse.details.adapters.ToggleFilterAdapter
import group.flowbird.mpp.epurse.details.interfaces.ToggleFilterAdapterInterface
import group.flowbird.mpp.epurse.details.viewModels.CardDetails
import group.flowbird.mpp.epurse.details.viewModels.ToggleFilter
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.whitebranding.ui.dynamic.initializer.UiParamsInitializer
import java.util.Currency

class DetailsActivity : EPurseActivity<CardDetails>() {

    /**
     * Each id is compared with the string stored under ARG_DETAILS_SCREEN_ID in the intent extras,
     * so a launcher must pass one of these exact strings.
     */
    enum class DetailsScreenId(val id: String) {
        DASHBOARD("dashboard"),
        SETTINGS("settings"),
        AUTOTOPUP("autotopup")
    }

    override val contentViewId: Int
        get() = R.layout.details_activity

    override val titleId: Int
        get() = group.flowbird.mpp.R.string.parking_proposal_screen_current_epurse_label

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>

    /**
     * The adapter is built on first use, so uiParams is read at that point rather than when the
     * activity object is constructed. Its interface and data are supplied later by
     * showChooseFilterTypeDialog.
     */
    private val filterAdapterLazy = lazy {
        ToggleFilterAdapter(
            null,
            uiParams,
            null
        )
    }
    private val filterAdapter
        get() = filterAdapterLazy.value

    /**
     * Keeps the one-time RecyclerView setup from running on every call to
     * showChooseFilterTypeDialog. Running it twice would stack a second divider decoration.
     */
    private var filterListInitialized = false

    private lateinit var bottomSheetLayout : RelativeLayout
    private lateinit var cvCard : CardView
    private lateinit var clCard : ViewGroup
    private lateinit var tvTitle : TextView
    private lateinit var tvWallet : TextView
    private lateinit var tvVendorTitle : TextView
    private lateinit var tvVendorValue : TextView
    private lateinit var tvBalanceTitle : TextView
    private lateinit var tvBalanceValue : TextView
    private lateinit var btnSettings : Button
    private lateinit var tvFilterTitle : TextView
    private lateinit var rvFilterList : RecyclerView
    private lateinit var toolbar : Toolbar
    private lateinit var closeBtn : ImageView
    private lateinit var btnApplyFilter : Button
    /**
     * Full-screen overlay shown while the filter sheet is open; tapping it closes the sheet.
     */
    internal lateinit var contentBlocker : View

    private fun hideBottomSheet(){
        // Setting the state only when it differs leaves an already hidden sheet untouched.
        // bottomSheetBehavior is lateinit, so this must not run before onCreate assigns it.
        if(bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN){
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
    
    private fun updateSettingsButton() {
        // The flags are nullable, so null counts as false. Either flag being true makes both the
        // button and a tap on the card open the settings.
        if (account.data.isAutoRechargeable == true || account.data.isDeletable == true) {
            btnSettings.visibility = View.VISIBLE
            btnSettings.setOnClickListener {
                ePurse.setEPurseSettings(this, account)
            }
            cvCard.setOnClickListener {
                ePurse.setEPurseSettings(this, account)
            }
        } else {
            btnSettings.visibility = View.GONE
            // The listeners are cleared as well as the button being hidden, so a card tap also
            // does nothing in this case.
            btnSettings.setOnClickListener (null)
            cvCard.setOnClickListener (null)
        }
    }

    override fun goToAutoTopUp() {
        showFragment(AutoTopUpFragment::class.java, Bundle())
    }

    override fun goToDashboard() {
        showFragment(DashboardFragment::class.java, Bundle())
    }

    override fun goToSettings(screenId: DetailsScreenId) {
        // DASHBOARD falls into the else branch and opens the dashboard. Unlike the other two
        // navigation methods, this one passes null arguments.
        val fragmentClass = when (screenId) {
            DetailsScreenId.SETTINGS -> EPurseSettingsFragment::class.java
            DetailsScreenId.AUTOTOPUP -> AutoTopUpFragment::class.java
            else -> DashboardFragment::class.java
        }

        showFragment(fragmentClass, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bottomSheetLayout = findViewById<RelativeLayout>(R.id.bottom_sheet_layout)
        cvCard = findViewById<CardView>(R.id.cvCard)
        clCard = findViewById<ViewGroup>(R.id.clCard)
        tvTitle = clCard.findViewById<TextView>(R.id.tvTitle)
        tvWallet = clCard.findViewById<TextView>(R.id.tvWallet)
        tvVendorTitle = clCard.findViewById<TextView>(R.id.tvVendorTitle)
        tvVendorValue = clCard.findViewById<TextView>(R.id.tvVendorValue)
        tvBalanceTitle = clCard.findViewById<TextView>(R.id.tvBalanceTitle)
        tvBalanceValue = clCard.findViewById<TextView>(R.id.tvBalanceValue)
        btnSettings = findViewById<Button>(R.id.btnSettings)
        tvFilterTitle = findViewById<TextView>(R.id.tvFilterTitle)
        rvFilterList = findViewById<RecyclerView>(R.id.rvFilterList)
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        closeBtn = findViewById<ImageView>(R.id.closeBtn)
        btnApplyFilter = findViewById<Button>(R.id.btnApplyFilter)
        contentBlocker = findViewById<View>(R.id.contentBlocker)

        val applyFilterStr = getTranslatedString(group.flowbird.mpp.R.string.epurse_dashboard_filter_apply_button_label)
        btnApplyFilter.text = applyFilterStr

        applyColorOnButton(
            btnApplyFilter,
            uiParams.buttonsThemeColor
        )

        setToolbar(this , toolbar , uiParams , fontManager, false)

        // The listener is registered only on a fresh start, not when the activity is recreated
        // from saved state.
        if (savedInstanceState == null){
            val manager = supportFragmentManager
            // The card is hidden while the auto top-up fragment is shown
            manager.addOnBackStackChangedListener(object: FragmentManager.OnBackStackChangedListener{
                override fun onBackStackChanged() {
                    // Any AutoTopUpFragment in the current fragment list hides the card. Every
                    // other fragment set shows it again.
                    cvCard.visibility = if (manager.fragments.firstOrNull{ it is AutoTopUpFragment } != null)
                        View.GONE
                    else View.VISIBLE
                }
            })
        }

        contentBlocker.setOnClickListener{
            hideBottomSheet()
        }

        // This runs before bottomSheetBehavior is assigned, which is fine because it does not
        // touch the sheet.
        updateSettingsButton()

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only HIDDEN and COLLAPSED change the overlay. Expanded, dragging and settling
                // states leave it as it was.
                when(newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        contentBlocker.visibility = View.GONE
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        contentBlocker.visibility = View.VISIBLE
                    }
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // The sheet starts hidden. This must come after bottomSheetBehavior is assigned above,
        // because hideBottomSheet reads it.
        hideBottomSheet()
    }

    override fun <VMT : ToggleFilter> showChooseFilterTypeDialog(
        filterTitle: CharSequence,
        items: List<VMT>,
        filterInterface: ToggleFilterAdapterInterface
    ) {
        // The title, data and listeners are replaced on every call. Apply therefore reports to the
        // filterInterface of the latest call, and it reads selectedItem at the moment of the tap.
        tvFilterTitle.text = filterTitle
        filterAdapter.adapterInterface = filterInterface
        filterAdapter.setData(items)
        btnApplyFilter.setOnClickListener {
            val selectedItem = filterAdapter.selectedItem
            filterInterface.onApply(selectedItem)
            hideBottomSheet()
        }
        closeBtn.setOnClickListener {
            hideBottomSheet()
        }
        if(!filterListInitialized) {
            filterListInitialized = true

            applyTextColor(tvFilterTitle, uiParams.separatorColor)

            rvFilterList.setHasFixedSize(true)
            AppCompatResources.getDrawable(this, R.drawable.bg_rv_divider)?.let { drawable ->
                rvFilterList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL).apply {
                    setDrawable(drawable)
                })
            }
            rvFilterList.adapter = filterAdapter
        }
        // This activity treats COLLAPSED as the open state. The overlay is shown here directly,
        // without waiting for the callback. A call while the sheet is already open only refreshes
        // its contents.
        if(bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED){
            contentBlocker.visibility = View.VISIBLE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun initViewModel(ePurseAcc: PaymentMethodModel): CardDetails {

        // A missing intent, missing extras or missing key all give null. updateUi then matches no
        // screen id and opens no fragment.
        val screenId = intent?.extras?.getString(ARG_DETAILS_SCREEN_ID, null)
        val appType = UiParamsInitializer.AppTargetType.initWithApplicationId(group.flowbird.mpp.BuildConfig.APPLICATION_ID).cfgTag
        val title = getTranslatedString(group.flowbird.mpp.R.string.epurse_dashboard_card_logo_name_label)
        val wallet = getTranslatedString(group.flowbird.mpp.R.string.epurse_settings_merchant_of_record_label)
        val vendorTitle = ePurseAcc.data.recipientName
        val balanceTitle = getTranslatedString(group.flowbird.mpp.R.string.epurse_dashboard_card_logo_balance_label)
        // A null balance stays null rather than becoming the text "null".
        val balanceValue = ePurseAcc.data.balance?.toString()
        // A null or empty code yields no Currency. A non-empty code, for example "EUR", goes to
        // Currency.getInstance, which throws IllegalArgumentException for a code it does not
        // recognise.
        val currency = if (ePurseAcc.data.currency.isNullOrEmpty()) { null } else {
            Currency.getInstance(ePurseAcc.data.currency)
        }

        // The arguments are positional, so their order must match the CardDetails constructor
        // exactly.
        return CardDetails(
            screenId, appType, title, wallet, vendorTitle, balanceTitle,
            CurrencyUtils.adaptCurrencyPositionToSymbol(
                balanceValue,
                currency
            )
        )
    }

    override fun updateUi(viewModel: CardDetails) {
        tvTitle.text = viewModel.cardTitle
        tvWallet.text = viewModel.cardWallet
        tvVendorTitle.text = viewModel.cardVendorTitle
        tvVendorValue.text = viewModel.cardVendorValue
        tvBalanceTitle.text = viewModel.cardBalanceTitle
        tvBalanceValue.text = viewModel.cardBalanceValue

        // The id string from the intent picks the fragment. Any other value, or null, leaves the
        // fragment area as it is.
        when (viewModel.screenId) {
            DetailsScreenId.DASHBOARD.id -> {
                goToDashboard()
            }
            DetailsScreenId.SETTINGS.id -> {
                goToSettings(DetailsScreenId.SETTINGS)
            }
            DetailsScreenId.AUTOTOPUP.id -> {
                goToAutoTopUp()
                // The card is hidden here directly as well, because the back-stack listener exists
                // only if it was registered on a fresh start.
                cvCard.visibility = View.GONE
            }
        }

        // This is checked again on every model update, so the settings entry follows the account's
        // current auto-recharge and delete flags.
        updateSettingsButton()

        // Title texts use ePurseCardTitleTextColor and value texts use ePurseCardValueTextColor.
        // On the wallet line, the compound drawables are tinted to match the text.
        tvTitle.setTextColor(uiParams.ePurseCardValueTextColor)
        tvWallet.setTextColor(uiParams.ePurseCardValueTextColor)
        tvWallet.applyColorOnCompoundDrawables(uiParams.ePurseCardValueTextColor)
        tvVendorTitle.setTextColor(uiParams.ePurseCardTitleTextColor)
        tvVendorValue.setTextColor(uiParams.ePurseCardValueTextColor)
        tvBalanceTitle.setTextColor(uiParams.ePurseCardTitleTextColor)
        tvBalanceValue.setTextColor(uiParams.ePurseCardValueTextColor)
    }

    companion object {
        /**
         * Intent extra key holding one of the DetailsScreenId id strings.
         */
        const val ARG_DETAILS_SCREEN_ID = "ePurse.details#screenId"
    }
}
