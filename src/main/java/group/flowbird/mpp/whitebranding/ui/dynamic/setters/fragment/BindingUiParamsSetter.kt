package group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Base of the setters that colour a screen through its view binding. A view the layout lacks is
 * skipped.
 */
abstract class BindingUiParamsSetter : FragmentUiParamsBehaviour {
    protected fun <T : View> ViewBinding?.find(id: Int): T? = this?.root?.findViewById(id)
}
