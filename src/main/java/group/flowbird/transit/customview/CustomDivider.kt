package group.flowbird.transit.customview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import group.flowbird.transit.utils.getPx

/**
 * A one-pixel line between parameter fields. ALIGN_RIGHT leaves the width of a field's icon free
 * at its start, so the line starts under the field's text.
 */
class CustomDivider(context: Context, style: DividerStyle) : View(context) {

    enum class DividerStyle { FULL, ALIGN_RIGHT }

    init {
        setBackgroundColor(Color.LTGRAY)
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1).apply {
            if (style == DividerStyle.ALIGN_RIGHT) marginStart = getPx(48)
        }
    }
}
