package group.flowbird.mpp.viewInitializers

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import group.flowbird.mpp.activities.AbstractActivity

/** The code dialog's OK: the typed code is stored and the row refreshed. */
internal class EditCodeConfirmListener(
    private val initializer: RedeemCodeViewInitializer,
    private val activity: AbstractActivity,
    private val view: View,
    private val inputField: EditText
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        initializer.refreshRedeemCodeViews(activity, view, inputField.text?.toString())
    }
}
