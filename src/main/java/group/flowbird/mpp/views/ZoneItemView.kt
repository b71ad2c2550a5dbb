/*
 * Builds a horizontal row in code, with no layout file: two square 24 dp icons frame a label, and
 * the public setters only forward to those three children.
 */
package group.flowbird.mpp.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** One tappable row of the zone code screen: an icon, a label and a trailing icon. */
class ZoneItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val leftImageView = ImageView(context)
    val rightImageView = ImageView(context)
    private val textView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 24 dp in pixels; at density 1.75 this is 42, and toInt drops any fraction.
        val iconSize = (24 * resources.displayMetrics.density).toInt()
        addView(leftImageView, LayoutParams(iconSize, iconSize))
        // Width 0 with weight 1 gives the label all width left by the icons, keeping the right
        // icon at the row's end.
        addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightImageView, LayoutParams(iconSize, iconSize))
    }

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    fun setTextColor(color: Int) = textView.setTextColor(color)

    fun setLeftImage(drawable: Drawable?) = leftImageView.setImageDrawable(drawable)

    fun setRightImage(resId: Int) = rightImageView.setImageResource(resId)
}
