/*
 * Shows the e-purse operations of the current account in a pull-to-refresh list that can be
 * filtered by operation type, with an optional top-up button and a menu action that downloads a
 * PDF report. The account reaches updateUi, which stores its uid and calls loadOperations; the
 * result comes back through OperationsObserver, which caches the full list in operations and lets
 * filterOperations build the adapter rows. A filter change only re-filters that cache and makes no
 * new request. The download goes from the permission check to authorizeWebPortal, then to the view
 * model's web authorization, and then WebAuthorizationObserver passes the received token to
 * downloadPDF.
 */
package group.flowbird.mpp.epurse.details

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import group.flowbird.mpp.enumeration.OriginScreen
import group.flowbird.mpp.epurse.ApiInterface.EPurseOperationType
import group.flowbird.mpp.epurse.EPurse
import group.flowbird.mpp.epurse.R
import group.flowbird.mpp.epurse.applyColorOnButton
import group.flowbird.mpp.epurse.applyTextColor
import group.flowbird.mpp.epurse.applyTintColorOnDrawable
import group.flowbird.mpp.epurse.details.adapters.EPurseOperationListAdapter
import group.flowbird.mpp.epurse.details.interfaces.OperationAdapterInterface
import group.flowbird.mpp.epurse.details.interfaces.ToggleFilterAdapterInterface
import group.flowbird.mpp.epurse.details.models.EPurseOperationModel
import group.flowbird.mpp.epurse.details.viewModels.EPurseOperation
import group.flowbird.mpp.epurse.details.viewModels.ToggleFilter
import group.flowbird.mpp.epurse.pdfDownload.EPurseOperationPDFDownloader
import group.flowbird.mpp.epurse.viewModels.DashboardViewModel
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.model.pojo.webAuth.WebAuth
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest

