package group.flowbird.mpp.enumeration

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import group.flowbird.mpp.R

/**
 * Parking operators whose name prefixes a POS colour ("sis.blue") and an order's confirmation
 * theme. NONE stands for no operator: it has no name and no icon.
 */
enum class InterParkingOperator(val operatorName: String?, @DrawableRes private val iconResId: Int?) {
    SIS("sis", R.drawable.ic_pos_sis),
    CITYPARK("citypark", R.drawable.ic_pos_citypark),
    PKP("pkp", R.drawable.ic_pos_pkp),
    THINPARK("thinpark", R.drawable.ic_thinpark_logo),
    WAYTOPARK("waytopark", R.drawable.ic_pos_waytopark),
    CONTIPARK("contipark", R.drawable.ic_pos_contipark),
    NONE(null, null);

    fun getIcon(context: Context): Drawable? = iconResId?.let { AppCompatResources.getDrawable(context, it) }

    /**
     * The operator's name, so "$operator." is the prefix of its colours.
     */
    override fun toString(): String = operatorName ?: name

    companion object {
        /**
         * Matches the name ignoring case; an unknown or missing name gives NONE.
         */
        @JvmStatic
        fun getByName(name: String?): InterParkingOperator =
            values().firstOrNull { it.operatorName != null && it.operatorName.equals(name, true) } ?: NONE
    }
}
