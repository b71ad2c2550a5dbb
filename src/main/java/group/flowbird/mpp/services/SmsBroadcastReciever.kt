/*
 * Receives the SMS Retriever broadcast and forwards its result through NotificationCenter. On SDK
 * levels up to TIRAMISU the Status and the consent Intent are read straight from the extras with
 * getParcelable; above that level, StatusExtractor and ConsentIntentExtractor pull them from the
 * bundle. A SUCCESS status posts id 222 with the consent intent, or id 223 with the whole extras
 * bundle when there is no consent intent. TIMEOUT only logs, and any other or missing status is
 * ignored.
 */
package group.flowbird.mpp.services

import parcelcompat.ConsentIntentExtractor
import parcelcompat.StatusExtractor
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import group.flowbird.mpp.utils.NotificationCenter

class SmsBroadcastReciever : BroadcastReceiver() {

    companion object {
        private const val TAG = "SmsBroadcastReciever"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action is dropped before the extras are read.
        if (intent != null && SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val (status, consentIntent) = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                Pair(
                    intent.extras?.getParcelable<Status>(SmsRetriever.EXTRA_STATUS) as Status?,
                    intent.extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                )
            } else {
                Pair(
                    intent.extras?.let { bundle ->
                        StatusExtractor.getStatus(bundle) as Status?
                    },
                    intent.extras?.let { bundle ->
                        ConsentIntentExtractor.getConsentIntent(bundle) as Intent?
                    }
                )
            }

            // A null status gives a null code, which falls to the else branch.
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get consent intent
                    consentIntent?.let { c ->
                        NotificationCenter.notify(
                            222,
                            c
                        )
                    } ?: run {
                        NotificationCenter.notify(
                            223,
                            intent.extras
                        )
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    // Waiting for SMS timed out
                    Log.d(TAG, "SMS retriever is expired!")
                }
                else -> Unit
            }
        }
    }
}