class DashboardFragment :
    DetailsFragment(), SwipeRefreshLayout.OnRefreshListener, OperationAdapterInterface {

    /**
     * UNDEFINED means no filtering: filterOperations then keeps every operation and downloadPDF
     * sends no "type" parameter.
     */
    private var filterType: EPurseOperationType = EPurseOperationType.UNDEFINED

    /**
     * Built once, on first access, with one ToggleFilter per EPurseOperationType value whose
     * identifier is the enum's toString(). The initial isChecked flags are reset every time
     * showChooseFilterDialog runs.
     */
    private val filters: List<ToggleFilter> by lazy {
        ArrayList<ToggleFilter>().apply {
            EPurseOperationType.values().forEach {
                add(
                    ToggleFilter(
                        getTranslatedString(it.titleId), it.toString(), it == filterType
                    )
                )
            }
        }
    }

    /**
     * Last successful, unfiltered server list, kept so that filter changes can be applied without
     * reloading.
     */
    private val operations: MutableList<EPurseOperationModel> = mutableListOf()
    /**
     * Stays null until updateUi receives an account with a uid, and loadOperations does nothing
     * while it is null.
     */
    private var accountUid: String? = null

    private val viewModel: DashboardViewModel by viewModels(factoryProducer = { viewModelFactory })

    private lateinit var operationsRefreshLayout: SwipeRefreshLayout


    private lateinit var operationsView: RecyclerView

    private lateinit var operationsAdapter: EPurseOperationListAdapter

    private lateinit var topUpButton: Button

    private lateinit var dashboardTitleView: TextView

    private lateinit var filterView: TextView

    private lateinit var filterButtonLayout: RelativeLayout

    private lateinit var titleLayout: LinearLayout

    override fun isECardVisible() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after DetailsFragment.onAttach has already subscribed to the account
        // stream.
        EPurse.diComponent.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The item is added with id Menu.NONE, which is the id onOptionsItemSelected matches to
        // start the download. Using menu.size() as the order places it after the items that
        // already exist.
        menu.add(
            Menu.NONE,
            Menu.NONE,
            menu.size(),
            getTranslatedString(group.flowbird.mpp.R.string.epurse_transactions_history_download_label)
        )
            .setIcon(group.flowbird.mpp.R.drawable.ic_action_download)
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dashboard_fragment, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            Menu.NONE -> {
                // Without WRITE_EXTERNAL_STORAGE the download continues in
                // onRequestPermissionsResult after the user answers; otherwise authorization
                // starts at once. Either way the event is consumed.
                if (ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_EXTERNAL_STORAGE
                    )
                } else {
                    authorizeWebPortal()
                }

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRefresh() {
        // A refresh requests the payment method rather than the operations; the result is handled
        // by PaymentMethodObserver.
        viewModel.getPaymentMethod()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_EXTERNAL_STORAGE -> {
                // Only one permission is requested, so only the first result is checked; an empty
                // array, as on a cancelled request, or a denial starts nothing.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    authorizeWebPortal()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        operationsRefreshLayout = view.findViewById(R.id.srlOperations)
        operationsView = operationsRefreshLayout.findViewById(R.id.rvOperations)
        topUpButton = view.findViewById(R.id.btnTopUp)
        dashboardTitleView = view.findViewById(R.id.tvDashboardTitle)
        filterView = view.findViewById(R.id.tvFilter)
        filterButtonLayout = view.findViewById(R.id.btnFilter)
        titleLayout = view.findViewById(R.id.llTitle)

        // Without this, onCreateOptionsMenu is not called and the download item never appears.
        setHasOptionsMenu(true)

        uiParams.let { ui ->
            titleLayout.setBackgroundColor(ui.mainBGColor)
            dashboardTitleView.applyTextColor(ui.ePurseScreenTitleTextColor)
            filterView.applyTextColor(ui.separatorColor)

            filterButtonLayout.background = filterButtonLayout.background.applyTintColorOnDrawable(
                ui.secondaryColor20
            )
        }

        dashboardTitleView.text = getTranslatedString(group.flowbird.mpp.R.string.epurse_dashboard_title)

        filterView.text = getTranslatedString(filterType.titleId)

        filterButtonLayout.setOnClickListener { showChooseFilterDialog() }

        // This is a Boolean and is true when a top-up interface has been set; otherwise the button
        // is hidden and gets no listener.
        val partnerId = ePurse.topUpViewInterface != null

        topUpButton.visibility = if (partnerId) View.VISIBLE else View.GONE

        if (partnerId) {
            topUpButton.text = getTranslatedString(group.flowbird.mpp.R.string.epurse_dashboard_top_up_button_label)
            topUpButton.setOnClickListener { ePurse.topUpViewInterface?.topUpWithPatnerId(OriginScreen.DASHBOARD, 0) }
            applyColorOnButton(topUpButton, uiParams.buttonsThemeColor)
        }

        context?.let {
            // The adapter starts with null data; rows arrive only through setData in
            // filterOperations.
            operationsAdapter = EPurseOperationListAdapter(null, uiParams, this)

            operationsView.setHasFixedSize(true)

            val divider = AppCompatResources.getDrawable(it, R.drawable.bg_rv_divider)

            // The divider is added only if the drawable resolves.
            if (divider != null) {
                val dividerItemDecoration =
                    DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
                dividerItemDecoration.setDrawable(divider)
                operationsView.addItemDecoration(dividerItemDecoration)
            }

            operationsView.adapter = operationsAdapter

            operationsRefreshLayout.setOnRefreshListener(this)

            // Spinner colours fall back to secondaryThemeColor and themeColor when the navigation
            // bar gradient colours are null.
            operationsRefreshLayout.setColorSchemeColors(
                uiParams.themeColor,
                uiParams.navBarGradientSecondColor ?: uiParams.secondaryThemeColor,
                uiParams.navBarGradientFirstColor ?: uiParams.themeColor
            )
        }

        // On a fresh start the current account drives the first load. After recreation, a load
        // runs only if the cache is empty, and only when accountUid was already set.
        if (savedInstanceState == null) updateUi(account)
        else {
            if (operations.isEmpty()) loadOperations(filterType)
        }

        viewModel.paymentMethod.observe(viewLifecycleOwner, PaymentMethodObserver(this))
        viewModel.operationList.observe(viewLifecycleOwner, OperationsObserver(this))
        viewModel.webAuthorization.observe(viewLifecycleOwner, WebAuthorizationObserver(this))
    }

    override fun updateUi(ePurseAcc: PaymentMethodModel?) {
        // A null account clears accountUid, so the loadOperations call that follows does nothing.
        accountUid = ePurseAcc?.uid

        loadOperations(filterType)
    }

    /**
     * Open wallet details of selected item
     *
     * @param item - selected wallet item
     */
    override fun onItemClick(item: EPurseOperation) {
        // Nothing opens when orderId is null or when no top-up interface is set.
        item.orderId?.toString()?.let {
            ePurse.topUpViewInterface?.showOperationDetails(it, OriginScreen.EWALLET_DASHBOARD)
        }
    }

    /**
     * EPurse operation list observer
     */
    class OperationsObserver(private val fragment: DashboardFragment) : Observer<HttpResult<List<EPurseOperationModel>>?> {
        override fun onChanged(result: HttpResult<List<EPurseOperationModel>>?) {
            // Every result, null included, stops the spinner. An error shows an alert. A success
            // replaces the cache completely and re-applies the current filterType.
            with(fragment) {
                uiParams.let {
                    operationsRefreshLayout.isRefreshing = false
                }

                checkOperationData(result)

                (result as? HttpResult.Success)?.data?.let {
                    operations.clear()
                    operations.addAll(it)

                    filterOperations(it, filterType)
                }
            }
        }
    }


    /**
     * Show the server's message when loading the operations failed
     */
    private fun checkOperationData(result: HttpResult<List<EPurseOperationModel>>?) {
        if (result is HttpResult.Error) {
            // The alert uses the message id carried by the error's parkeonApiError.
            showAlert(messageId = result.parkeonApiError.messageId)
        }
    }

    /**
     * Filter update event
     */
    fun filterOperations(
        operations: List<EPurseOperationModel>, filterType: EPurseOperationType
    ) {
        // A new row list is built on each call, and the adapter's previous rows are replaced. Each
        // matching model gets its translated labels written into it before its viewModel is taken,
        // and models whose viewModel is null are left out.
        operationsAdapter.setData(ArrayList<EPurseOperation>().apply {
            operations.forEach {
                if (filterType == EPurseOperationType.UNDEFINED || it.getOperationType() == filterType) {
                    it.dateTitleText = getTranslatedString(group.flowbird.mpp.R.string.parkings_history_date_label)
                    it.amountTitleText = getTranslatedString(group.flowbird.mpp.R.string.pdf_report_column_amount)
                    // The amount string is parsed to decide the label: "-5.00" gives -5.0, which
                    // is below zero, so the crebited label is used. "3.20", or an unparsable "abc"
                    // that counts as 0.0, gives the debited label.
                    it.descriptionTitleText = getTranslatedString(
                        if ((it.amount.toDoubleOrNull() ?: 0.0) < 0.0) group.flowbird.mpp.R.string.epurse_dashboard_amount_crebited_label
                        else group.flowbird.mpp.R.string.epurse_dashboard_amount_debited_label
                    )
                    it.priceFreeLabel = getTranslatedString(group.flowbird.mpp.R.string.general_free)
                    it.viewModel?.let { it2 ->  add(it2) }
                }
            }
        })
    }

    /**
     * Download PDF report of transaction details or history
     */
    private fun downloadPDF(title: String) {
        val epurseInfo = ePurse.customer

        // Example: with filterType UNDEFINED and uid "u1" the map is {uid=u1}; with any other
        // filter it also holds type set to the enum's toString().
        val params = account.uid?.let { uid ->
            if (filterType != EPurseOperationType.UNDEFINED) {
                mapOf("uid" to uid, "type" to filterType.toString())
            } else mapOf("uid" to uid)
        }

        // The downloader is created and started only when the account has a uid and the fragment
        // still has a context.
        if (account.uid != null) {
            context?.let {
                EPurseOperationPDFDownloader(
                    it, uiParams, view, epurseInfo, title, params!!
                )
            }?.downloadPDF()
        }
    }

    /**
     * Show dialog of filter selection
     * Apply on selected item if there is any changes otherwise cancel
     */
    private fun showChooseFilterDialog() {
        val dialogTitle = getTranslatedString(group.flowbird.mpp.R.string.epurse_dashboard_filter_category_label)

        // Reuses the lazily built list, marking as checked only the filter whose identifier equals
        // filterType.type.
        val filters = this.filters.apply { forEach { it.isChecked = it.identifier == filterType.type } }

        screenManager.showChooseFilterTypeDialog(dialogTitle, filters, object : ToggleFilterAdapterInterface {
                // Clicks on single rows are ignored; only the applied choice counts, and a null
                // choice leaves the filter unchanged.
                override fun onItemClick(item: ToggleFilter) {}

                override fun onApply(selectedItem: ToggleFilter?) {
                    selectedItem?.let { updateFilterType(it) }
                }
            })
    }

    /**
     * Update top view of filter type and load operations with current filter
     *
     * @param filter - Selected filter data
     */
    private fun updateFilterType(filter: ToggleFilter) {
        // The identifier is mapped back to an enum value through getByTypeId. The cached list is
        // then re-filtered locally, with no server request.
        filterType = EPurseOperationType.getByTypeId(filter.identifier)

        filterView.text = getTranslatedString(filterType.titleId)

        filterOperations(operations, filterType)
    }

    /**
     * Load EPurse operations list if selected account uid is available
     *
     * @param filter The type of filter
     */
    private fun loadOperations(filter: EPurseOperationType) {
        accountUid?.let {
            // The spinner shown here is turned off by OperationsObserver when the result arrives.
            operationsRefreshLayout.isRefreshing = true

            viewModel.getOperationList(it, filter)
        }
    }

    /**
     * Load web portal authorization
     */
    private fun authorizeWebPortal() {
        // Nothing happens without a context. The customer's login and Rest.userPassword are sent
        // along with these preferences. The progress dialog shown here is hidden by
        // WebAuthorizationObserver.
        context?.getSharedPreferences("com.parkeon-mpp.androidapp.preferences", Context.MODE_PRIVATE)?.let {
            ePurse.customer.login.let { uid ->
                screenManager.showProgressDialog()

                viewModel.getWebAuthorization(uid, Rest.userPassword, it)
            }
        }
    }

    /**
     * Download the PDF report once the web authorization is received
     */
    class WebAuthorizationObserver(private val fragment: DashboardFragment) : Observer<HttpResult<WebAuth>?> {
        override fun onChanged(result: HttpResult<WebAuth>?) {
            // The dialog is dismissed for null results too, so it never stays open after a
            // failure. The web token of a successful result authorizes the PDF download.
            fragment.screenManager.hideProgressDialog()

            (result as? HttpResult.Success)?.data?.token?.let { fragment.downloadPDF(it) }
        }
    }

    companion object {
        /**
         * An arbitrary request code that onRequestPermissionsResult matches to resume the
         * download.
         */
        private const val REQUEST_EXTERNAL_STORAGE = 23
    }
}
