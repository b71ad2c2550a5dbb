package group.flowbird.mpp.dialogs

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * The confirmation's download link: it runs the order's download action on the dialog.
 */
class DownloadLinkClickListener(
    private val action: (DialogFragment) -> Unit,
    private val link: View,
    private val dialog: ConfirmationDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (link.isShown) action(dialog)
    }
}
