package group.flowbird.mpp.model

import com.google.gson.annotations.SerializedName

/**
 * The app versions the back end knows of: the oldest one it still accepts, the newest one in the
 * store, and the push service the apps use.
 */
data class AppVersions(
    @SerializedName("minimumVersion") val minimumVersion: String? = null,
    @SerializedName("latestVersion") val latestVersion: String? = null,
    @SerializedName("pushSystem") val pushSystem: String? = null
) {
    /**
     * The state of the given version: an update is required below the minimum and available
     * below the latest. Versions compare part by part ("1.10" is newer than "1.9").
     */
    fun getVersion(versionName: String): Version = Version(
        versionName = versionName,
        isUpdateRequired = minimumVersion?.let { compare(versionName, it) < 0 } ?: false,
        isUpdateAvailable = latestVersion?.let { compare(versionName, it) < 0 } ?: false,
        pushSystem = Version.PushSystem.getByKey(pushSystem)
    )

    private fun compare(first: String, second: String): Int {
        val a = first.split('.', '-').map { it.toIntOrNull() ?: 0 }
        val b = second.split('.', '-').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (diff != 0) return diff
        }
        return 0
    }
}
