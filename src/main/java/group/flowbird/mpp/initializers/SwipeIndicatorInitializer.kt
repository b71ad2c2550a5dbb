package group.flowbird.mpp.initializers

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView

/**
 * Helper object for creating and managing the pagination [ImageView] indicators.
 * The Pagination indicator is used to indicate the position in a list.
 */
object SwipeIndicatorInitializer {
    /**
     * Pagination indicators are ImageViews used to display the current position in a list.
     * This function creates the ImageViews and adds them to an ArrayList.
     * @return an ArrayList of ImageViews.
     */
    fun getIndicators(
        context: Context,
        inactiveColor: Int,
        count: Int
    ): ArrayList<ImageView?> {
        val indicators = ArrayList<ImageView?>()
        // A count of zero or less yields an empty list.
        for (i in 0 until count) {
            val imageView = ImageView(context)
            val layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            val margin = context.resources.getDimensionPixelSize(R.dimen.indicator_horizontal_margin)
            layoutParams.marginStart = margin
            layoutParams.marginEnd = margin
            imageView.layoutParams = layoutParams
            // Every indicator gets the same active shape. Active and inactive differ only by tint,
            // which is all selectIndicator changes.
            imageView.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.shape_indicator_active
                )
            )
            applyTintColorOnImageView(
                imageView,
                inactiveColor
            )
            indicators.add(imageView)
        }
        return indicators
    }

    fun selectIndicator(indicators: ArrayList<ImageView>, activeColor: Int, inactiveColor: Int, selectedPosition: Int){
        // An out-of-range position, including any position on an empty list, leaves every tint
        // unchanged, so the previous selection stays shown.
        if(selectedPosition < 0 || selectedPosition >= indicators.size){
            return
        }

        // All indicators are reset before the selected one is tinted, so only one shows the active
        // colour.
        indicators.forEach { indicator ->
            applyTintColorOnImageView(indicator, inactiveColor)
        }

        applyTintColorOnImageView(indicators[selectedPosition], activeColor)
    }
}
