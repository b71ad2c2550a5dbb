/*
 * Draws section headers over a RecyclerView from one reused header view. getItemOffsets reserves
 * headerHeight of empty space above each item that the callback marks as a section start.
 * onDrawOver builds the header once, then for each visible child sets that child's title and
 * total-fare text and paints the header into the gap above it. When sticky is on, the header is
 * pinned to the top instead of scrolling off. The callback alone decides section starts, titles,
 * fare totals and network sections.
 */
package group.flowbird.mpp.fragments.tickets.history

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.getChildMeasureSpec

import androidx.recyclerview.widget.RecyclerView

import group.flowbird.mpp.R
import group.flowbird.mpp.translation.model.MTextView
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.setBackgroundColorForView

import kotlin.math.max

class HistoryItemDecoration(private val uiparam: UiParams,
                            private val headerHeight: Int,
                            private val sticky: Boolean,
                            private val sessionCallback: SectionCallback,
                            private val bottomMargin: Int) : RecyclerView.ItemDecoration() {

    private var headerView: View? = null
    private var headerTextView: MTextView? = null
    private var totalFaresTextView: MTextView? = null
    /**
     * Moves the canvas so the header's bottom sits bottomMargin above the child's top. In sticky
     * mode the offset is clamped at 0: with child.top 20, bottomMargin 8 and height 48 the raw
     * value is -36, so the header is drawn at y 0.
     */
    private fun drawHeader(c: Canvas, child: View, headerView: View) {
        c.save()
        if (sticky) {
            c.translate(0f, max(0, child.top - bottomMargin - headerView.height).toFloat())
        } else {
            c.translate(0f, (child.top - bottomMargin).toFloat() - headerView.height)
        }
        headerView.draw(c)
        c.restore()
    }

    /**
     * Measures the header at the parent's exact width minus its horizontal padding, with unbounded
     * height, and lays it out at the origin. The view is inflated without being attached, so
     * without this it would have no size and draw nothing.
     */
    private fun layoutHeader(view: View, parent: ViewGroup) {
        val specWidth = MeasureSpec.makeMeasureSpec(parent.width, MeasureSpec.EXACTLY)
        val specHeight = MeasureSpec.makeMeasureSpec(parent.height, MeasureSpec.UNSPECIFIED)
        val w: Int = getChildMeasureSpec(specWidth, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val h: Int = getChildMeasureSpec(specHeight, parent.paddingBottom + parent.paddingTop, view.layoutParams.height)
        view.measure(w, h)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }


    interface SectionCallback {
        fun isSection(position: Int): Boolean
        fun getSectionHeader(position: Int): String
        fun getSectionTotalFaresHeader(position: Int): String
        fun isNeworkSection(position: Int): Boolean
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only section starts get the extra top offset, and that offset is the gap the header is
        // drawn into.
        val position = parent.getChildAdapterPosition(view)
        if (sessionCallback.isSection(position)) {
            outRect.top = headerHeight
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // The header view is built only on the first draw and then reused. Every header drawn in a
        // pass shares this one view, and its texts are overwritten for each child.
        if (headerView == null) {
            headerView = LayoutInflater.from(parent.context).inflate(R.layout.listitnies_header_layout, parent, false)

            headerTextView = this.headerView?.findViewById(R.id.txt_date)
            headerTextView?.applyTextColor(uiparam.black50)

            totalFaresTextView = this.headerView?.findViewById(R.id.total_price)
            totalFaresTextView?.applyTextColor(uiparam.black100)

            headerView?.let {
                layoutHeader(it, parent)
                it.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, headerHeight)
                it.setBackgroundColorForView(uiparam.background100)
            }
        }

        var previousHeader = ""
        val childCount = parent.childCount
        for (layoutIndex in 0 until childCount) {
            val child = parent.getChildAt(layoutIndex)
            val adapterPosition = parent.getChildAdapterPosition(child)
            val title = sessionCallback.getSectionHeader(adapterPosition)
            // Texts are set for every child before the check below, so each header is drawn with
            // the texts of the child it sits above.
            headerTextView?.text = title

            val totalFaresHeader = sessionCallback.getSectionTotalFaresHeader(adapterPosition)
            totalFaresTextView?.text = totalFaresHeader

            // Draw a header when the section title changes (outside network sections) or at a section start
            if ((previousHeader != title && !sessionCallback.isNeworkSection(adapterPosition)) ||
                sessionCallback.isSection(adapterPosition)) {
                headerView?.let {
                    drawHeader(c, child, it)
                }
                previousHeader = title
            }
        }
    }
}
