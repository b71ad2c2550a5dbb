/*
 * Shows an e-purse settings screen with a top-up button, a delete button and an auto-recharge row,
 * whose text, colors and visibility come from uiParams, ePurse and the account model. Injection
 * happens in onAttach, before any view exists. onViewCreated binds the views, wires the clicks and
 * renders the auto-recharge state, and updateUi renders that state again whenever a new account
 * model arrives. Deletion shows a progress dialog and asks the view model to delete; the dialog is
 * hidden when deleteResult emits.
 */
package group.flowbird.mpp.epurse.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import group.flowbird.mpp.epurse.EPurse
import group.flowbird.mpp.epurse.R
import group.flowbird.mpp.epurse.applyColorOnButton
import group.flowbird.mpp.epurse.applyTextColor
import group.flowbird.mpp.epurse.viewModels.EPurseSettingsViewModel
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.R as MR

class EPurseSettingsFragment : DetailsFragment() {

    /**
     * The factory is read lazily on first access, so it must already be injected when viewModel is
     * first used in onViewCreated.
     */
    private val viewModel: EPurseSettingsViewModel by viewModels { viewModelFactory }
    private lateinit var epurseAutoRechargeSettings: LinearLayout
    private lateinit var btnTopUp: Button
    private lateinit var btnDelete: Button
    private lateinit var autoRechargeStateTv: TextView
    private lateinit var autoRechargeTitle: TextView
    private lateinit var autoRechargeSettings: TextView

    override fun isECardVisible() = true // Always visible within this fragment.

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Must run before onViewCreated, which reads the lazily built viewModel and so needs
        // viewModelFactory set.
        EPurse.Provider.diComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.epurse_settings_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        epurseAutoRechargeSettings = view.findViewById(R.id.epurseAutoRechargeSettings)
        btnTopUp = view.findViewById(R.id.btnTopUp)
        btnDelete = view.findViewById(R.id.deleteEpurse)
        autoRechargeStateTv = view.findViewById(R.id.autoRechargeStateTv)
        autoRechargeTitle = view.findViewById(R.id.autoRechargeLabel)
        autoRechargeSettings = view.findViewById(R.id.autoRechargeSettings)

        setHasOptionsMenu(true)
        autoRechargeSettings.text = getTranslatedString(MR.string.epurse_settings_auto_recharge_label)
        autoRechargeSettings.applyTextColor(uiParams.ePurseLabelTextColor)
        autoRechargeStateTv.applyTextColor(uiParams.inputHintTextColor)
        autoRechargeTitle.applyTextColor(uiParams.ePurseScreenTitleTextColor)

        val hasTopUp = ePurse.topUpViewInterface != null
        btnTopUp.visibility = if (hasTopUp) View.VISIBLE else View.GONE
        if (hasTopUp) {
            btnTopUp.text = getTranslatedString(MR.string.epurse_dashboard_top_up_button_label)
            applyColorOnButton(btnTopUp, uiParams.buttonsThemeColor)
            btnTopUp.setOnClickListener {
                screenManager.goToTopUp()
            }
        }
        // The delete button shows only when the account is deletable and a top-up interface
        // exists. A null isDeletable counts as false. For example, isDeletable true with a null
        // topUpViewInterface leaves the button hidden, with no listener.
        if (account.data.isDeletable == true) {
            if (ePurse.topUpViewInterface != null) {
                btnDelete.text = getTranslatedString(MR.string.epurse_settings_delete_button_label)
                btnDelete.setOnClickListener {
                    initEPurseDeletion()
                }
            }
            btnDelete.visibility = if (ePurse.topUpViewInterface != null) View.VISIBLE else View.GONE
        } else {
            btnDelete.visibility = View.GONE
        }
        // First render uses the current account; later models arrive through updateUi.
        updateAutoRechargeViews(account)

        // Whatever value deleteResult emits, the observer only hides the dialog that
        // initEPurseDeletion opened.
        viewModel.deleteResult.observe(viewLifecycleOwner) {
            screenManager.hideProgressDialog()
        }
    }

    override fun updateUi(epurseAcc: PaymentMethodModel?) {
        updateAutoRechargeViews(epurseAcc)
    }

    private fun initEPurseDeletion() {
        // The dialog is shown before the call so it covers the whole deletion, until the
        // deleteResult observer dismisses it.
        screenManager.showProgressDialog()
        viewModel.deleteEpurse()
    }

    private fun updateAutoRechargeViews(epurseAcc: PaymentMethodModel?) {
        // A null model, data or autoRecharge all render as disabled.
        val isAutoRechargeActive =
            epurseAcc?.data?.autoRecharge?.isActive() == true // Not null and not de-activated actively.
        autoRechargeStateTv.text = getTranslatedString(
            if (isAutoRechargeActive) MR.string.general_enabled
            else MR.string.general_disabled
        )
        val isAutoRechargeable = epurseAcc?.data?.isAutoRechargeable == true
        // A null model also lands in the else branch, which hides the row and falls back to the
        // general settings title.
        if (isAutoRechargeable) {
            epurseAutoRechargeSettings.visibility = View.VISIBLE
            epurseAutoRechargeSettings.setOnClickListener {
                ePurse.setAutoTopUp(requireActivity(), account)
            }
            autoRechargeTitle.text =
                getTranslatedString(MR.string.epurse_settings_auto_recharge_subtitle)
        } else {
            epurseAutoRechargeSettings.visibility = View.GONE
            autoRechargeTitle.text = getTranslatedString(MR.string.epurse_settings_title)
        }
    }
}
