/*
 * Draws a circular progress dial made of a filled centre disc, a full base ring, a progress arc
 * split into a free segment and a primary segment, an optional warning arc, and two sets of radial
 * ticks at the angles in labelsProgressList. Colours arrive through setColorScheme and stroke
 * width through setProgressWidth. Both feed updatePaints, and onDraw reads only the paints.
 * setProgress stores the sweep and invalidates. On every pass onDraw recomputes rect, progressRect
 * and radius from the measured size, and it clears the cached tick end points when that geometry
 * changes. Progress and label values are degrees measured clockwise from the top, because arcs
 * start at START_DEGREE_POINT (-90).
 */
package group.flowbird.mpp.views.circleDurationPicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import group.flowbird.mpp.R
import group.flowbird.mpp.utils.ResourcesUtils

import java.util.Hashtable

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

internal open class CircularSeekView : View {
    private var backgroundColor = 0
    private var freeColor: Int? = null
    private var centerBackgroundColor = 0
    private var primaryColor = 0

    private var innerDecorColor = 0
    private var fillPaint = Paint()
    private val progressArcPaint = Paint()
    private val pointerPaint = Paint()
    private val baseArcPaint = Paint()
    private val fpsPaint = Paint()

    private val thumbPaint = Paint()

    private val freeProgressPaint = Paint()
    var strokeWidth = 0f

    private var radius = 0f

    var outerRaysLength = 0

    private val tickPaint = Paint()

    private var glowPaint: Paint? = null

    private var borderPaint: Paint? = null

    var labelsProgressList = listOf<Float>()

    var circleMargin = 0f

    val rect = RectF()

    private var progress = 0f

    val progressRect = RectF()

    var isItForfaitWarningMode = false

