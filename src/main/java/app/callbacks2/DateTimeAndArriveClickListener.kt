/*
 * Sends a click to one of two fragment handlers. The integer source, fixed at construction, picks
 * the handler. The stored fields are cast only when the click arrives, so their runtime types must
 * match the branch that source selects.
 */
package app.callbacks2

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.DateTimeDialogFragment
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.fragments.BaseArriveDataFragment
import kotlin.jvm.internal.Ref

class DateTimeAndArriveClickListener(
    val fragment: Fragment,
    val target: KeyEvent.Callback,
    val message: Any,
    val source: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only source 0 reaches the date-time dialog handler. Every other value, including
        // negative ones, takes the else branch. A field of the wrong type throws
        // ClassCastException on the tap, not when the listener is built.
        when (source) {
            0 -> DateTimeDialogFragment.i(
                fragment as DateTimeDialogFragment,
                target as TextView,
                message as Ref.ObjectRef<*>,
                view
            )
            else -> BaseArriveDataFragment.onLocationClick(
                fragment as BaseArriveDataFragment,
                target as AbstractActivity,
                message as LatLng,
                view
            )
        }
    }
}
