package group.flowbird.mpp.model

import android.content.Context
import group.flowbird.mpp.R

/**
 * The state of the running app version: whether the store has a newer one, whether the back end
 * still accepts this one, and the push service to register with.
 */
data class Version(
    val versionName: String,
    val isUpdateRequired: Boolean,
    val isUpdateAvailable: Boolean,
    val pushSystem: PushSystem?
) {
    enum class PushSystem(val key: String) {
        AMAZON_SNS("AMAZON_SNS"),
        BATCH("BATCH");

        /**
         * The Firebase sender the device token of this push system is asked for.
         */
        fun getSenderId(context: Context): String = context.getString(R.string.gcm_defaultSenderId)

        companion object {
            /**
             * Matches the key ignoring case; null when unknown.
             */
            @JvmStatic
            fun getByKey(key: String?): PushSystem? = values().firstOrNull { it.key.equals(key, true) }
        }
    }
}
