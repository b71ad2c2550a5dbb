/*
 * Sizes the pager's height to one chosen page: measureCurrentView stores the view and requests
 * layout, then onMeasure measures the pager normally, measures that view with unbounded height and
 * measures the pager again with exactly that height.
 */
package group.flowbird.mpp.views.reservation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var measuredView: View? = null

    fun measureCurrentView(view: View){
        measuredView = view
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredView?.let{ view ->
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(view.measuredHeight, MeasureSpec.EXACTLY));
        }
    }
}
