/*
 * Draws a circular duration ring. It first draws a full grey background circle, then a gradient
 * arc on top that covers progressCoefficient of the circle. The arc starts at the top and runs
 * clockwise. Each constructor sets up the stroke width and both paints. onMeasure makes the view
 * square, then builds and caches the sweep gradient, the arc bounds and the cap offset, which
 * onDraw reuses. Changing either progress colour rebuilds the colour pair and drops the cached
 * shader. It then requests layout so the next measure pass creates a new gradient.
 */
package group.flowbird.mpp.views.circleDurationViewer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import group.flowbird.mpp.R
import group.flowbird.mpp.utils.ResourcesUtils

class CircleDurationView : View {

    // View internals
    private lateinit var progressPaint: Paint
    private lateinit var backgroundPaint: Paint
    /**
     * Arc bounds, created on the first measure pass and kept afterwards; onDraw draws nothing
     * while this is null.
     */
    private var arcRect: RectF? = null
    /**
     * Degrees added to the progress start angle so the rounded cap begins at the top; 0 means it
     * has not been computed yet.
     */
    private var arcStartOffset = 0f
    private var gradientColors: IntArray = IntArray(0)
    private var strokeWidth: Float = 0f

    @ColorRes
    private var backgroundColorResId: Int = R.color.wheel_light_gray

    // public attrs and their setters
    var progressCoefficient: Float = 0.9f

    @ColorInt
    var startProgressColor: Int = Color.WHITE
        set(value) {
            field = value
            if (context != null) {
                updateGradientColors()
                progressPaint.shader = null
                requestLayout()
            }
        }

    @ColorInt
    var endProgressColor: Int = Color.WHITE
        set(value) {
            field = value
            if (context != null) {
                updateGradientColors()
                progressPaint.shader = null
                requestLayout()
            }
        }

    //XML constructor
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPaints(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaints(context, attrs)
    }

    constructor(context: Context) : super(context) {
        initPaints(context, null)
    }

    private fun initPaints(context: Context, attrs: AttributeSet?){
        // A paint width of 0 in XML falls back to the default width
        strokeWidth = if (attrs != null){
            // Reads the first styleable attribute as a pixel size; a missing or 0 value falls back
            // to DEFAULT_PAINT_WIDTH_DP converted to pixels.
            context.theme.obtainStyledAttributes(attrs, R.styleable.CircleDurationView, 0, 0)
                    .getDimensionPixelSize(0, 0)
                    .toFloat()
                    .takeIf { it != 0.0f }
                    ?: ResourcesUtils.dpToPx(context, DEFAULT_PAINT_WIDTH_DP).toFloat()
        }
        else{
            ResourcesUtils.dpToPx(context, DEFAULT_PAINT_WIDTH_DP).toFloat()
        }
        progressPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@CircleDurationView.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }
        backgroundPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@CircleDurationView.strokeWidth
            color = ResourcesCompat.getColor(resources, backgroundColorResId, null)
        }
        updateGradientColors()
    }

    private fun updateGradientColors(){
        gradientColors = intArrayOf(startProgressColor, endProgressColor)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val x = measuredWidth.toFloat() / 2
        canvas?.apply {
            arcRect?.let { drawArc(it, 0f, DEGREES_IN_CIRCLE, false, backgroundPaint) }
            arcRect?.let {
                // Rotating by -90 degrees around the centre moves angle 0 from three o'clock to
                // twelve o'clock and turns the gradient with it; x serves as both pivot
                // coordinates because the view is square.
                rotate(PROGRESS_OFFSET_DEGREES, x, x)
                drawArc(it, arcStartOffset, progressCoefficient * DEGREES_IN_CIRCLE, false, progressPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both dimensions get the spec with the smaller size, so a 400x300 offer measures to
        // 300x300.
        val smallerDimenSpec = if (MeasureSpec.getSize(widthMeasureSpec) > MeasureSpec.getSize(heightMeasureSpec)) {
            heightMeasureSpec
        } else {
            widthMeasureSpec
        }
        super.onMeasure(smallerDimenSpec, smallerDimenSpec)
        val available = measuredHeight
        if (progressPaint.shader == null) {
            progressPaint.shader = SweepGradient(available / 2f, available / 2f, gradientColors,
                    floatArrayOf(0f, 1f))
        }
        if (arcRect == null) {
            val pWidth = progressPaint.strokeWidth
            // Inset by half the stroke so the ring stays inside the view, e.g. side 300 and stroke
            // 10 give bounds from 5 to 295.
            arcRect = RectF().apply {
                set(0 + pWidth / 2,
                        0 + pWidth / 2,
                        available - pWidth / 2,
                        available - pWidth / 2)
            }
        }
        // Offset the arc start so the rounded cap does not overlap the origin
        if (arcStartOffset == 0f) arcRect?.run {
            // Computes pixels per degree of the arc's circumference, then half the stroke width in
            // degrees (the cap radius): width 290 gives about 2.53 px per degree, so stroke 10
            // gives about 1.98 degrees.
            arcStartOffset = (Math.PI * width()).toFloat() / DEGREES_IN_CIRCLE
            arcStartOffset = (strokeWidth / arcStartOffset / 2)
        }
    }

    companion object {
        const val PROGRESS_OFFSET_DEGREES: Float = -90.0f
        const val DEGREES_IN_CIRCLE: Float = 360.0f
        const val DEFAULT_PAINT_WIDTH_DP = 5
    }
}
