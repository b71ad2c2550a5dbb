package group.flowbird.mpp.model.pojo

/**
 * The bounds of the visible map, sent as query parameters of the occupancy calls.
 */
data class OccupancyModel(
    val northEastLatitude: String,
    val northEastLongitude: String,
    val southWestLatitude: String,
    val southWestLongitude: String
) {
    val queryMap: Map<String, String>
        get() = mapOf(
            "ne_lat" to northEastLatitude,
            "ne_lng" to northEastLongitude,
            "sw_lat" to southWestLatitude,
            "sw_lng" to southWestLongitude
        )
}
