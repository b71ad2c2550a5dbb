package group.flowbird.mpp.views.circleDurationPicker

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import group.flowbird.mpp.R
import group.flowbird.mpp.utils.ApplicationUtils
import group.flowbird.mpp.utils.ResourcesUtils

import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.roundToInt

class CircularProgressBar : FrameLayout, View.OnTouchListener {

    // the wheel view drawn behind the labels and the thumb
    internal val circularSeekView by lazy { CircularSeekView(context) }

    constructor(context: Context) : super(context) {
        addChildViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        addChildViews()
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Only this constructor creates soundPool. With the other constructors soundPool stays null
        // and the soundPool?. calls do nothing.
        addChildViews()

        if (!isInEditMode) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val size = Point()
            val display = windowManager.defaultDisplay

            // detecting screen size
            display.getSize(size)
        }

        soundPool = createSoundPool()
    }

    private fun createSoundPool(): SoundPool {
        val usage = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(
            AudioAttributes.USAGE_GAME).build()
        return SoundPool.Builder().setMaxStreams(5).setAudioAttributes(usage).build()
    }

    private fun addChildViews() {
        circularSeekView.labelsProgressList = labelAngleDegreesList
        addViewInLayout(circularSeekView, childCount, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addThumbView()
    }

    /** Euclidean distance between two points */
    private fun distance(p1: PointF, p2: PointF): Double {
        return Math.abs(Math.sqrt(Math.pow((p1.x - p2.x).toDouble(), 2.0) + Math.pow((p1.y - p2.y).toDouble(), 2.0)))
    }

    private val touchLogTag = "Thumb Move"
    private var soundPool: SoundPool? = null
    private var soundPoolReleased = false

    /** thumb receives and dispatches touch to update the progress of the wheel */
    private var thumbView: ThumbImageView? = null
    private var thumbX = 0f
    private var thumbY = 0f
    private var progress = 0f
    internal val labelAngleDegreesList = ArrayList<Float>()
    private var labels: List<String>? = null
    private var labelsDirty = true
    internal val labelsTextViewList = ArrayList<TextView>()
    private var maxProgress = 360.0f
    var thumbProgressDegrees: Float = 0f
        set(progress) {
            field = progress
            // Degrees are rescaled from the 0..maxProgress range onto a full turn. With
            // maxProgress 360 and progress 90 the angle is π/2, and subtracting π/2 moves zero to
            // 12 o'clock, so 90 points to 3 o'clock.
            val progressAsDegrees = 360.0 * progress
            val angle = progressAsDegrees / maxProgress * Math.PI / 180.0
            thumbX = Math.cos(angle - Math.PI / 2.0).toFloat() + offsetX
            thumbY = Math.sin(angle - Math.PI / 2.0).toFloat() + offsetY
            requestLayout()
        }

    private var radius = 0f
    private var offsetX = 0f
    private var offsetY = 0f
    private var lastLayoutProgress = 0f
    private var angleStep = 0.0
    private var anchorable: Boolean = false
    private var progressListener: ProgressListener? = null

    private var freeColor: Int = 0
    private var freeRanksCount: Int = 0
    private var fpsColor: Int = 0
    private var forfeitMode: Boolean = false

    var isItForfeitMode: Boolean
        get() = forfeitMode
        set(value) {
            forfeitMode = value
            circularSeekView.isItForfaitWarningMode = value
        }
    private var labelTextSize = 0



    internal fun loadWheelSound() {

        // Every sample plays as soon as it finishes loading, and each call loads R.raw.wheel
        // again.
        soundPool?.setOnLoadCompleteListener { pool, sampleId, _ -> pool.play(sampleId, 1f, 1f, 0, 0, 1f) }
        soundPool?.load(context, R.raw.wheel, 1)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (soundPoolReleased) {
            soundPoolReleased = false
            soundPool = createSoundPool()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        soundPool?.let {
            it.release()
            soundPool = null
            soundPoolReleased = true
        }
    }

    /** layout the labels around the wheel at equal angles */
    private fun layoutLabels(labels: List<String>) {
        // 360 degrees as radians
        val maxRadians = 2 * Math.PI

        // start half an angle step after the top of the wheel
        val radiansOffsetFromXAxis = maxRadians / 2.0 / labels.size + maxRadians / -4

        angleStep = this.maxProgress.toDouble() / labels.size

        labelAngleDegreesList.clear()

        // layout each label with textview located outside the circumference of the wheel
        val textViewMargin = ResourcesUtils.dpToPx(context, 40) // labels are pushed out this many pixels from the outside of the wheel

        for (labelNumber in 0 until labels.size) {
            // labelsTextViewList must already hold one view per label; onLayout creates them.
            val labelTextView = labelsTextViewList[labelNumber]

            //Remove whitespace to avoid gap in between text
            val textString =  ApplicationUtils.formatHtmlString(labels[labelNumber]).toString()

            var start = 0
            var end =  textString.length - 1
            var flag = false

            // Trims characters at or below a space from both ends. An empty or all-whitespace
            // string ends with start = end + 1 and yields "".
            while (start <= end) {
                val index = if(flag) end else start
                val match = (textString[index] <= ' ')

                if (!flag) {
                    if(match) {
                        start++
                    } else {
                        flag = true
                    }
                } else {
                    if(match) {
                        end--
                    } else {
                        break
                    }
                }
            }
            val displayTextString = textString.subSequence(start, end + 1).toString()
            labelTextView.text = displayTextString
            labelTextView.textSize = labelTextSize.toFloat()
            labelTextView.gravity = Gravity.CENTER

            labelTextView.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            val angleFromCenter = maxRadians / labels.size * labelNumber + radiansOffsetFromXAxis

            val x = (measuredWidth / 2.0f + (radius + textViewMargin) * Math.cos(angleFromCenter).toFloat() - labelTextView.measuredWidth / 2.0f).roundToInt()
            val y = (measuredHeight / 2.0f + (radius + textViewMargin) * Math.sin(angleFromCenter).toFloat() - labelTextView.measuredHeight / 2.0f).roundToInt()

            labelTextView.layout(x, y, x + labelTextView.measuredWidth + 10, y + labelTextView.measuredHeight)

            // Each label sits at the middle of its step. For example, 4 labels with maxProgress
            // 360 give 45, 135, 225 and 315.
            val labelAngleDegrees = maxProgress / labels.size * labelNumber + angleStep.toFloat() / 2
            labelAngleDegreesList.add(labelAngleDegrees)
        }
    }

    /** the largest label angle at or below the current thumb degrees */
    private fun findLabelAngleAtOrBelowProgress(): Float? {
        // Relies on labelAngleDegreesList being in ascending order, which layoutLabels guarantees.
        // Returns null when the thumb is before the first label.
        for (angle in labelAngleDegreesList.asReversed()) {
            if (angle <= thumbProgressDegrees) {
                return angle
            }
        }
        return null
    }

    private fun getThumbView(): ThumbImageView {
        if (thumbView == null) {
            thumbView = ThumbImageView(context)
        }
        return thumbView!!
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addThumbView() {
        getThumbView().setOnTouchListener(this) // must allow thumb to be touched else bar can not be moved
        getThumbView().setPadding(5, 5, 5, 5) // add some padding so clicks on edge are not ignored
        addViewInLayout(getThumbView(), childCount, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        circularSeekView.measure(
            ViewGroup.getChildMeasureSpec(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), 0, measuredWidth),
            ViewGroup.getChildMeasureSpec(MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY), 0, measuredHeight))
        getThumbView().measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        // radius is half the smaller side minus this margin, so the wheel fits inside a non-square
        // view.
        val margin = circularSeekView.getFixedCircleMargin() // around edge of available area


        radius = Math.min(measuredWidth, measuredHeight) / 2.0f - margin
        // offsets place the thumb's top-left so that the thumb is centered
        offsetX = (measuredWidth - getThumbView().measuredWidth) / 2.0f
        offsetY = (measuredHeight - getThumbView().measuredHeight) / 2.0f

        if (labelsDirty || changed) {
            labels?.let {
                if(it.isNotEmpty()) {
                    // when the size of labels changes
                    // delete current views then add the correct ones
                    if (labelsTextViewList.size != it.size) {
                        for (textViewToDelete in labelsTextViewList) {
                            removeViewInLayout(textViewToDelete)
                        }
                        labelsTextViewList.clear()
                        labelAngleDegreesList.clear()
                        // now add the new labels correct size
                        for (labelNumber in it.indices) {
                            val newTextViewLabel = TextView(context)

                            val paddingAyEm = ResourcesUtils.dpToPx(context, 2)
                            newTextViewLabel.setPadding(paddingAyEm, paddingAyEm, paddingAyEm, paddingAyEm) // provide margin around text
                            val outValue = TypedValue()
                            context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
                            newTextViewLabel.setBackgroundResource(outValue.resourceId)
                            newTextViewLabel.isClickable = true
                            newTextViewLabel.isFocusable = true

                            // allow the item to be clicked
                            newTextViewLabel.setOnClickListener(SeekViewFactory(this@CircularProgressBar))

                            labelsTextViewList.add(newTextViewLabel)
                            // Indices start at 2, after the seek view and thumb, which are the
                            // only other children once the old labels are removed.
                            addViewInLayout(newTextViewLabel, labelNumber + 2, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                        }
                    }
                    layoutLabels(it)
                }
                // Cleared even for an empty list, so labels are laid out again only after
                // setLabels or setLabelTextSize marks them dirty, or when the layout changes.
                labelsDirty = false
            }
        }

        if (progressListener != null) {
            // lastLayoutProgress only follows the thumb while a listener is set, and
            // getCurrentInterval reads it.
            lastLayoutProgress = thumbProgressDegrees
            progressListener!!.onNewFrameLayout(lastLayoutProgress)
        }

        // thumbX and thumbY are a unit-circle direction plus the offsets, so subtracting the
        // offsets leaves only the cos/sin direction, not a pixel position.
        val x = thumbX - offsetX
        val y = thumbY - offsetY
        // we want the mathematical angle FROM center TO finger (mathematics:y-is-up coordinate-system) in order to rotate the arrow and move the seekbar progress
        // since graphics has y-DOWN coordinates the mathematical angle of coordinate pair(x,-y) is rotated 90 deg.
        var angleRadians = Math.atan((x / -y).toDouble()) + Math.PI / 2
        // now reverse angleRadians if needed for 2nd and 3rd quadrant (atan works for quad 1 & 4 but needs help for 2nd & 3rd)
        if (x <= 0f && y <= 0f) { // second quadrant due to graphics coordinates being y-down
            angleRadians -= Math.PI
        } else if (x >= 0f && -y >= 0f) { // third quadrant
            angleRadians += Math.PI
        }
        // the arctangent of zero is zero, so rotate by 180 degrees (which is pi) in that case
        if (y == 0f) {
            angleRadians -= Math.PI
        }

        // The image rotation is a quarter turn behind the placement angle.
        getThumbView().radiansImageRotatingAngle = angleRadians - Math.PI / 2// pass the new angle to the thumb indicator so it gets re-drawn correctly
        getThumbView().invalidate()
        // the seek-view covers the entire view
        circularSeekView.layout(0, 0, measuredWidth, measuredHeight)

        // x-offset from top-left.
        // move the thumb so it sits on the circle at the center of the stroke
        val thumbPivotCircleRadius = radius - circularSeekView.strokeWidth / 2.0f
        // The offsets turn the point on the circle into the thumb's top-left, so the thumb is
        // centered on the middle of the stroke.
        val thumb_x1 = (Math.cos(angleRadians).toFloat() * thumbPivotCircleRadius + offsetX).toInt()
        val thumb_y1 = (Math.sin(angleRadians).toFloat() * thumbPivotCircleRadius + offsetY).toInt()
        // x-offset from bottom-right.
        val thumb_x2 = (Math.cos(angleRadians).toFloat() * thumbPivotCircleRadius + offsetX + getThumbView().measuredWidth).toInt()
        val thumb_y2 = (thumbPivotCircleRadius * Math.sin(angleRadians).toFloat() + offsetY + getThumbView().measuredHeight).toInt()

        getThumbView().layout(thumb_x1, thumb_y1, thumb_x2, thumb_y2)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) {
            //Get global yTouch pos and substract the y position of the seekbar
            val yTouch = event.rawY
            val xTouch = event.rawX
            val location = Rect()
            getGlobalVisibleRect(location)
            val yPosSeekbarGlobal = location.top
            val xPosSeekbarGlobal = location.left
            val centerXGlobal = xPosSeekbarGlobal + measuredWidth / 2.0f
            val centerYGlobal = yPosSeekbarGlobal + measuredHeight / 2.0f

            val pointPaddedTouch = PointF(xTouch, yTouch)
            val upperMiddlePoint = PointF(centerXGlobal, centerYGlobal - radius)
            val pointCenter = PointF(centerXGlobal, centerYGlobal)
            // side lengths of the triangle center / top of the wheel / touch point
            val A = distance(pointCenter, upperMiddlePoint)
            val B = distance(pointCenter, pointPaddedTouch)
            val C = distance(upperMiddlePoint, pointPaddedTouch)
            // law of cosines (also called cosine rule) for the angle at the center (starting from twelve oclock)
            val cosB = (B.pow(2.0) + A.pow(2.0) - C.pow(2.0)) / (2 * A * B)

            // since cos is symmetrical across the yAxis
            // we'll need to ensure that the x position relative to center of circle is ALSO considered
            // when calculating angle
            // convert the radians to degrees to move the thumb view and seekbar progress
            var thumbProgressDegrees = Math.toDegrees(acos(cosB)).toFloat() * maxProgress / 360f
            if (xTouch <= centerXGlobal) {
                // acos only gives 0-180, so touches left of the yAxis are mirrored
                thumbProgressDegrees = maxProgress - thumbProgressDegrees
            }

            Log.d(touchLogTag, "xTouchGlobal $xTouch / yTouchGlobal $yTouch \nthumbProgressDegrees $thumbProgressDegrees centerXGlobal $centerXGlobal centerY $centerYGlobal")


            this.thumbProgressDegrees = thumbProgressDegrees
        } else if (event.action == MotionEvent.ACTION_UP) {
            if (anchorable) {
                loadWheelSound()
                snapToNearestLabel()
            }
        }
        return true
    }

    private fun snapToNearestLabel() {
        // Requires at least one label angle, since index 0 is read before the loop. The comparison
        // uses progress as last passed to setProgress, not the dragged thumb angle. The result is
        // the largest label angle at or below that value, or the first label when progress is
        // below all of them.
        var previousLabel = labelAngleDegreesList[0]
        // which label is the possibly fractional progress above or below?
        for (labelAngle in labelAngleDegreesList) {
            if (labelAngle > progress) {
                break
            } else {
                previousLabel = labelAngle
            }
        }
        thumbProgressDegrees = previousLabel
        progressListener?.let {
            it.onProgressChanged(thumbProgressDegrees)
            Log.d("CircularProgressBar", "degrees $thumbProgressDegrees")
        }
    }

    // sets the colors of the labels, the wheel and the thumb
    @Suppress("SameParameterValue")
    fun setColorScheme(
        thumbColor: Int = 0,
        thumbStrokeColor: Int? = null,
        progressPrimaryColor: Int = 0,
        progressBackgroundColor: Int = 0,
        progressFreeColor: Int? = null,
        fpsColor: Int? = null,
        centerBackgroundColor: Int = 0,
        innerDecorColor: Int = 0
    ) {
        freeColor = progressFreeColor ?: ContextCompat.getColor(context, R.color.freeTimeProgress)

        for (seekPointNumber in labelsTextViewList.indices) {
            val seekPoint = labelsTextViewList[seekPointNumber]
            // update free seek points
            if (seekPointNumber < freeRanksCount) {
                seekPoint.setTextColor(freeColor)
            }
        }

        this.fpsColor = fpsColor ?: ContextCompat.getColor(context, R.color.fps)
        val lastWheelSeekPointIndex = labelsTextViewList.size - 1

        for (seekPointNumber in labelsTextViewList.indices) {
            val seekPoint = labelsTextViewList[seekPointNumber]
            // update the last seek point in forfeit mode
            if (seekPointNumber >= freeRanksCount) {
                // In forfeit mode only the last label gets fpsColor, and only when it is not a
                // free rank.
                if (forfeitMode && (seekPointNumber == lastWheelSeekPointIndex)) {
                    seekPoint.setTextColor(this.fpsColor)
                }
            }
        }

        circularSeekView.setColorScheme(progressPrimaryColor, progressBackgroundColor, progressFreeColor, fpsColor, centerBackgroundColor, innerDecorColor)
        circularSeekView.outerRaysLength = 22
        circularSeekView.init()

        // removing the thumbnail to change the colors
        removeView(thumbView)
        // addThumbView appends the new thumb as the last child, so it is drawn above the labels.
        thumbView = null // set null and re-add so that a new thumb gets created
        addThumbView()
        // Re-laying out the labels requires their TextViews, which onLayout creates, so it waits
        // until they exist.
        labels?.takeIf { it.size == labelsTextViewList.size }?.run {
            layoutLabels(this)
        }
        getThumbView().setColor(thumbColor, thumbStrokeColor)
    }

    // move the progress by count labels and snap to the nearest label
    fun extendReduceBy(count: Int) {
        val labelAngleDegreesList = labelAngleDegreesList
        if (labelAngleDegreesList.isEmpty()) {
            return
        }
        // indexOf(null) is -1 when the thumb is before the first label, so count 1 lands on index
        // 0. The sum is clamped into the list either way.
        val progress = ((labelAngleDegreesList.indexOf(findLabelAngleAtOrBelowProgress()) + count).coerceIn(0, labelAngleDegreesList.lastIndex))
        setProgress(labelAngleDegreesList[progress])
        snapToNearestLabel()
    }

    // index of the label interval containing the last laid-out progress
    fun getCurrentInterval(): Int {
        val labelAngleDegreesList = labelAngleDegreesList
        var counter = 0
        var finish = false
        // as long as there are labels to be checked and we haven't found it
        while (labelAngleDegreesList.isNotEmpty() && counter < labelAngleDegreesList.size && !finish) {
            if (lastLayoutProgress < labelAngleDegreesList[counter]) {
                finish = true
            } else {
                counter++
            }
        }
        // Returns -1 when the list is empty or lastLayoutProgress is below the first label, and
        // lastIndex when it is at or above the last one.
        return counter - 1
    }

    // the label text at the current thumb angle
    val textOnAngle: String
        get() {
            if (labelAngleDegreesList.isEmpty()) {
                return ""
            }
            // A thumb before the first label gives index -1, which is clamped to the first label's
            // text.
            val index = labelAngleDegreesList.indexOf(findLabelAngleAtOrBelowProgress()).coerceIn(0, labelAngleDegreesList.lastIndex)
            return labelsTextViewList[index].text.toString()
        }

    interface ProgressListener {
        fun onNewFrameLayout(progress: Float)
        fun onProgressChanged(progress: Float)
    }

    fun setAnchorable(anchorable: Boolean) {
        this.anchorable = anchorable
    }

    fun setLabelTextSize(size: Int) {
        labelTextSize = size
        labelsDirty = true
    }

    fun setLabels(labels: List<String>) {
        this.labels = labels
        labelsDirty = true
    }

    fun setMaxProgress(max: Int) {
        this.maxProgress = max.toFloat()
    }

    fun setNumberOfFreeRanks(numberOfFreeRanks: Int) {
        freeRanksCount = numberOfFreeRanks
        circularSeekView.numberOfFreeRanks = numberOfFreeRanks
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        // The seek view takes degrees, so progress is scaled to 360. For example, maxProgress 120
        // and progress 30 give 90.
        circularSeekView.setProgress(progress * 360.0.toFloat() / maxProgress)
    }

    fun setProgressListener(listener: ProgressListener) {
        this.progressListener = listener
    }

    fun setSecondaryProgress(progress: Float) {
        circularSeekView.setSecondaryProgress(progress * 360 / maxProgress)
    }

    fun setThumbColor(color: Int, strokeColor: Int) {
        getThumbView().setColor(color, strokeColor)
    }

    fun updateTextViewsColor(index: Int, selectedColor: Int) {
        val lastWheelSeekPointIndex = labelsTextViewList.size - 1
        for ((seekPointNumber, labelTextView) in labelsTextViewList.withIndex()) {
            // Branch order matters: free ranks always keep freeColor, even below index or at the
            // last position in forfeit mode.
            when {
                seekPointNumber < freeRanksCount -> labelTextView.setTextColor(freeColor)
                seekPointNumber < index -> {
                    if (forfeitMode && (seekPointNumber == lastWheelSeekPointIndex)) {
                        labelTextView.setTextColor(fpsColor)
                    } else {
                        labelTextView.setTextColor(selectedColor)
                    }
                }
                else -> labelTextView.setTextColor(Color.GRAY)
            }
        }
    }

    // true when there are no labels
    fun hasNoStep(): Boolean {
        return labelsTextViewList.isEmpty()
    }

    companion object {

    }
}
