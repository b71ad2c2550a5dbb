/*
 * Binds a fixed list of DetailDataModel rows into the nested_details_item layout. Each bind sets
 * the title in the theme's black100, picks the left icon from a drawable or a resource id, tints
 * it, and ties the row's click to the model's action.
 */
package group.flowbird.mpp.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView

/**
 * Rows of details: an icon, a title and a right icon; a tap runs the row's onClickListener.
 */
class NestedDetailsAdapter(private val items: List<DetailDataModel>, private val uiParams: UiParams) :
    RecyclerView.Adapter<NestedDetailsAdapter.ViewHolder>() {

    /** iconDrawable and iconColor, when set, replace drawableLeft and the brand's icon colour. */
    class DetailDataModel(
        val title: CharSequence? = null,
        val drawableLeft: Int = 0,
        val drawableRight: Int = 0,
        val drawableRightTint: Int? = null,
        val onClickListener: (() -> Unit)? = null
    ) {
        var iconDrawable: Drawable? = null
        var iconColor: Int? = null
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val leftIcon: ImageView = view.findViewById<ImageView>(R.id.nested_details_left_icon)
        val title: TextView = view.findViewById<TextView>(R.id.nested_details_title)
        val rightIcon: ImageView = view.findViewById<ImageView>(R.id.nested_details_right_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.nested_details_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.title.setTextColor(uiParams.black100)
        // The left icon is set on every bind, so a recycled row does not keep the icon of the item
        // it showed before.
        item.iconDrawable?.let { holder.leftIcon.setImageDrawable(it) } ?: holder.leftIcon.setImageResource(item.drawableLeft)
        // The tint is also applied on every bind, so a recycled row takes the colour of its
        // current item.
        applyTintColorOnImageView(holder.leftIcon, item.iconColor ?: uiParams.primaryIcon100)
        holder.rightIcon.setImageResource(item.drawableRight)
        // With no drawableRightTint, this call gives the right icon no tint.
        item.drawableRightTint?.let { applyTintColorOnImageView(holder.rightIcon, it) }
        // A null action passes a null listener, which clears any listener left on a recycled row.
        holder.itemView.setOnClickListener(item.onClickListener?.let { action -> View.OnClickListener { action() } })
    }
}
