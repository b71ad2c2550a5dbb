/*
 * Sends the customer's push token to the backend by the route of the application's push system.
 * Amazon SNS gets a direct patch with the stored token. Batch starts a background
 * PushRegistrationTask, which fetches a fresh token first. Any other push system does nothing.
 */
package group.flowbird.mpp.utils

import android.app.Activity
import android.app.Application
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.model.Version
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.rest.Rest
import retrofit2.Callback

object InitPushUtils {

    fun initPushId(activity: Activity?, customer: CustomerModel) {
        if (null == activity) {
            return
        }

        val application: Application = activity.application ?: return

        // Requires the application to be an ApplicationParkeon; a missing version or push system
        // falls back to the "BATCH" key.
        val version = (application as ApplicationParkeon).version
        var pushSystem: Version.PushSystem? = version?.pushSystem
        if (null == pushSystem) {
            pushSystem = Version.PushSystem.getByKey("BATCH")
        }
        val pushToken = PushUtils.getPushToken(application)
        if (null != pushSystem) {
            when (pushSystem) {
                Version.PushSystem.AMAZON_SNS -> {
                    // The activity must implement Callback<Void>, because it receives the patch
                    // response.
                    Rest.patchCustomerPushToken(customer.login, pushToken)
                            .enqueue(activity as Callback<Void>)
                }
                Version.PushSystem.BATCH -> Thread(PushRegistrationTask(pushSystem, pushToken, application, customer, activity)).start()
                else -> {
                }
            }
        }
    }


}
