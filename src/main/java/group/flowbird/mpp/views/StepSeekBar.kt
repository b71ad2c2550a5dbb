package group.flowbird.mpp.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

/**
 * A seek bar over a list of values (for example charging powers): it stops on each value and
 * shows the chosen one with its unit.
 */
class StepSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val label = TextView(context)
    private val seekBar = SeekBar(context)
    private var values: List<Int> = emptyList()
    private var unitName = ""
    private var onChangeStep: ((index: Int, value: Int) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(label)
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                showValue()
                if (fromUser) values.getOrNull(progress)?.let { onChangeStep?.invoke(progress, it) }
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    fun setListValues(list: List<Int>) {
        values = list
        seekBar.max = (list.size - 1).coerceAtLeast(0)
        showValue()
    }

    fun setUnitName(name: String) {
        unitName = name
        showValue()
    }

    fun setInactiveColor(color: Int) {
        seekBar.progressBackgroundTintList = ColorStateList.valueOf(color)
    }

    fun setActiveColor(color: Int) {
        seekBar.progressTintList = ColorStateList.valueOf(color)
        seekBar.thumbTintList = ColorStateList.valueOf(color)
    }

    fun setOnChangeStepListener(listener: (index: Int, value: Int) -> Unit) {
        onChangeStep = listener
    }

    /** Moves to the step of that value; a value not in the list is ignored. */
    fun setValue(value: Int) {
        val index = values.indexOf(value)
        if (index >= 0) seekBar.progress = index
    }

    private fun showValue() {
        label.text = values.getOrNull(seekBar.progress)?.let { "$it $unitName" }.orEmpty()
    }
}
