/*
 * Relays a date-time picked in the picker dialog to the summary fragment, passing along the
 * earlier value and the selected index, each read from references shared with other code.
 */
package group.flowbird.mpp.fragments

import androidx.fragment.app.FragmentActivity
import group.flowbird.mpp.model.order.json.OrderConfirmationJson
import group.flowbird.mpp.views.BaseParkingDateTimePicker
import java.time.OffsetDateTime
import kotlin.jvm.internal.Ref

class OptionalEndTimePickerListener internal constructor(
	private val selectedDateTime: Ref.ObjectRef<OffsetDateTime?>,
	private val fragment: AbstractSummaryFragment,
	private val activity: FragmentActivity,
	private val json: OrderConfirmationJson,
	private val previousDateTime: Ref.ObjectRef<OffsetDateTime?>,
	private val selectedIndex: Ref.IntRef
) : BaseParkingDateTimePicker.ParkingDateTimePickerListener {
	override fun onDateTimePicked(element: OffsetDateTime?) {
		// Written first, so the shared reference already holds the new value while the fragment
		// handles it.
		selectedDateTime.element = element
		fragment.onOptionalEndTimePicked(activity, json, previousDateTime.element, element, selectedIndex.element)
	}
}
