package group.flowbird.mpp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.withStyledAttributes
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView

/**
 * A row of the account screen: an icon, a text, an arrow on the right and a divider below.
 * The layout's android:text and android:src set the text and the icon.
 */
class InformationItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val leftImage: ImageView
    private val textView: TextView
    private val divider: View
    val icRight: ImageView

    init {
        orientation = VERTICAL
        isClickable = true
        LayoutInflater.from(context).inflate(R.layout.information_item_view, this, true)
        leftImage = findViewById<ImageView>(R.id.information_item_left_image)
        textView = findViewById<TextView>(R.id.information_item_text)
        icRight = findViewById<ImageView>(R.id.information_item_right_image)
        divider = findViewById<View>(R.id.information_item_divider)
        context.withStyledAttributes(attrs, intArrayOf(android.R.attr.src, android.R.attr.text)) {
            textView.text = getText(1)
            getDrawable(0)?.let { leftImage.setImageDrawable(it) }
        }
    }

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    fun setLeftImageResource(resId: Int) = leftImage.setImageResource(resId)

    fun applyColorForLeftImage(color: Int) = applyTintColorOnImageView(leftImage, color)

    fun setDividerVisibility(visibility: Int) {
        divider.visibility = visibility
    }
}
