package group.flowbird.mpp.enumeration

/**
 * The session modes are one enum, kept with the REST calls; this is the name some screens import.
 */
typealias ParkingSessionMode = group.flowbird.mpp.rest.ParkingSessionMode
