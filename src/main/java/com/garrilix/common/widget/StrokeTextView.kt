package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.garrilix.common.R

/**
 * A text view that draws an outline of [strokeColor], [strokeWidth] wide, around its text (layout
 * attributes `strokeColor` and `strokeWidth`), under the text in its own colour.
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var strokeColor: Int
    var strokeWidth: Float

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
        strokeColor = ta.getColor(R.styleable.StrokeTextView_strokeColor, Color.parseColor("#843219"))
        strokeWidth = ta.getDimension(R.styleable.StrokeTextView_strokeWidth, resources.displayMetrics.density * 2)
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        if (strokeWidth > 0 && textLayout != null) {
            // The outline is the text's own layout drawn with a stroking paint where TextView.onDraw
            // will draw the fill, so both line up for any gravity.
            val paint = textLayout.paint
            val fillColor = paint.color
            val style = paint.style
            val width = paint.strokeWidth
            val join = paint.strokeJoin
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.strokeJoin = Paint.Join.ROUND
            paint.color = strokeColor
            canvas.save()
            canvas.translate(compoundPaddingLeft.toFloat(), (extendedPaddingTop + verticalOffset(textLayout.height)).toFloat())
            textLayout.draw(canvas)
            canvas.restore()
            paint.style = style
            paint.strokeWidth = width
            paint.strokeJoin = join
            paint.color = fillColor
        }
        super.onDraw(canvas)
    }

    private fun verticalOffset(text: Int): Int {
        val box = height - extendedPaddingTop - extendedPaddingBottom
        if (text >= box) return 0
        return when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.BOTTOM -> box - text
            Gravity.CENTER_VERTICAL -> (box - text) / 2
            else -> 0
        }
    }
}
