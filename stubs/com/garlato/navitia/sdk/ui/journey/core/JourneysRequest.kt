// Stand-in for the journey planner SDK (com.garlato.navitia.sdk), which is not served: the trip
// asked for, passed to JourneysFragment in its arguments.
package com.garlato.navitia.sdk.ui.journey.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
data class JourneysRequest(
    val fromCoords: String? = null,
    val fromLabel: String? = null,
    val toId: String? = null,
    val toLabel: String? = null,
    val datetime: DateTime? = null,
    val datetimeRepresents: DateTimeRepresents = DateTimeRepresents.DEPARTURE,
) : Parcelable {
    enum class DateTimeRepresents { DEPARTURE, ARRIVAL }
}
