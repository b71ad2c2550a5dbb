/*
 * Prepares and opens the end-time picker when invoked with an index, so it fits wherever an (Int)
 * -> Unit callback is expected. It stores the index and a fresh minimum time in shared references,
 * then passes the current selection and minimum to the view initializer before showing the dialog.
 */
package group.flowbird.mpp.fragments

import group.flowbird.mpp.utils.getCurrentTime
import group.flowbird.mpp.viewInitializers.OptionalEndTimeViewInitializer
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlin.jvm.internal.Ref

internal class OptionalEndTimeSelectionHandler(
	private val selectedIndex: Ref.IntRef,
	private val viewInitializer: OptionalEndTimeViewInitializer,
	private val selectedDateTime: Ref.ObjectRef<OffsetDateTime?>,
	private val minDateTime: Ref.ObjectRef<OffsetDateTime?>,
	private val zoneId: ZoneId
) : (Int) -> Unit {
	/**
	 * Invoked on the user trying to select an Optional End Time
	 */
	fun pickEndTime(element: Int) {
		selectedIndex.element = element
		viewInitializer.setSelectedOffsetDateTime(selectedDateTime.element)
		// Recomputed on every call, so the minimum reflects the moment the picker opens.
		minDateTime.element = getCurrentTime(zoneId)
		viewInitializer.setMinDateTime(minDateTime.element)
		viewInitializer.displayDateTimePickerDialog()
	}

	override fun invoke(p1: Int) = pickEndTime(p1)
}
