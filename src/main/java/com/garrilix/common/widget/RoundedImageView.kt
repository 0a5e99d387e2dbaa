package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.garrilix.common.R

/** An ImageView whose picture is clipped to a rectangle with rounded corners (layout attribute rivRadius). */
class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val radius: Float
    private val clip = Path()
    private val bounds = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0)
        radius = a.getDimension(R.styleable.RoundedImageView_rivRadius, 0f)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        if (radius <= 0f) {
            super.onDraw(canvas)
            return
        }
        clip.reset()
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        val saved = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restoreToCount(saved)
    }
}
