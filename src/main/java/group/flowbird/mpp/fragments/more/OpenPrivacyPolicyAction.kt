package group.flowbird.mpp.fragments.more

import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.utils.NavigationUtils

/**
 * Run when the privacy policy link turns out to be a PDF: downloads it instead of showing it.
 */
class OpenPrivacyPolicyAction(
    private val activity: AbstractActivity,
    private val url: String
) : () -> Unit {
    override fun invoke() = NavigationUtils.startDownloadPdfByUrl(activity, url)
}
