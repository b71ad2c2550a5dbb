package group.flowbird.mpp.utils.errorManagement

import androidx.annotation.StringRes

import group.flowbird.mpp.R

/**
 * Server errors that come with their own dialog wording. The server names the wording in the
 * error body, for example "<error>PARKING_PMR_NOT_AVAILABLE</error>".
 */
enum class ErrorWording(@StringRes val messageId: Int, @StringRes val titleId: Int) {
    PARKING_PMR_NOT_AVAILABLE(R.string.parking_pmr_pop_up_message, R.string.parking_pmr_pop_up_title);

    companion object {
        fun getByName(name: String?): ErrorWording? = values().firstOrNull { it.name == name }
    }
}
