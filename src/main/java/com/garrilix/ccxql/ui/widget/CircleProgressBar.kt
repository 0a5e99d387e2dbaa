/*
 * Draws a circular progress indicator made of a filled background disc, a stroked track ring and a
 * round-capped arc that covers currentProgress/maxProgress of a full turn. Every setting is read
 * once from the CircleProgressBar XML attributes in init, which then configures the three paints.
 * onDraw only recomputes geometry, plus a rotated sweep gradient when both gradient colours were
 * given. setProgress and setMax change state and call invalidate to trigger a redraw.
 */
package com.garrilix.ccxql.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import com.garrilix.ccxql.R

import unnamed.AdLog
import unnamed.DensityUtils

class CircleProgressBar(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    companion object {
        // Fallback stroke widths and colour used when the XML omits them, converted to pixels once
        // when the companion is initialised.
        private val defaultTrackSize = DensityUtils.dpToPx(20f)
        private val defaultProgressColor = Color.parseColor("#68F547")
        private val defaultProgressSize = DensityUtils.dpToPx(30f)
    }

    /**
     * 轨道画笔
     */
    private val trackPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    /**
     * 背景画笔
     */
    private val backgroundPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    /**
     * 进度条画笔
     */
    private val progressPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    /**
     * 进度条起始角度
     */
    private var progressStartAngle = 0f

    /**
     * 进度条轨道颜色
     */
    private var trackColor = Color.BLACK

    /**
     * 进度条轨道大小
     */
    private var trackSize = defaultTrackSize

    /**
     * 进度条默认颜色
     */
    private var progressColor = defaultProgressColor

    /**
     * 进度条起始渐变颜色
     */
    private var progressStartColor = -1

    /**
     * 进度条结束渐变颜色
     */
    private var progressEndColor = -1

    /**
     * 是否设置了渐变色
     */
    private var useGradient = false

    /**
     * 背景颜色
     */
    private var backgroundColor = Color.TRANSPARENT

    /**
     * 进度条宽度
     */
    private var progressSize = defaultProgressSize

    /**
     * 当前进度
     */
    private var currentProgress = 50

    /**
     * 最大进度
     */
    private var maxProgress = 100

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CircleProgressBar,
            defStyleAttr,
            0
        )
        // Defaults to 270, which on Android's canvas (0 at three o'clock, angles growing
        // clockwise) puts the arc start at twelve o'clock.
        progressStartAngle =
            typedArray.getFloat(R.styleable.CircleProgressBar_cpb_progress_start_angle, 270f)
        trackColor = typedArray.getColor(R.styleable.CircleProgressBar_cpb_track_color, Color.BLACK)
        trackSize =
            typedArray.getDimension(R.styleable.CircleProgressBar_cpb_track_size, defaultTrackSize)
        progressColor =
            typedArray.getColor(R.styleable.CircleProgressBar_cpb_progress_color, defaultProgressColor)
        progressStartColor =
            typedArray.getColor(R.styleable.CircleProgressBar_cpb_progress_start_color, -1)
        progressEndColor =
            typedArray.getColor(R.styleable.CircleProgressBar_cpb_progress_end_color, -1)
        // The gradient is used only when both end colours are present; if only one is given, the
        // solid progressColor stays in effect.
        useGradient = typedArray.hasValue(R.styleable.CircleProgressBar_cpb_progress_start_color) &&
            typedArray.hasValue(R.styleable.CircleProgressBar_cpb_progress_end_color)

        backgroundColor =
            typedArray.getColor(R.styleable.CircleProgressBar_cpb_background, Color.TRANSPARENT)
        progressSize =
            typedArray.getDimension(R.styleable.CircleProgressBar_cpb_progress_size, defaultProgressSize)
        currentProgress = typedArray.getInteger(
            R.styleable.CircleProgressBar_cpb_current_progress,
            50
        )
        maxProgress = typedArray.getInteger(R.styleable.CircleProgressBar_cpb_progress_max, 100)
        // Progress above max is clamped, so 150 with a max of 100 draws a full ring.
        if (currentProgress > maxProgress) {
            currentProgress = maxProgress
        }
        typedArray.recycle()
        initPaints()
    }

    /**
     * Runs only from init, so the colours and widths set here come from XML and stay fixed for the
     * view's lifetime; no setter calls it again.
     */
    private fun initPaints() {
        backgroundPaint.apply {
            color = backgroundColor
            style = Paint.Style.FILL
        }
        trackPaint.apply {
            color = trackColor
            strokeWidth = trackSize
            style = Paint.Style.STROKE
        }
        progressPaint.apply {
            // 未设置渐变色时使用默认颜色
            if (!useGradient) {
                color = progressColor
            }
            strokeWidth = progressSize
            style = Paint.Style.STROKE
            // Round caps extend each end of the arc by half the stroke width beyond the sweep
            // angle.
            strokeCap = Paint.Cap.ROUND
        }

    }

    /**
     * New SweepGradient and Matrix objects are allocated on every gradient draw, and this lint
     * suppression allows that.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The shorter side keeps the circle inside the view. Half the wider of the track and
        // progress strokes is subtracted because strokes are centred on the path. Example: a
        // 200x150 view with a 20px track and a 12px arc gives radius 150/2 - 10 = 65.
        val size = if (width < height) width else height
        val radius = size / 2 - maxOf(trackSize, progressSize) / 2f
        // Width and height are halved as integers, so an odd width of 201px centres at 100.
        val cx = (width / 2).toFloat()
        val cy = (height / 2).toFloat()
        canvas?.drawCircle(cx, cy, radius, backgroundPaint)
        canvas?.drawCircle(cx, cy, radius, trackPaint)

        AdLog.d(
            "CircleProgressBar",
            "max=$maxProgress" + "  progress=$currentProgress" + "  start_angle=" + "$progressStartAngle"
        )
        if (useGradient) {
            // With two colours and null positions, the gradient spans the full 360 degrees
            // starting at three o'clock; rotating its local matrix by the start angle makes the
            // start colour begin where the arc begins.
            val sweepGradient =
                SweepGradient(cx, cy, intArrayOf(progressStartColor, progressEndColor), null)
            val matrix = Matrix()
            matrix.setRotate(progressStartAngle, cx, cy)
            sweepGradient.setLocalMatrix(matrix)
            // Once assigned, the shader stays on progressPaint and overrides its colour for all
            // later draws.
            progressPaint.shader = sweepGradient
        }
        // The sweep is the progress fraction of 360 degrees: 50 of 100 gives a 180-degree half
        // ring, drawn clockwise as an open stroke because useCenter is false.
        canvas?.drawArc(
            cx - radius,
            cy - radius,
            cx + radius,
            cy + radius,
            progressStartAngle +3,
            currentProgress * 360f / maxProgress,
            false,
            progressPaint
        )

    }

    /**
     * wrap_content (AT_MOST) gets a fixed 50dp per side, while EXACTLY and UNSPECIFIED keep the
     * size from the spec; a view given 120 by 80 stays 120 by 80, and onDraw fits the circle to
     * the 80 side.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthMeasureVal = MeasureSpec.getSize(widthMeasureSpec)
        var heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightMeasureVal = MeasureSpec.getSize(heightMeasureSpec)
        val defaultWidth = DensityUtils.dpToPxInt(50)
        val defaultHeight = DensityUtils.dpToPxInt(50)
        if (widthMode == MeasureSpec.AT_MOST) {
            widthMeasureVal = defaultWidth
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            heightMeasureVal = defaultHeight
        }
        setMeasuredDimension(widthMeasureVal, heightMeasureVal)
    }

    /**
     * Only replaces the maximum and redraws; currentProgress is not re-clamped here, so clamping
     * against the new max happens at the next setProgress.
     */
    fun setMax(max: Int) {
        maxProgress = max
        invalidate()
    }

    /**
     * Clamps to the current maxProgress before storing, then invalidates so onDraw recomputes the
     * sweep.
     */
    fun setProgress(progress: Int) {
        if (progress > maxProgress) {
            currentProgress = maxProgress
        } else {
            currentProgress = progress
        }
        invalidate()
    }
}
