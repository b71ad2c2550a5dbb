/*
 * Models one monitoring event as its type, the simple class name of its source, an
 * epoch-millisecond timestamp and an optional value, and prints it as a single log line.
 */
package group.flowbird.mpp.monitor.model

import com.google.gson.annotations.Expose
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class FlowbirdEvent(
    val type: FlowbirdEventType,
    val eventClass: String? = "",
    val timestamp: Long,
    val value: String? = null
){

    /**
     * Takes the time from the current clock and eventClass from the runtime class of instance; an
     * anonymous class yields an empty name.
     */
    constructor(instance: Any, type: FlowbirdEventType, value: String? = null) : this(
        eventClass = instance::class.java.simpleName,
        type = type,
        timestamp = Date().time,
        value = value
    )

    @Expose
    @Transient
    private val dateFormatter: SimpleDateFormat = SimpleDateFormat(LOG_DATE_FORMAT, Locale("en"))

    override fun toString(): String {
        return "${dateFormatter.format(Date(timestamp))}:  $type,  $eventClass,  ${value ?: ""}"
    }

    companion object {
        const val LOG_DATE_FORMAT = "yyyy.MM.dd HH:mm:ss"
    }
}
