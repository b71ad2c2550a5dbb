package group.flowbird.mpp.views.circleDurationPicker

import android.view.View

/**
 * Moves the wheel of the bar to the label that was tapped.
 */
internal class SeekViewFactory(private val bar: CircularProgressBar) : View.OnClickListener {
    override fun onClick(v: View) {
        val index = bar.labelsTextViewList.indexOf(v)
        if (index >= 0) bar.extendReduceBy(index - bar.getCurrentInterval())
    }
}
