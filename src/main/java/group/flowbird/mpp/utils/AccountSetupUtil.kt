package group.flowbird.mpp.utils

import android.content.Context

object AccountSetupUtil {

    private const val FROM_ACCOUNT_SETUP_FLOW_KEY = "com.parkeon-mpp.androidapp.from_account_setup_flow"

    /**
     * Remembers that the user left the account set-up (for example to open the verification
     * mail), so the set-up can be resumed when the app comes back.
     */
    @JvmStatic
    fun saveFromAccountSetupFlow(context: Context?, fromAccountSetupFlow: Boolean) {
        context?.getParkeonSharedPreference()?.edit()?.putBoolean(FROM_ACCOUNT_SETUP_FLOW_KEY, fromAccountSetupFlow)?.apply()
    }
}
