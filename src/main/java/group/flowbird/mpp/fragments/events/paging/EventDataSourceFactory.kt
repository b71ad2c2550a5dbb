/*
 * Builds EventPagedDataSource instances for the paging library from the current vehicle id, area,
 * start date and filter, and publishes each new source through vehicleLiveDataSource. setNewData
 * stores new query values and invalidates the published source, so the paging library calls create
 * again and the new source uses them.
 */
package group.flowbird.mpp.fragments.events.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import group.flowbird.mpp.model.pojo.events.Event
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope

class EventDataSourceFactory(
    private var vehicleId: String?,
    private var areaId: Int?,
    private var startDate: OffsetDateTime?,
    private var filter: String?,
    private val scope: CoroutineScope
) : DataSource.Factory<Int, Event>() {

    val vehicleLiveDataSource = MutableLiveData<EventPagedDataSource>()

    override fun create(): DataSource<Int, Event> {
        val source = EventPagedDataSource(vehicleId, areaId, startDate, filter, scope)
        vehicleLiveDataSource.postValue(source)
        return source
    }

    fun setNewData(vehicleId: String?, areaId: Int?, startDate: OffsetDateTime?, filter: String?) {
        this.vehicleId = vehicleId
        this.areaId = areaId
        this.startDate = startDate
        this.filter = filter

        // If no source has been published yet, value is null and nothing is invalidated; the next
        // create still picks up the new values.
        vehicleLiveDataSource.value?.invalidate()
    }
}
