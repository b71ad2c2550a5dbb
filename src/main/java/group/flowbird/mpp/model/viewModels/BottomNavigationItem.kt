/*
 * Holds one bottom navigation entry: a destination id, a label key, icon ids and three display
 * flags. Equality and hash code are written out by hand because a data class's generated versions
 * would compare the IntArray by reference.
 */
package group.flowbird.mpp.model.viewModels

import java.util.Arrays

data class BottomNavigationItem(val resId: Int, val stringResId: String,
                                val iconsResId: IntArray,
                                val isRequireSelected:Boolean = true,
                                val isTintNeeded:Boolean = true,
                                val isReservation:Boolean = false) : AbstractViewModel() {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match is required, so null or any subclass instance is never equal.
        if (javaClass != other?.javaClass) return false

        other as BottomNavigationItem

        if (resId != other.resId) return false
        if (stringResId != other.stringResId) return false
        if (!Arrays.equals(iconsResId, other.iconsResId)) return false
        if (isRequireSelected != other.isRequireSelected) return false
        if (isTintNeeded != other.isTintNeeded) return false
        return isReservation == other.isReservation
    }

    /**
     * Each field is folded in with multiplier 31, in the same order equals checks them, so equal
     * items always hash alike; for example, resId 1 and a label hash h give 31 + h after two
     * steps.
     */
    override fun hashCode(): Int {
        var result = resId
        result = 31 * result + stringResId.hashCode()
        result = 31 * result + Arrays.hashCode(iconsResId)
        result = 31 * result + isRequireSelected.hashCode()
        result = 31 * result + isTintNeeded.hashCode()
        result = 31 * result + isReservation.hashCode()
        return result
    }
}
