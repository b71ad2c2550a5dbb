/*
 * Shows a fixed warning whose title, message and two button texts are translated strings. Continue
 * asks the screen manager to open ModifyPhoneNumberFragment with no arguments. Cancel finishes the
 * whole hosting activity instead of only this screen.
 */
package group.flowbird.mpp.fragments.account_setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import group.flowbird.mpp.R
import group.flowbird.mpp.databinding.FragmentGasWarningBinding
import group.flowbird.mpp.fragments.ScreenTrackAbstractFragment
import group.flowbird.mpp.fragments.account.ModifyPhoneNumberFragment

/**
 * Tells a customer whose phone number must be verified that a session can't be extended before;
 * continue opens the phone number check, cancel goes back.
 */
class GASWarningFragment : ScreenTrackAbstractFragment() {

    private val warningBinding: FragmentGasWarningBinding
        get() = binding as FragmentGasWarningBinding

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGasWarningBinding =
        FragmentGasWarningBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        warningBinding.apply {
            titleLabel.text = getTranslatedString(R.string.gas_warning_title)
            messageLabel.text = getTranslatedString(R.string.gas_warning_message)
            continueButton.text = getTranslatedString(R.string.parkings_create_ticket_other_vehicles_continue_btn_label)
            cancelButton.text = getTranslatedString(R.string.dlg_back_button)
            continueButton.setOnClickListener {
                // When screenManager is null the tap does nothing.
                screenManager?.goToFragment(ModifyPhoneNumberFragment::class.java.canonicalName, null, true)
            }
            // finish ends the activity, so every screen it holds is left.
            cancelButton.setOnClickListener { activity?.finish() }
        }
    }
}
