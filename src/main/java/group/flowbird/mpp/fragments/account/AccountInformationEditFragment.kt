/*
 * Edit screen for the signed-in account. It opens a private phone-prefix picker from the phone
 * field and shows or hides a delete button depending on configuration. When notification id 6
 * arrives with true, it calls the delete-account endpoint and logs out on success. A progress
 * dialog stays up for the whole request and is hidden on every outcome.
 */
package group.flowbird.mpp.fragments.account

import android.content.Intent
import android.view.View
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.AuthenticatedActivity
import group.flowbird.mpp.activities.PrivateLocalizationPickerActivity
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountInformationEditFragment : BaseAccountInformationEditFragment() {

    // Init the private phone prefix
    override fun initPhoneInputField(customer: CustomerModel) {
        // The base setup runs first, so the icon and click listener set here replace what it
        // configured.
        super.initPhoneInputField(customer)
        val phoneInput = accountBinding.phoneNumberInputField

        // Hide flag icon
        phoneInput.setPhoneIconVisibility(View.GONE)

        // Open private prefix popup
        phoneInput.setStartIconOnClickListener {
            // When the fragment has no activity, the click does nothing.
            activity?.let { fragmentActivity ->
                val pickerIntent = Intent(fragmentActivity, PrivateLocalizationPickerActivity::class.java).also { intent ->
                    intent.putExtra("group.flowbird.mpp.country_picker_phone_prefixes_key", true)
                }
                // Started from the host activity with request code 14, so that activity, not this
                // fragment, receives the result.
                fragmentActivity.startActivityForResult(pickerIntent, 14)
            }
        }
    }

    // Enable/disable delete account
    override fun initUI(customer: CustomerModel) {
        super.initUI(customer)

        // If configuration allows for delete account user operation
        val deleteButton = accountBinding.deleteButton
        // When disabled, the button is gone and gets no listener.
        if (uiParams.isDeleteAccountEnabled) {
            deleteButton.setOnClickListener(DeleteAccountClickListener(this))
            deleteButton.visibility = View.VISIBLE
        } else {
            deleteButton.visibility = View.GONE
        }
    }

    override fun onNotification(id: Int, value: Any?) {
        // The base class handles the notification first, and this adds the delete flow on top.
        super.onNotification(id, value)

        when (id) {
            6 -> {
                val activity = activity as? AbstractActivity
                // A null or non-Boolean value makes this cast throw; false does nothing.
                if (value as Boolean) {
                    // If the host is not an AbstractActivity, no request is sent.
                    activity?.apply {
                        displayProgressDialog()
                        Rest.deleteAccountCall(customer.login).enqueue(object : Callback<Void?> {
                            override fun onFailure(call: Call<Void?>, t: Throwable) {
                                // Transport failures are handed to the activity's error handling
                                // after the dialog is closed.
                                hideProgressDialog()
                                onError(t)
                            }

                            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                                // On a non-successful response the user stays logged in and is
                                // told why.
                                if (response.isSuccessful) {
                                    (this@apply as? AuthenticatedActivity)?.apply {
                                        // Tracking and logout happen only when the host is an
                                        // AuthenticatedActivity; otherwise success just closes the
                                        // dialog.
                                        trackEvent(this@AccountInformationEditFragment.getString(R.string.firebase_analytics_categpry_app), this@AccountInformationEditFragment.getString(R.string.firebase_analytics_action_manual_logout))
                                        logOut()
                                    }
                                } else {
                                    // The error is built from the full response.
                                    onUnSuccessResponse(ParkeonApiError(response))
                                }
                                // Runs after both branches, so the dialog closes after logout as
                                // well as after an error.
                                hideProgressDialog()
                            }
                        })
                    }
                }
            }
        }
    }
}
