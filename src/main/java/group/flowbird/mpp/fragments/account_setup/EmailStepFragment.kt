/*
 * Shows the account-setup email step. The customer's stored email is displayed read-only. The main
 * button continues to the congratulations screen when the email status is "verified", and opens
 * the mail app otherwise. A resend link opens a confirmation popup.
 * callApiGetEmailVerificationLink sends a verification-link request through Rest and enqueues it
 * with the fragment itself as the callback. The enqueued call is kept in verificationCall, so that
 * onSuccessResponse can tell its response apart from others and show the "link sent" snackbar.
 */
package group.flowbird.mpp.fragments.account_setup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import group.flowbird.mpp.activities.AccountSetupActivity
import group.flowbird.mpp.activities.CongratulationsActivity
import group.flowbird.mpp.databinding.FragmentEmailStepBinding
import group.flowbird.mpp.listeners.ScreenManager
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.AccountSetupUtil
import group.flowbird.mpp.utils.UiUtils
import group.flowbird.mpp.views.IosStyleSnackBar
import group.flowbird.mpp.views.ManagedAbstractFragment
import group.flowbird.mpp.views.Popup
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment.EmailStepFragmentSetter
import group.flowbird.mpp.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmailStepFragment :
    ManagedAbstractFragment<ScreenManager>() {
    /**
     * Holds the most recently enqueued verification request. onSuccessResponse matches responses
     * against it by equality, so only that request's success shows the snackbar.
     */
    private var verificationCall: Call<Void?>? = null

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEmailStepBinding {
        return FragmentEmailStepBinding.inflate(inflater, container, false)
    }

    override fun onSuccessResponse(call: Call<Any?>, successResponse: Response<Any?>) {
        // The progress dialog is dismissed for every success response, whichever call produced it,
        // before the snackbar check.
        hideProgressDialog()
        if (call == verificationCall && successResponse.isSuccessful) {
            IosStyleSnackBar.showSnackBar(
                activity,
                uiParams,
                getTranslatedString(R.string.link_sent_message)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EmailStepFragmentSetter().setParams(this, this.uiParams)
        // Records step 4 as the last completed setup step, but only when the host is an
        // AccountSetupActivity that is not finishing; other hosts skip this.
        if (getActivity() != null && !getActivity()!!.isFinishing && getActivity() is AccountSetupActivity) {
            val activity: AccountSetupActivity? = getActivity() as AccountSetupActivity?
            activity!!.setLastCompletedStep(4)
        }


        val currentCustomer: CustomerModel? =
            repository.accountRepository.currentCustomer

        val binding = this.binding as FragmentEmailStepBinding

        binding.apply {
            if (currentCustomer != null) {
                // Clearing the key listener keeps the stored address visible while making the
                // field display-only.
                binding.editTextEmail.keyListener = null
                binding.editTextEmail.setText(currentCustomer.person.email)
                // This is an exact match on the string "verified". Any other status, including
                // null, takes the unverified branch, which shows the open-email label and the
                // resend text.
                if (currentCustomer.person.emailStatus == "verified") {
                    binding.btnOpenMailApp.setText(getTranslatedString(R.string.parkings_create_ticket_other_vehicles_continue_btn_label))
                    binding.tvResendMessage.visibility = View.GONE
                } else {
                    binding.btnOpenMailApp.setText(getTranslatedString(R.string.open_email_button))
                    binding.tvResendMessage.visibility = View.VISIBLE
                }


                // The listener is attached only when a customer exists, so with no customer the
                // button has no click handler.
                binding.btnOpenMailApp.setOnClickListener(
                    OpenMailAppClickListener(
                        currentCustomer,
                        binding,
                        this@EmailStepFragment,
                        currentCustomer
                    )
                )
            }

            // This is registered even without a customer. Because of the chain of null checks, a
            // click opens the popup only when customer, person and email are all present.
            tvResendMessage.setOnClickListener {
                val clickedCustomer = currentCustomer
                if (clickedCustomer != null) {
                    val person = clickedCustomer.person
                    if (person != null) {
                        val mail = person.email
                        if (mail != null) {
                            openNewLinkDialog(mail)
                        }
                    }
                }
            }
        }
    }

    // Requests a new verification link for the current customer's login
    fun callApiGetEmailVerificationLink(email: String?) {
        // Does nothing, with no progress dialog or other feedback, when either the email or the
        // current customer's login is null.
        if (email != null) {
            val login = repository.accountRepository.currentCustomer?.login
            if (login != null) {
                displayProgressDialog()
                // Replacing verificationCall before enqueueing means a response from an earlier,
                // still-pending request no longer matches in onSuccessResponse.
                verificationCall = Rest.getVerificationCode(login, "email", email)
                @Suppress("UNCHECKED_CAST")
                verificationCall?.enqueue(this as Callback<Void?>)
            }
        }
    }

    private fun gotoCongratulation() {
        // The congratulations activity is started only while the fragment is attached to an
        // activity; otherwise the click has no effect.
        if (getActivity() != null) {
            val intent = Intent(
                getActivity(),
                CongratulationsActivity::class.java
            )
            intent.putExtra("fragment_registration_id_bundle", 202)
            startActivity(intent)
        }
    }

    private fun openNewLinkDialog(mail: String) {
        val message =
            (getTranslatedString(R.string.send_link_email_message)
                    + " "
                    + mail
                    + " "
                    + getTranslatedString(R.string.check_entered_email_popup))
        // No popup is shown when the fragment is not attached to an activity.
        val act = activity
        if (act != null) {
            Popup(act, uiParams).apply {
                setTitle(getTranslatedString(R.string.new_link_popup_title))
                setCancelable(true)
                setMessage(message)
                setPositiveButton(
                    getTranslatedString(R.string.check_entered_email_popup_primary_button),
                    OpenNewLinkDialogClickListener(this@EmailStepFragment, message, mail)

                )
            }.show()
        }
    }

    private class OpenMailAppClickListener(
        private val customer: CustomerModel?,
        private val binding: FragmentEmailStepBinding?,
        private val fragment: EmailStepFragment,
        private val currentCustomer: CustomerModel?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // customer is non-null here because this listener is only created inside the non-null
            // customer branch of onViewCreated.
            if (customer!!.person.emailStatus == "verified") {
                fragment.gotoCongratulation()
            } else {
                // to know that the user open intent of opening mail application
                AccountSetupUtil.saveFromAccountSetupFlow(fragment.getActivity(), true)
                UiUtils.openMailApp(fragment.getActivity())
            }
        }
    }
}
