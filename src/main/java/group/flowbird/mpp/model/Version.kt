package group.flowbird.mpp.model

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

        companion object {
            /**
             * Matches the key ignoring case; null when unknown.
             */
            @JvmStatic
            fun getByKey(key: String?): PushSystem? = values().firstOrNull { it.key.equals(key, true) }
        }
    }
}
