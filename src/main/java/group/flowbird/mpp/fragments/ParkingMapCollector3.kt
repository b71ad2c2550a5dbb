package group.flowbird.mpp.fragments

/**
 * Collecting with this only keeps the upstream flow running; nothing is kept.
 */
internal class ParkingMapCollector3 {
    // Emitted values are ignored.
    suspend operator fun invoke(value: Any?) { }
}
