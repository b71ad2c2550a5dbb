package group.flowbird.mpp.utils

/**
 * In-app notification hub: screens post a numeric event id with an optional value, and every
 * registered observer receives it and reacts to the ids it knows.
 */
object NotificationCenter {

    interface Observer {
        fun onNotification(id: Int, obj: Any?) {}
    }

    private val observers = LinkedHashSet<Observer>()

    @JvmStatic
    fun addObserver(observer: Observer) {
        synchronized(observers) { observers.add(observer) }
    }

    @JvmStatic
    fun removeObserver(observer: Observer) {
        synchronized(observers) { observers.remove(observer) }
    }

    /**
     * Delivers to a copy of the observer list, so an observer may remove itself while notified.
     */
    @JvmStatic
    @JvmOverloads
    fun notify(id: Int, obj: Any? = null) {
        val current = synchronized(observers) { observers.toList() }
        current.forEach { it.onNotification(id, obj) }
    }
}
