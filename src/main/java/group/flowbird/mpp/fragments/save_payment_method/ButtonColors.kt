package group.flowbird.mpp.fragments.save_payment_method

import android.widget.TextView
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyMainThemeButtonBackground

/** Gives the button the brand's primary button colours: the buttons colour behind, its text colour on it. */
internal fun applyPrimaryThemedButtonColors(button: TextView, params: UiParams) =
    button.applyMainThemeButtonBackground(params)
