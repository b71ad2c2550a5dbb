/*
 * Draws a round thumb: a thick stroked ring around a filled centre dot, always measured as a 40dp
 * square. setColor updates the colour fields and re-applies them through updatePaints. onDraw only
 * reads the two paints, so colour changes reach the canvas through them. All radii derive from dp
 * values converted to pixels when the view is constructed.
 */
package group.flowbird.mpp.views.circleDurationPicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.view.View

import group.flowbird.mpp.utils.ResourcesUtils

@SuppressLint("ViewConstructor")
internal class ThumbImageView(context: Context) : View(context) {
    private val antiAliasPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val circlePaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val strokePaintFactory: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val startPoint by lazy { Point() }
    private val endPoint by lazy { Point() }
    private val centerPoint by lazy { Point() }
    private val path by lazy { Path() }
    private val rotationMatrix by lazy { Matrix() }
    private val fillPaintFactory: Paint by lazy { Paint() }
    private val ringPaintFactory: Paint by lazy { Paint() }
    private val size = ResourcesUtils.dpToPx(context,40)
    private val dotOffsetFromCenter = ResourcesUtils.dpToPx(context,2)
    private var fillColor: Int = Color.RED
    private var strokeColor: Int = Color.BLUE
    private val center by lazy { (size / 2).toFloat() }
    private val centerRadius by lazy { ResourcesUtils.dpToPx(context,9).toFloat() }
    /**
     * The ring is centred at 11dp with a 10dp stroke, so it spans 6 to 16dp from the centre. The
     * 9dp dot is drawn after it and stays on top, leaving 9 to 16dp of ring visible inside the
     * 20dp half-size.
     */
    private val outerRadius by lazy { centerRadius + dotOffsetFromCenter }
    var radiansImageRotatingAngle = 0.0

    init {
        updatePaints()
    }

    private fun getFillPaint() = fillPaintFactory

    private fun getStrokePaint() = ringPaintFactory

    private fun updatePaints() {
        getStrokePaint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = ResourcesUtils.dpToPx(context,10).toFloat()
            color = strokeColor
        }
        getFillPaint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = fillColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.apply {
            save()
            //Outer ring
            drawCircle(center,center,outerRadius,getStrokePaint())
            //Inner dot
            drawCircle(center,center,centerRadius,getFillPaint())
            restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The parent's measure specs are ignored, and the view always takes size x size pixels.
        setMeasuredDimension(size, size)
    }

    /**
     * Sets the fill color (center circle) for the thumb, optionally including its stroke color.
     * If the strokeColor is not specified it keeps the current stroke color.
     */
    fun setColor(color: Int, strokeColor: Int? = null) {
        fillColor = color
        getFillPaint().color = fillColor
        if (strokeColor != null) {
            // The field must hold the new colour because updatePaints re-reads strokeColor and
            // would otherwise restore the old one.
            this.strokeColor = strokeColor
            getStrokePaint().color = this.strokeColor
        }
        updatePaints()
    }
}
