package group.flowbird.transit.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

/**
 * What happens when a link in a service's description is tapped.
 */
fun interface OnUrlClickHandler {
    fun onUrlClick(url: String)
}

/**
 * Opens a PDF or web page link with the app that shows it, while the screen is in front.
 */
class PdfOrHtmlUrlClickHandler(
    private val activity: FragmentActivity?,
    private val lifecycle: Lifecycle
) : OnUrlClickHandler {

    override fun onUrlClick(url: String) {
        val activity = activity ?: return
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val uri = Uri.parse(url)
        val intent = if (uri.lastPathSegment?.endsWith(".pdf", ignoreCase = true) == true)
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
        else Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (ignored: ActivityNotFoundException) {
                // No installed app can open this link.
            }
        }
    }
}
