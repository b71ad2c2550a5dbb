package group.flowbird.mpp.views

import android.content.Context
import group.flowbird.mpp.R

/**
 * The legal information of the payment, its button in the given colour.
 */
class LegalInformationPopup(context: Context?, buttonColor: Int) :
    Popup(requireNotNull(context), 0, buttonColor, buttonColor, 0, R.string.help_legals_title) {
    init {
        setMessage(R.string.legal_info_fps_message)
        setPositiveButton(android.R.string.ok)
    }
}