    private var fpsColor: Int? = null
    var numberOfFreeRanks: Int = 0
    /**
     * Keyed by label angle only, and cleared in init() and whenever the ray geometry changes. Inner
     * ends are stored under the angle and outer ends under angle + RAY_CACHE_END_KEY_DIF.
     */
    private val innerPointCache = Hashtable<Float, PointF>()
    private val outerPointCache = Hashtable<Float, PointF>()
    private var cacheGeometry: List<Float>? = null
    /**
     * Long screen side over short side, divided by DEFAULT_SCREEN_PROP. For example, 1920x1080
     * gives 1.778 / 1.6 ≈ 1.11, so the margin grows on taller screens.
     */
    private val marginScale: Float by lazy {
        val displayMetrics = resources.displayMetrics
        val some = max(displayMetrics.widthPixels, displayMetrics.heightPixels).toFloat() / min(displayMetrics.widthPixels, displayMetrics.heightPixels) / DEFAULT_SCREEN_PROP
        some
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    protected open fun drawInnerRays(canvas: Canvas) {}

    /**
     * Draws one radial line per label angle between innerRadius and outerRadius around (cx, cy).
     * End points come from pointsCache when present; on a miss both are computed with polarPoint
     * and stored. When colorize is set, the first matching branch of the when below picks the
     * colour for each ray.
     */
    private fun drawLabels(
        canvas: Canvas,
        cx: Float,
        cy: Float,
        outerRadius: Float,
        innerRadius: Float,
        paint: Paint,
        colorize: Boolean,
        pointsCache: Hashtable<Float, PointF>?
    ) {

        for (i in labelsProgressList.indices) {
            val angle = labelsProgressList[i]
            var innerPoint = pointsCache?.get(angle)
            val outerPoint: PointF

            if (innerPoint == null) {
                val rad = Math.toRadians(angle.toDouble())
                val cos = Math.cos(rad)
                val sin = Math.sin(rad)

                innerPoint = polarPoint(
                    radius = innerRadius,
                    cx = cx,
                    cy = cy,
                    cos = cos,
                    sin = sin
                )
                outerPoint = (polarPoint(
                    radius = outerRadius,
                    cx = cx,
                    cy = cy,
                    cos = cos,
                    sin = sin
                )).also {
                    // The outer end of a ray is cached under the angle shifted by RAY_CACHE_END_KEY_DIF
                    pointsCache?.put(angle, innerPoint)
                    pointsCache?.put(angle + RAY_CACHE_END_KEY_DIF, it)
                }
            } else {
                // If only the inner key is cached, the outer end falls back to the inner point and
                // the ray is drawn as a single point.
                outerPoint = pointsCache?.get(angle + RAY_CACHE_END_KEY_DIF) ?: innerPoint
            }

            if (colorize) {
                when {

                    // Free Rays
                    i < numberOfFreeRanks -> {
                        // Free rays are picked by index, so the first numberOfFreeRanks rays get
                        // this colour regardless of progress.
                        paint.color = freeColor
                            ?: ResourcesCompat.getColor(context.resources, R.color.freeTimeProgress, null)
                    }

                    // FPS Rays
                    isItForfaitWarningMode && getWarningProgress()?.let { progress > it } == true -> {
                        // The condition does not depend on the ray, so once progress passes the
                        // warning angle every non-free ray takes this colour.
                        paint.color = fpsColor ?: primaryColor
                    }

                    // Ranks under progress line
                    labelsProgressList[i] <= progress -> {
                        // For example, progress 120 colours the rays at angles 0 to 120 in
                        // primaryColor.
                        paint.color = primaryColor
                    }

                    // Default
                    else -> {
                        paint.color = rayDefaultColor
                    }
                }
            }

            // Draw the line
            canvas.drawLine(innerPoint.x, innerPoint.y, outerPoint.x, outerPoint.y, paint)
        }
    }

    /**
     * The warning angle is the second-to-last label. With fewer than two labels there is none, and
     * both the warning arc and the warning ray colour are skipped.
     */
    private fun getWarningProgress() = if (labelsProgressList.size >= 2) labelsProgressList[labelsProgressList.size - 2] else null

    /**
     * Angle 0 points up and angles grow clockwise, because screen y grows downward. For example,
     * 90° with radius 100 around (200, 200) gives (300, 200).
     */
    private fun polarPoint(radius: Float, cx: Float, cy: Float, cos: Double, sin: Double) =
        PointF((sin * radius + cx).toFloat(), (cy - cos * radius).toFloat())

    /**
     * Copies the colour fields and strokeWidth into the paints, so it must run after any of them
     * change. It also resets circleMargin to 52dp, overwriting any value assigned from outside.
     */
    private fun updatePaints() {
        fillPaint.color = centerBackgroundColor
        progressArcPaint.color = primaryColor
        progressArcPaint.strokeWidth = strokeWidth
        baseArcPaint.color = backgroundColor
        baseArcPaint.strokeWidth = strokeWidth
        fpsPaint.color = fpsColor
            ?: ResourcesCompat.getColor(resources, R.color.fps, null)
        fpsPaint.strokeWidth = strokeWidth
        freeProgressPaint.color = freeColor
            ?: ResourcesCompat.getColor(resources, R.color.freeTimeProgress, null)
        freeProgressPaint.strokeWidth = strokeWidth
        thumbPaint.color = backgroundColor
        pointerPaint.color = centerBackgroundColor

        circleMargin = ResourcesUtils.dpToPx(context, 52).toFloat()
        fillPaint.setShadowLayer(16F, 0F, 0F, shadowColor)
        setLayerType(LAYER_TYPE_SOFTWARE, fillPaint)
        thumbPaint.setShadowLayer(8F, 0F, 0F, shadowColor)
        setLayerType(LAYER_TYPE_SOFTWARE, thumbPaint)
        pointerPaint.setShadowLayer(19F, 0F, 0F, shadowColor)
        setLayerType(LAYER_TYPE_SOFTWARE, pointerPaint)
        // Alpha is set after color because setting a colour also replaces the alpha.
        glowPaint?.apply{
            color = innerDecorColor
            alpha = 16
        }
    }

    /**
     * onDraw insets rect by this amount on every side.
     */
    fun getFixedCircleMargin() = circleMargin * marginScale

    /**
     * Returns the side of the largest square that fits inside the inner disc. The diameter left
     * after the stroke, thumb stroke and glow (glow stroke plus 16dp) is halved and multiplied by
     * √2. For example, 300 − 20 − 4 − 72 = 204, giving 102 · 1.414 ≈ 144. rect is set only in
     * onDraw, so before the first draw the result comes from an empty rect.
     */
    fun getMaxInsideCircleContentSize(): Float {
        val strokeWidthFix = thumbPaint.strokeWidth
        return (rect.height() - strokeWidth - strokeWidthFix).let {
            val glowOffset = glowPaint?.let {
                val additionalGlowOffset = ResourcesUtils.dpToPx(context,16)

                it.strokeWidth + additionalGlowOffset
            } ?: 0f

            (it - glowOffset) / 2f * sqrt(2.0).toFloat()
        }
    }

    /**
     * Clears both caches, fixes paint styles and sizes, and recreates glowPaint and borderPaint.
     * It ends with updatePaints so the colours match the current fields.
     */
    fun init() {
        outerPointCache.clear()
        innerPointCache.clear()

        fillPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        progressArcPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

        baseArcPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

        fpsPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = fpsColor
                ?: ResourcesCompat.getColor(resources, R.color.fps, null)
            strokeWidth = this@CircularSeekView.strokeWidth
        }

        freeProgressPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

        pointerPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        thumbPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            // thumbPaint fills, so its strokeWidth serves only as a size offset in the radius
            // calculations.
            strokeWidth = ResourcesUtils.dpToPx(context, 2).toFloat()
        }

