/*
 * Keeps the map's filter choices as shared, process-wide mutable flags and turns them into two
 * predicates that return true when a map object should be hidden. The first predicate works from
 * the on-street and off-street switches and sends parking objects on to a facility check. That
 * check looks at the surface lot or garage choice and at the required amenity keys. The second
 * predicate maps an object's class code to the matching flag. Any caller that sets these flags
 * changes what both predicates return, and reset puts every flag back to false.
 */
package group.flowbird.mpp.fragments

import group.flowbird.mpp.enumeration.PosClassType
import group.flowbird.mpp.model.models.BaseGoogleMapObject
import group.flowbird.mpp.model.pojo.map.LatLonGroup
import group.flowbird.mpp.model.pojo.map.ParkFacility
import group.flowbird.mpp.model.pojo.map.Pos
import group.flowbird.mpp.rest.ParkingObject

object MapFiltersObject {
    var isParkingPressureEnabled = false

    var onStreetSwitch = false
    var offStreetSwitch = false

    var surfaceLots = false
    var garages = false
    var security = false
    var evCharging = false
    var accessible = false
    var attended = false
    var reentryAllowed = false
    var motorcycle = false
    var bus = false

    // Returns true when the object has to be hidden by the street/facility filters
    val filtersHidingPredicate: (BaseGoogleMapObject) -> Boolean = { obj ->
        val isVisible = if (obj is ParkFacility) {
            // Park facilities are never hidden by this predicate, whatever the switches say.
            true
        } else if (onStreetSwitch && !offStreetSwitch) {
            when (obj) {
                is Pos -> true
                is LatLonGroup -> obj.posType == PosClassType.ON_STREET.cls
                else -> false
            }
        } else if (!onStreetSwitch && offStreetSwitch) {
            // Only off-street is chosen: Pos objects are hidden and parking objects must pass the
            // facility check.
            when (obj) {
                is ParkingObject -> facilityTypeFilter(obj)
                is LatLonGroup -> obj.posType == PosClassType.OFF_STREET.cls
                else -> false
            }
        } else if (onStreetSwitch == offStreetSwitch) {
            // Both switches on or both off means no street restriction, though parking objects
            // still go through the facility check.
            when (obj) {
                is LatLonGroup, is Pos -> true
                is ParkingObject -> facilityTypeFilter(obj)
                else -> false
            }
        } else {
            false
        }
        !isVisible
    }

    // Returns true when the object has to be hidden by the class filters
    val miniFiltersHidingPredicate: (BaseGoogleMapObject) -> Boolean = { obj ->
        val isVisible = if (obj is ParkFacility) {
            true
        } else if (isFiltersApplied()) {
            val cls = when (obj) {
                is Pos -> obj.cls
                is LatLonGroup -> obj.cls
                else -> null
            }
            // A missing class falls to the else branch and hides the object. For example, with
            // only surfaceLots set, filters count as applied, and an on-street Pos maps to
            // onStreetSwitch, which is false, so it is hidden.
            when (cls?.cls) {
                PosClassType.ON_STREET.cls -> onStreetSwitch
                PosClassType.OFF_STREET.cls -> offStreetSwitch
                PosClassType.GARAGE.cls -> garages
                PosClassType.MOTOR_CYCLE.cls -> motorcycle
                PosClassType.EV_CHARGING.cls -> evCharging
                PosClassType.ACCESSIBLE.cls -> accessible
                PosClassType.BUS.cls -> bus
                else -> false
            }
        } else {
            true
        }
        !isVisible
    }

    /**
     * True as soon as any one of the twelve flags is set.
     */
    fun isFiltersApplied() = arrayOf(isParkingPressureEnabled, onStreetSwitch, offStreetSwitch,
        surfaceLots, garages, security, evCharging, accessible, attended, reentryAllowed, motorcycle, bus).any { it }

    private fun facilityTypeFilter(parkingObject: ParkingObject): Boolean {
        return when {
            // Surface lots only: just objects of the commercial lot type pass, and they must also
            // have every enabled amenity.
            surfaceLots && !garages -> isReservationSurfaceLot(parkingObject)
                    && matchesAmenities(parkingObject, enabledAmenityKeys())
            !surfaceLots && garages -> !isReservationSurfaceLot(parkingObject)
                    && matchesAmenities(parkingObject, enabledAmenityKeys())
            // Both or neither chosen: the type is ignored and only amenities decide.
            surfaceLots == garages -> matchesAmenities(parkingObject, enabledAmenityKeys())
            else -> false
        }
    }

    /**
     * The keys are compared with the service option keys in the parking data.
     */
    private fun enabledAmenityKeys(): ArrayList<String> {
        val amenityKeys = arrayListOf<String>()
        if (security) amenityKeys.add("security")
        if (evCharging) amenityKeys.add("vehicle_charging")
        if (accessible) amenityKeys.add("handicap")
        if (attended) amenityKeys.add("attended")
        if (reentryAllowed) amenityKeys.add("reentry")
        return amenityKeys
    }

    /**
     * Every key must match an enabled service option. For example, with security and reentry on,
     * both must be present and enabled. Missing data or options fails unless no key is required.
     */
    private fun matchesAmenities(parkingObject: ParkingObject, amenityKeys: List<String>): Boolean {
        if (amenityKeys.isEmpty()) return true
        return amenityKeys.all { key ->
            parkingObject.data?.serviceOptions?.any { it.key == key && it.enabled } == true
        }
    }

    /**
     * Only the exact type string counts as a surface lot.
     */
    fun isReservationSurfaceLot(parkingObject: ParkingObject): Boolean {
        return parkingObject.data?.type == "commercial_lot"
    }

    /**
     * Restores the same all-false state the flags start with.
     */
    fun reset() {
        isParkingPressureEnabled = false
        onStreetSwitch = false
        offStreetSwitch = false

        surfaceLots = false
        garages = false
        security = false
        evCharging = false
        accessible = false
        attended = false
        reentryAllowed = false
        motorcycle = false
        bus = false
    }

}
