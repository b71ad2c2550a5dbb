/*
 * Supplies the title and translated text of the legal popup to InfoMessage, which shows it once
 * automatically under SHOW_LEGAL_EXPLANATION_MESSAGE and afterwards on demand.
 */
package group.flowbird.mpp.views.infoMessages

import android.content.Context
import android.view.View
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.views.Popup
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/** The legal information on the post-parking fee (FPS) of a session. */
class LegalInfoMessage(context: Context?, view: View?, uiParams: UiParams) :
    InfoMessage(context, view, uiParams, Constants.PreferencesKey.SHOW_LEGAL_EXPLANATION_MESSAGE) {

    override val titleResId = R.string.help_legals_title

    /**
     * Translated through the popup that InfoMessage has just built, before its message is set.
     */
    override fun getMessage(popup: Popup): CharSequence = popup.getTranslatedString(R.string.legal_info_fps_message)
}