        tickPaint.apply {
            isAntiAlias = true
            strokeWidth = ResourcesUtils.dpToPx(context, 1).toFloat()
            color = shadowColor
        }

        glowPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = ResourcesUtils.dpToPx(context, 20).toFloat()
            // The final alpha is the 16 set by updatePaints at the end of init.
            alpha = 25
            color = centerBackgroundColor
        }

        borderPaint = Paint().apply {
            isAntiAlias = true
            color = shadowColor
            strokeWidth = ResourcesUtils.dpToPx(context, 1).toFloat()
        }

        updatePaints()
    }

    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)

        val mWidth: Int = measuredWidth
        val mHeight: Int = measuredHeight

        val cx = mWidth / 2f
        val cy = mHeight / 2f

        // The dial fits the shorter side. For example, a 600x800 view with a 60px margin gives
        // rect (60, 160, 540, 640) and radius 240.
        val circleRadius = min(mHeight, mWidth) / 2f
        val circleBoundsMargin = 0f + getFixedCircleMargin()

        rect.set(
            cx - circleRadius + circleBoundsMargin,
            cy - circleRadius + circleBoundsMargin,
            cx + circleRadius - circleBoundsMargin,
            cy + circleRadius - circleBoundsMargin
        )

        // The rect is inset by half the stroke so the stroked arcs stay inside rect.
        progressRect.set(
            rect.left + strokeWidth / 2f,
            rect.top + strokeWidth / 2f,
            rect.right - 0f - strokeWidth / 2f,
            rect.bottom - 0f - strokeWidth / 2f
        )

        radius = rect.height() / 2f

        // Lists every value the tick end points depend on; list equality clears the caches only on
        // a real change. Label angles are not included because they are the cache keys.
        val geometry = listOf(rect.centerX(), rect.centerY(), radius, strokeWidth, outerRaysLength.toFloat(),
            thumbPaint.strokeWidth, glowPaint?.strokeWidth ?: 0f)
        if (geometry != cacheGeometry) {
            innerPointCache.clear()
            outerPointCache.clear()
            cacheGeometry = geometry
        }

        // Nothing is drawn while labelsProgressList is empty, even if progress is set.
        if (labelsProgressList.isNotEmpty()) {
            // Sub-pixel correction applied only when the stroke width or the radius is even
            var adjust = 0.6f
            val backCircleSize = radius - strokeWidth
            // A stroke of 20 keeps 0.6. A stroke of 21 with radius 241 gives 0, because both
            // remainders are 1.
            adjust = adjust.takeIf { strokeWidth % 2 == 0f || radius % 2 == 0f } ?: 0f

            canvas.drawCircle(rect.centerX(), rect.centerY(), backCircleSize - adjust, fillPaint)

            canvas.drawArc(progressRect, START_DEGREE_POINT, 360f, false, baseArcPaint)

            // The shift is the angle of the last free label, and numberOfFreeRanks must not exceed
            // the list size. For example, with labels [30, 60, 90] and two free ranks the shift is
            // 60: progress 100 draws a 60° free arc, then the primary arc starts at -30 and sweeps
            // 40°.
            val freeTimeShift = if(numberOfFreeRanks!=0){
                val shift = labelsProgressList[numberOfFreeRanks -1]
                if (progress < shift) {
                    canvas.drawArc(progressRect, START_DEGREE_POINT, progress, false, freeProgressPaint)
                } else {
                    canvas.drawArc(progressRect, START_DEGREE_POINT, shift, false, freeProgressPaint)
                }
                shift
            }else{
                0f
            }
            // The sweep is clamped at 0 and rounded to whole degrees, so progress 100.4 with shift
            // 60 sweeps 40.
            canvas.drawArc(progressRect, START_DEGREE_POINT + freeTimeShift, (progress - freeTimeShift).coerceAtLeast(0f).roundToInt().toFloat(), false, progressArcPaint)

            if (isItForfaitWarningMode) {
                val warningProgress = getWarningProgress()
                if(warningProgress != null && progress > warningProgress) {
                    // Drawn over the primary arc, from the warning angle up to progress.
                    canvas.drawArc(
                        progressRect,
                        START_DEGREE_POINT + warningProgress,
                        progress -  warningProgress,
                        false,
                        fpsPaint
                    )
                }
            }

            adjust = 0.6f
            var thumbCircleSize = backCircleSize + 0f
            adjust = adjust.takeIf { strokeWidth % 2 == 0f || radius % 2 == 0f } ?: 0f

            // The thumb-coloured disc is drawn after the arcs, slightly larger than the centre
            // disc, and covers it.
            canvas.drawCircle(rect.centerX(), rect.centerY(), thumbCircleSize + adjust, thumbPaint)


            // Outer ticks start at the dial edge and extend outerRaysLength dp outward, converted
            // to pixels here.
            drawLabels(canvas,
                rect.centerX(),
                rect.centerY(),
                radius + ResourcesUtils.dpToPx(context,outerRaysLength),
                radius,
                tickPaint,
                true,
                outerPointCache)

            // With radius 240, stroke 20, thumb 4 and glow 40, the glow ring is centred at 196 and
            // spans 176 to 216. The inner ticks then run from 178 to 198.
            glowPaint?.let { paint ->
                thumbCircleSize = radius - strokeWidth - thumbPaint.strokeWidth - paint.strokeWidth / 2f

                val borderCircleSize = thumbCircleSize - (paint.strokeWidth - thumbPaint.strokeWidth) / 2f

                canvas.drawCircle(rect.centerX(), rect.centerY(), thumbCircleSize, paint)

                drawLabels(canvas,
                    rect.centerX(),
                    rect.centerY(),
                    borderCircleSize + paint.strokeWidth / 2f,
                    borderCircleSize,
                    borderPaint!!,
                    false,
                    innerPointCache
                )
            }

            val additionalGlowOffset = glowPaint?.strokeWidth ?: 0f
            // This radius equals the inner edge of the glow ring, 176 in the example above.
            canvas.drawCircle(
                rect.centerX(),
                rect.centerY(),
                radius - strokeWidth - thumbPaint.strokeWidth - additionalGlowOffset,
                pointerPaint
            )
        }
    }

    /**
     * Omitted non-null colours reset to 0. A null fpsColor keeps the previous fps colour, but
     * freeColor is always overwritten, and null falls back to the resource colour.
     */
    fun setColorScheme(progressPrimaryColor: Int = 0,
                       progressBackgroundColor: Int = 0,
                       progressFreeColor: Int? = null,
                       fpsColor: Int? = null,
                       centerBackgroundColor:Int = 0,
                       innerDecorColor: Int = 0){
        primaryColor = progressPrimaryColor
        backgroundColor = progressBackgroundColor
        freeColor = progressFreeColor
        this.innerDecorColor = innerDecorColor
        this.centerBackgroundColor = centerBackgroundColor
        if (progressFreeColor != null) {
            freeColor = progressFreeColor
        }
        if (fpsColor != null) {
            this.fpsColor = fpsColor
        }
        updatePaints()
    }

    /**
     * Progress is not clamped.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    /**
     * With reDraw false only the width is stored: onDraw geometry uses it at once, but the paints
     * keep the old stroke until the next updatePaints. Neither branch invalidates.
     */
    fun setProgressWidth(width: Float, reDraw: Boolean) {
        strokeWidth = width

        if (reDraw) {
            updatePaints()
        }
    }

    fun setSecondaryProgress(progress: Float) {
        invalidate()
    }

    companion object {
        /**
         * Screen ratio at which marginScale equals 1.
         */
        const val DEFAULT_SCREEN_PROP = 1.6f
        val rayDefaultColor = Color.parseColor("#CBCDD4")
        /**
         * Added to a label angle to form the cache key for the ray's outer end.
         */
        const val RAY_CACHE_END_KEY_DIF = 0.02f

        const val START_DEGREE_POINT = -90f
        const val INNER_RAYS_DP_SIZE = 4
        const val shadowColor = Color.LTGRAY
    }

}
