/*
 * Passes a click, with the stored fragment and message, to one of three fragment handlers. One
 * listener class can therefore serve several screens, with source telling them apart.
 */
package app.callbacks2

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.DateTimeDialogFragment
import com.garlato.navitia.sdk.ui.journey.presentation.ui.roadmap.RoadmapFragment
import group.flowbird.mpp.activities.MainActivity
import group.flowbird.transit.fragment.AddonsFragment
import kotlin.jvm.internal.Ref

/** Routes clicks to one of several fragment click handlers, chosen by [source]. */
class MultiFragmentClickListener(
    val fragment: Fragment,
    val message: Any,
    val source: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Source 0 selects the date-time dialog handler and 1 selects the roadmap handler. Any
        // other value, such as 2 or -1, reaches the addons handler. The casts run on each click,
        // so a fragment or message of the wrong type fails only when the view is tapped.
        when (source) {
            0 -> DateTimeDialogFragment.e(
                fragment as DateTimeDialogFragment,
                message as Ref.ObjectRef<*>,
                view
            )
            1 -> RoadmapFragment.f(
                fragment as RoadmapFragment,
                message as FloatingActionButton,
                view
            )
            else -> AddonsFragment.onAddonsClick(
                fragment as AddonsFragment,
                message as MainActivity,
                view
            )
        }
    }
}
