package group.flowbird.mpp.fragments.account

import group.flowbird.mpp.fragments.ScreenTrackAbstractFragment

/**
 * A tracked screen whose title, shown in the host's bar while it is in front, is
 * headerStringResId (0 for none).
 */
abstract class HeaderAbstractFragment : ScreenTrackAbstractFragment() {

    open val headerStringResId: Int = 0

    override fun onResume() {
        super.onResume()
        if (headerStringResId != 0) activity?.title = getTranslatedString(headerStringResId)
    }
}
