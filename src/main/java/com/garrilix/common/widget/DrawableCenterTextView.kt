package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows its left (start) compound drawable and its text together in the middle
 * of the view, instead of the drawable at the edge. Give it start gravity (e.g. `center_vertical`),
 * so the text lies right beside the drawable; the two are then drawn moved to the middle as one.
 */
class DrawableCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val drawable = compoundDrawables[0]
        val textLayout = layout
        if (drawable == null || textLayout == null) {
            super.onDraw(canvas)
            return
        }
        var textWidth = 0f
        for (line in 0 until textLayout.lineCount) {
            textWidth = maxOf(textWidth, textLayout.getLineWidth(line))
        }
        val bodyWidth = drawable.bounds.width() + compoundDrawablePadding + textWidth
        val free = width - paddingLeft - paddingRight - bodyWidth
        canvas.save()
        canvas.translate(maxOf(free, 0f) / 2, 0f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
