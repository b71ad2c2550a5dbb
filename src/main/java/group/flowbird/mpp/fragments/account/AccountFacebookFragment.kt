/*
 * Lets the signed-in customer link or unlink a Facebook account. The button either starts a
 * web-only Facebook login, whose token feeds a Graph "me" request for id and names, or asks for
 * confirmation before clearing the stored id. Both paths snapshot the current id and names into
 * connectData, change the repository's customer in place, and send it through the view model. The
 * updatedCustomer observer refreshes the button and reports the outcome, and on error it writes
 * the snapshot back. The login callback is registered in onCreate, and activity results must be
 * forwarded to callbackManager for it to fire.
 */
package group.flowbird.mpp.fragments.account

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AuthenticatedActivity
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.databinding.FacebookAccountFragmentBinding
import group.flowbird.mpp.fingerprint.CredentialsKeeper
import group.flowbird.mpp.fragments.ScreenTrackAbstractFragment
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.pojo.backup.FacebookConnectData
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.UserErrorProvider
import group.flowbird.mpp.viewModel.account.AccountInformationViewModel
import group.flowbird.mpp.views.Popup
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment.AccountFacebookFragmentSetter

import org.json.JSONException
import org.json.JSONObject

class AccountFacebookFragment(
        override val trackScreenNameResId : Int? = null
) : ScreenTrackAbstractFragment()  {

    /**
     * Created in onCreate; onActivityResult and logInWithFacebook both need it, so neither may run
     * before onCreate.
     */
    private lateinit var callbackManager: CallbackManager

    private var accessToken: String? = null
    /**
     * Holds the id and names as they were just before a link or unlink request, so a failed
     * request can restore them.
     */
    private var connectData: FacebookConnectData? = null

    private val accountViewModel by viewModels<AccountInformationViewModel> { viewModelFactory }

    private val facebookBinding: FacebookAccountFragmentBinding
        get() = binding as FacebookAccountFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerLoginCallback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? NoTitleActivity)?.apply {
            setDefaultToolbar(facebookBinding.toolbar.root)
        }
        // Styling and the button state need the binding, so they run only after
        // super.onViewCreated.
        AccountFacebookFragmentSetter().setParams(binding, uiParams)
        updateFacebookButton()
        // Bound to viewLifecycleOwner, so results arriving after the view is destroyed are not
        // delivered here.
        observeUpdatedCustomer()
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FacebookAccountFragmentBinding =
            FacebookAccountFragmentBinding.inflate(inflater, container, false)

    private fun unlinkFacebook() {
        saveFacebookConnectData()
        accountViewModel.updateFacebookCustomer(applyFacebookId(null))
        trackEvent(getString(R.string.ga_category_facebook), getString(R.string.ga_action_unlink_facebook), getString(R.string.ga_label_facebook_account))

    }

    /**
     * Returns null and changes nothing when no snapshot has been taken yet.
     */
    private fun buildCustomerFromConnectData(facebookConnectData: FacebookConnectData?): CustomerModel? {
        return facebookConnectData?.let {
            updateCustomerFromFacebook(it.facebookUserId, it.firstName, it.lastName)
        }
    }

    private fun updateCustomerFromFacebook(facebookId: String?, firstName: String?, lastName: String?): CustomerModel {
        return applyFacebookId(facebookId).apply {
            updateFirstName(firstName)
            updateLastName(lastName)
        }
    }

    /**
     * Mutates the repository's customer object itself rather than a copy, so the change is visible
     * locally before the server answers; the rollback depends on this.
     */
    private fun applyFacebookId(facebookId: String?): CustomerModel {
        return currentCustomer.apply {
            person.facebookId = facebookId
        }
    }

    private fun observeUpdatedCustomer() {
        accountViewModel.updatedCustomer.observe(viewLifecycleOwner) {
            when (it) {
                is HttpResult.Success -> {
                    updateFacebookButton()
                    it.data?.apply {
                        currentCustomer = this
                        logOutIfFacebook()

                        // A null or empty id after the update counts as unlinked, which picks both
                        // the message and the tracked event.
                        val isUnlinked = person.facebookId.isNullOrEmpty()
                        val messageRes = if (isUnlinked) R.string.facebook_unlinked else R.string.facebook_linked
                        displayMessage(getTranslatedString(messageRes))

                        trackEvent(getString(R.string.AMPLI_FACEBOOK),getString(if (isUnlinked) R.string.AMPLI_FACEBOOK_UNLINKED else R.string.AMPLI_FACEBOOK_LINKED))

                    }
                }

                is HttpResult.Error -> {
                    // The error text is chosen from the API error within the user-update error
                    // set. The local customer is then reverted, because it was already changed
                    // before the request.
                    displayMessage(UserErrorProvider.getUserErrorMessageResID(it.parkeonApiError, Constants.USER_UPDATING_ERRORS))
                    rollbackFacebookCustomer()
                }
            }
        }
    }

    private fun logOutIfFacebook() {
        // When the app session itself was opened through Facebook sign-in, any successful link
        // change logs the user out of the activity.
        if (credentialsKeeper.socialAuthType == CredentialsKeeper.SocialAuthType.FACEBOOK) {
            (activity as? AuthenticatedActivity)?.apply {
                logOut()
            }
        }
    }

    /**
     * Reads and writes go straight to the account repository; the getter throws if no customer is
     * loaded.
     */
    private var currentCustomer: CustomerModel
        get() = flowbirdRepository.accountRepository.currentCustomer!!
        set(value) {
            flowbirdRepository.accountRepository.currentCustomer = value
        }

    private fun rollbackFacebookCustomer() {
        // Writes the snapshot's id and names back onto the repository customer in place; the
        // returned model is not needed.
        buildCustomerFromConnectData(connectData)
    }

    private fun saveFacebookConnectData() {
        // Must run before applyFacebookId, which overwrites these same fields on the same object.
        val person = currentCustomer.person

        connectData = FacebookConnectData(
                facebookUserId = person.facebookId,
                firstName = person.firstName,
                lastName = person.lastName
        )
    }

    private fun showUnlinkConfirmation() {
        context?.let {
            val popup = Popup(it, uiParams).apply {
                setTitle(R.string.unlink_facebook_dialog)
                setMessage(R.string.unlink_facebook_dialog_desc)
                setPositiveButton(R.string.yes) { _, _ ->
                    unlinkFacebook()
                }
                setNegativeButton(R.string.no)
            }
            displayDialog(popup)
        }
    }

    private fun updateFacebookButton() {
        // Linked means a non-empty Facebook id. The click listener is replaced on each refresh, so
        // the button triggers either unlink or login, never both.
        val hasExistingFacebookUser = !currentCustomer.person.facebookId.isNullOrEmpty()

        facebookBinding.apply {
            if (hasExistingFacebookUser) {
                statusTextView.text = getTranslatedString(R.string.facebook_is_linked)
                facebookButton.facebookText.text = getTranslatedString(R.string.facebook_unlink)
                facebookButton.root.setOnClickListener { showUnlinkConfirmation() }
            } else {
                statusTextView.text = getTranslatedString(R.string.facebook_not_linked)
                facebookButton.facebookText.text = getTranslatedString(R.string.facebook_link)
                facebookButton.root.setOnClickListener { logInWithFacebook() }
            }
        }
    }

    private fun registerLoginCallback() {
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().apply {
            // Forces the web login dialog instead of a native Facebook app.
            setLoginBehavior(LoginBehavior.WEB_ONLY)
            registerCallback(callbackManager, FacebookLoginCallback())
        }
    }

    private fun logInWithFacebook() {
        LoginManager.getInstance().logInWithReadPermissions(this, callbackManager, listOf("public_profile"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding, the login flow's result never reaches FacebookLoginCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    private inner class FacebookLoginCallback : FacebookCallback<LoginResult> {
        private val TAG: String = "FacebookLoginCallback"

        override fun onSuccess(result: LoginResult) {
            Log.d(TAG, "onFacebookDataObtain")
            val accessToken: AccessToken = result.accessToken
            // Keeps the raw token string on the fragment; the AccessToken object itself goes on to
            // the profile request.
            this@AccountFacebookFragment.accessToken = accessToken.token
            requestProfile(accessToken)
        }

        private fun requestProfile(accessToken: AccessToken) {
            val request = GraphRequest.newMeRequest(accessToken, GraphCallback())
            // Limits the Graph response to the id and the two name fields read in GraphCallback.
            request.parameters = bundleOf(
                "fields" to "id, first_name,last_name"
            )
            request.executeAsync()
        }

        override fun onCancel() {
            Log.d(TAG, "Login Cancel")
            // Clears any Facebook session so that the next tap starts a fresh login.
            LoginManager.getInstance().logOut()
            this@AccountFacebookFragment.hideProgressDialog()
        }

        override fun onError(exception: FacebookException) {
            Log.d(TAG, "onFacebookDataObtainFail " + exception.message)
            // An authorization failure with a token still cached logs out of Facebook, so that
            // token is not reused on retry.
            if (exception is FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut()
            }
            displayMessage(getString(R.string.error));
        }

        private inner class GraphCallback : GraphRequest.GraphJSONObjectCallback {
            private val TAG: String = "FacebookGraphCallback"

            override fun onCompleted(json: JSONObject?, response: GraphResponse?) {
                val error = response?.error
                // The customer is updated only when there is no Graph error and a body is present;
                // otherwise the failure is only logged.
                if (error == null && json != null) {
                    Log.d(TAG, "Success")

                    try {
                        Log.d(TAG, "Result " + json.toString())

                        // getString throws JSONException when a field is missing. It is caught
                        // below, so no snapshot or update happens for that response.
                        val facebookId = json.getString("id")
                        val facebookFirstName = json.getString("first_name")
                        val facebookLastName = json.getString("last_name")

                        this@AccountFacebookFragment.saveFacebookConnectData()
                        val mergedCustomer: CustomerModel? = mergeFacebookProfile(
                            facebookId,
                            facebookFirstName,
                            facebookLastName,
                        )
                        mergedCustomer?.let { accountViewModel.updateFacebookCustomer(it) }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    Log.d(TAG, "Error")
                }
            }

            private fun mergeFacebookProfile(
                facebookId: String,
                facebookFirstName: String,
                facebookLastName: String,
            ): CustomerModel {
                // Facebook names fill only blank fields and never overwrite existing ones. For
                // example, a customer with first name "Ann" and a blank last name, merged with
                // Facebook "Anna"/"Lee", ends up as "Ann"/"Lee".
                return this@AccountFacebookFragment.applyFacebookId(facebookId)
                    .apply {
                        if (firstName.isNullOrBlank()) {
                            updateFirstName(facebookFirstName)
                        }
                        if (lastName.isNullOrBlank()) {
                            updateLastName(facebookLastName)
                        }
                    }
            }
        }
    }
}
