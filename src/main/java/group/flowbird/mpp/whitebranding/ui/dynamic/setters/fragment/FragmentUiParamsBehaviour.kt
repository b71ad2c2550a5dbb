package group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/**
 * Applies the UI parameters to a fragment screen, found either through the fragment's view or
 * through its view binding; a setter implements the form its screen uses.
 */
interface FragmentUiParamsBehaviour {
    fun setParams(fragment: Fragment, uiParams: UiParams) = setParams(null as ViewBinding?, uiParams)

    fun setParams(binding: ViewBinding?, uiParams: UiParams) {}
}
