/*
 * Runs on a worker thread to fetch an FCM token through InstanceID with the push system's sender
 * id. It then saves the token locally and patches it to the backend for the customer, with the
 * activity as Callback<Void>. An IOException from the fetch is only printed.
 */
package group.flowbird.mpp.utils

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import com.google.android.gms.iid.InstanceID
import group.flowbird.mpp.model.Version
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.rest.Rest
import java.io.IOException
import retrofit2.Callback

internal class PushRegistrationTask(private val pushSystem: Version.PushSystem, private val pushToken: String?,
                                    private val application: Application, private val customer: CustomerModel,
                                    private val activity: Activity) : Runnable {

    override fun run() {
        val instanceID = InstanceID.getInstance(application)
        try {
            val tokenFirebase = instanceID.getToken(pushSystem.getSenderId(application), "FCM", null)

            // Runs when the customer is flagged or the token is non-empty, so a flagged customer
            // with an empty token still has it saved and sent.
            if (customer.isNeedsPushTokenUpdate || !TextUtils.isEmpty(tokenFirebase)) {
                PushUtils.savePushToken(application, tokenFirebase)
                Rest.patchCustomerPushToken(customer.login, tokenFirebase)
                        .enqueue(activity as Callback<Void>)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
}
