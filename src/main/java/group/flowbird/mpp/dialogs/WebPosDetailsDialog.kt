/*
 * Shows a point of sale's details in a web view inside an alert dialog with submit and cancel
 * buttons. The dialog is built only while the fragment has an activity, and the colours come from
 * that activity's uiParams. Button text colours are set in onStart, because an AlertDialog's
 * buttons are created only once the dialog is shown. Cancel only dismisses. Submit optionally
 * performs the activity's back navigation, then posts the pos through NotificationCenter and
 * dismisses. Both buttons use small listener classes that forward to static companion functions.
 */
package group.flowbird.mpp.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.fragments.BaseParkingMapFragment
import group.flowbird.mpp.map.HandleNoTouchWebView
import group.flowbird.mpp.model.pojo.map.pos.Pos
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColorOnButton

class WebPosDetailsDialog(private val pos: Pos, private val isNeedBack: Boolean = false) :
    DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null activity falls back to the default DialogFragment dialog. A non-null activity
        // must be an AbstractActivity, or the cast throws.
        val activity = activity as AbstractActivity? ?: return super.onCreateDialog(savedInstanceState)
        val uiParams = activity.uiParams

        // The layout is inflated with a null parent, so the AlertDialog supplies the container
        // once it is set as the view.
        @SuppressLint("InflateParams") val confirmMap =
            LayoutInflater.from(activity).inflate(R.layout.dialog_web_pos, null, false)
        val webView = confirmMap.findViewById<HandleNoTouchWebView>(R.id.dialog_bodyWebView)
        val icon = confirmMap.findViewById<ImageView>(R.id.dialog_icon)
        val title = confirmMap.findViewById<TextView>(R.id.dialog_title)
        icon.setImageDrawable(
            AppCompatResources.getDrawable(
                activity,
                R.drawable.ic_notice_outline_black_24dp
            )
        )
        title.applyTextColor(uiParams.black100)
        // The details are loaded into the web view through the map fragment's shared helper before
        // the dialog is built.
        BaseParkingMapFragment.initWebViewDetails(webView, pos)

        // The submit listener holds this fragment and the activity, so pos and isNeedBack are read
        // at click time.
        return AlertDialog.Builder(activity)
            .setView(confirmMap)
            .setPositiveButton(
                activity.getTranslatedString(R.string.GEN_SUBMIT),
                CompositeDialogClickListener(this, activity)
            )
            .setNegativeButton(
                activity.getTranslatedString(R.string.GEN_CANCEL),
                PosDetailsClickListener()
            )
            .create()
    }

    override fun onStart() {
        super.onStart()
        // Without an activity there is nothing to colour, and the dialog is left as is.
        val activity = activity as AbstractActivity? ?: return
        val uiParams = activity.uiParams

        (dialog as AlertDialog?)?.getButton(AlertDialog.BUTTON_NEGATIVE)?.applyTextColorOnButton(
            uiParams.black50
        )

        (dialog as AlertDialog?)?.getButton(AlertDialog.BUTTON_POSITIVE)?.applyTextColorOnButton(
            uiParams.primary100
        )

    }

    private class PosDetailsClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            onNegativeButtonClick(dialog, which)
        }
    }

    /**
     * The DialogInterface parameter of onClick shadows the dialog property, which is why the
     * fragment is reached as this.dialog.
     */
    private class CompositeDialogClickListener(
        private val dialog: WebPosDetailsDialog, private val activity: AbstractActivity,
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            onDetailsDialogClick(this.dialog, activity, dialog, which)
        }
    }

    companion object {
        @JvmStatic
        fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
            // The which argument is ignored, so any button wired here just closes the dialog.
            dialog.dismiss()
        }

        /** Picks the dialog's POS (notification 2), going back first when asked to. */
        @JvmStatic
        fun onDetailsDialogClick(
            posDialog: WebPosDetailsDialog, activity: AbstractActivity, dialog: DialogInterface, which: Int
        ) {
            // The back press is issued before the notification is posted and before this dialog is
            // dismissed.
            if (posDialog.isNeedBack) {
                activity.onBackPressed()
            }
            NotificationCenter.notify(2, posDialog.pos)
            dialog.dismiss()
        }
    }
}
