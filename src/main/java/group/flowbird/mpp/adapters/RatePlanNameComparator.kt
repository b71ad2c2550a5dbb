/*
 * Orders rate plans alphabetically by name, casting both operands to RatePlanData before
 * comparing.
 */
package group.flowbird.mpp.adapters

import group.flowbird.mpp.model.rateplan.RatePlanData

class RatePlanNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val rate1 = o1 as RatePlanData
        val rate2 = o2 as RatePlanData

        return compareValues(rate1.name, rate2.name)
    }
}
