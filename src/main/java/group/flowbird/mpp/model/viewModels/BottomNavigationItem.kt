package group.flowbird.mpp.model.viewModels

import java.util.Arrays

data class BottomNavigationItem(val itemId: Int, val title: String,
                                val drawableId: IntArray,
                                val isSelectable:Boolean = true,
                                val isTintNeeded:Boolean = true) : AbstractViewModel() {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so instances of another AbstractViewModel type never compare equal.
        if (javaClass != other?.javaClass) return false

        other as BottomNavigationItem

        if (itemId != other.itemId) return false
        if (title != other.title) return false
        if (!Arrays.equals(drawableId, other.drawableId)) return false
        if (isSelectable != other.isSelectable) return false
        return isTintNeeded == other.isTintNeeded
    }

    /**
     * hashCode must agree with equals, so the array is hashed by content via Arrays.hashCode. Any
     * new field has to be added to both methods.
     */
    override fun hashCode(): Int {
        var result = itemId
        result = 31 * result + title.hashCode()
        result = 31 * result + Arrays.hashCode(drawableId)
        result = 31 * result + isSelectable.hashCode()
        result = 31 * result + isTintNeeded.hashCode()
        return result
    }
}
