package group.flowbird.mpp.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import group.flowbird.mpp.R
import group.flowbird.mpp.model.viewModels.BottomNavigationItem
import group.flowbird.mpp.whitebranding.ui.common.UiParamsPresenter
import group.flowbird.mpp.whitebranding.ui.common.activities.DynamicUIActivity
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/**
 * The bottom bar: one item per BottomNavigationItem, with its icon for the current state (the
 * second icon when selected) and its label. A tap calls the listener; items that require it
 * become the selected one.
 */
class CustomBottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnItemClickListener {
        fun onItemClicked(item: Item): Boolean
    }

    private val uiParams: UiParams =
        (context as? DynamicUIActivity)?.uiParams ?: UiParamsPresenter(context).uiParams

    private var listener: OnItemClickListener? = null
    private var selectedItemId = NO_ID

    init {
        orientation = HORIZONTAL
        setBackgroundColor(uiParams.white100)
    }

    fun setItems(items: List<BottomNavigationItem>) {
        removeAllViews()
        items.forEach { navigationItem ->
            addView(Item(context, navigationItem, uiParams).apply {
                setOnClickListener { onItemTapped(this) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun getSelectedItemId(): Int = selectedItemId

    fun getItemLayoutById(id: Int): Item? = findViewById(id) as? Item

    /** Selects the item as a tap would. */
    fun selectItem(id: Int) {
        getItemLayoutById(id)?.let { onItemTapped(it) }
    }

    private fun onItemTapped(item: Item) {
        if (listener?.onItemClicked(item) == false) return
        if (!item.navigationItem.isRequireSelected) return
        selectedItemId = item.id
        for (i in 0 until childCount) (getChildAt(i) as? Item)?.let { it.setItemSelected(it === item) }
    }

    class Item(context: Context, val navigationItem: BottomNavigationItem, private val uiParams: UiParams) :
        LinearLayout(context) {
        private val icon: ImageView
        private val label: TextView
        private val badge: TextView

        init {
            id = navigationItem.resId
            orientation = VERTICAL
            gravity = Gravity.CENTER
            LayoutInflater.from(context).inflate(R.layout.custom_bottom_navigation_item, this, true)
            icon = findViewById<ImageView>(R.id.bottom_navigation_item_icon)
            label = findViewById<TextView>(R.id.bottom_navigation_item_label)
            badge = findViewById<TextView>(R.id.bottom_navigation_item_badge)
            label.text = navigationItem.stringResId
            setItemSelected(false)
        }

        fun setItemSelected(selected: Boolean) {
            isSelected = selected
            val icons = navigationItem.iconsResId
            if (icons.isNotEmpty()) icon.setImageResource(if (selected && icons.size > 1) icons[1] else icons[0])
            val color = if (selected) uiParams.primary100 else uiParams.black50
            ImageViewCompat.setImageTintList(icon, if (navigationItem.isTintNeeded) ColorStateList.valueOf(color) else null)
            label.setTextColor(color)
        }

        /** Shows the count in a round badge of the colour; 0 hides it. */
        fun setBadge(count: Int, color: Int) {
            badge.text = count.toString()
            badge.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(color)
            }
            badge.visibility = if (count > 0) VISIBLE else GONE
        }
    }
}
