/*
 * A reusable predicate that accepts only HKZone or HKPos map objects, so it can be passed directly
 * as a filter.
 */
package group.flowbird.mpp.fragments

import group.flowbird.mpp.db.HKPos
import group.flowbird.mpp.db.HKZone
import group.flowbird.mpp.model.models.BaseGoogleMapObject

object ZoneOrPosFilter : (BaseGoogleMapObject) -> Boolean {
    override fun invoke(it: BaseGoogleMapObject): Boolean {
        return (it is HKZone) || (it is HKPos)
    }
}
