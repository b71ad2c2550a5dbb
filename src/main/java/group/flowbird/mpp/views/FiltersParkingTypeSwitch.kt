package group.flowbird.mpp.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView

/**
 * A filter tile (an icon over a label) that a tap checks or unchecks. Checked, it is filled with
 * the checked colour and its content is white; unchecked, its content has the unchecked colour.
 */
class FiltersParkingTypeSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val label = TextView(context)
    private val iconText = TextView(context).apply { visibility = GONE }
    private var checkedColor = Color.DKGRAY
    private var uncheckedContentColor = Color.BLACK
    private var onCheckChange: ((Boolean) -> Unit)? = null

    var isChecked: Boolean = false
        set(value) {
            field = value
            refresh()
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(icon)
        addView(iconText)
        addView(label)
        label.gravity = Gravity.CENTER
        setOnClickListener {
            isChecked = !isChecked
            onCheckChange?.invoke(isChecked)
        }
        refresh()
    }

    fun setOnCheckChangeListener(listener: (Boolean) -> Unit) {
        onCheckChange = listener
    }

    fun setIconDrawable(drawable: Drawable?) = icon.setImageDrawable(drawable)

    /** A text shown under the icon, above the label. */
    fun setIconText(text: String) {
        iconText.text = text
        iconText.visibility = VISIBLE
    }

    fun setLabel(text: String) {
        label.text = text
    }

    fun setLabelVisibility(visible: Boolean) {
        label.visibility = if (visible) VISIBLE else GONE
    }

    fun setLabelTopMargin(margin: Int) {
        label.layoutParams = (label.layoutParams as LayoutParams).apply { topMargin = margin }
    }

    fun setBackgroundColorChecked(color: Int) {
        checkedColor = color
        refresh()
    }

    fun setUnCheckedContentColor(color: Int) {
        uncheckedContentColor = color
        refresh()
    }

    private fun refresh() {
        val content = if (isChecked) Color.WHITE else uncheckedContentColor
        background = GradientDrawable().apply {
            cornerRadius = 8 * resources.displayMetrics.density
            if (isChecked) setColor(checkedColor) else setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), uncheckedContentColor)
        }
        applyTintColorOnImageView(icon, content)
        label.setTextColor(content)
        iconText.setTextColor(content)
    }
}
