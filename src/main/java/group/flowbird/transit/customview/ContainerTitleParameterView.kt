package group.flowbird.transit.customview

import android.content.Context
import android.widget.LinearLayout

/**
 * The column that holds a parameters form; with FULL it is closed by a line above and below.
 */
class ContainerTitleParameterView(context: Context, borderDividerStyle: BorderDividerStyle) : LinearLayout(context) {

    enum class BorderDividerStyle { NONE, FULL }

    private val bordered = borderDividerStyle == BorderDividerStyle.FULL

    init {
        orientation = VERTICAL
        if (bordered) addView(CustomDivider(context, CustomDivider.DividerStyle.FULL))
    }

    /**
     * Draws the closing line, once every field is added.
     */
    fun close() {
        if (bordered) addView(CustomDivider(context, CustomDivider.DividerStyle.FULL))
    }
}
