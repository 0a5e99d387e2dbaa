/*
 * A seek bar that can't be touched and that draws its current progress as outlined text, the
 * number followed by "S", just left of the thumb. onDraw lets the seek bar paint itself first,
 * then drawProgressText measures the label and places it. It draws the label twice with the one
 * shared paint: first as a thick stroke in the outline color, then filled white with no stroke on
 * top.
 */
package com.garrilix.answer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar

import com.garrilix.common.utils.dp2px
import com.garrilix.common.utils.sp2px

class AnswerPartProgressView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val strokeColor = Color.parseColor("#843219")
    private val fillColor = Color.WHITE

    private var paint: Paint = TextPaint()
    private var textBounds = Rect()

    private var strokeWidth: Float

    init {
        strokeWidth = context.dp2px(1f)
        paint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL_AND_STROKE
            isFakeBoldText = true
            textSize = context.sp2px(14f)
        }
    }

    private fun drawProgressText(canvas: Canvas) {

        val text = "$progress" + "S"
        paint.getTextBounds(text, 0, text.length, textBounds)

        val saveCount = canvas.save()

        // textBounds.centerY() is negative for text above the baseline, so subtracting it moves
        // the baseline down and centers the glyphs vertically, e.g. height 40 and bounds top -14,
        // bottom 0 give centerY -7 and textY 27.
        val textY = height / 2 - textBounds.centerY()
        // The label's left edge sits 1.2 label widths left of the thumb, e.g. thumb left 200 and
        // bounds right 30 give 164. Near the start it is clamped to centerX, e.g. 15, so it never
        // starts off the left edge.
        var textX = thumb.bounds.left.toFloat() - textBounds.right * 1.2f
        if (textX < textBounds.centerX()) textX = textBounds.centerX().toFloat()

        //描边画笔
        paint.strokeWidth = this@AnswerPartProgressView.strokeWidth
        // With FILL_AND_STROKE, each glyph grows by the stroke width in this color, which forms
        // the outline around the fill drawn next.
        paint.color = strokeColor
        //绘制描边的字符
        canvas.drawText(
            text,
            textX, textY.toFloat(), paint
        )


        //字体画笔
        paint.color = fillColor
        // Stroke is reset to zero so the white pass draws normal-size glyphs on top of the
        // outline; swapping the two passes would hide the white.
        paint.strokeWidth = 0f
        //绘制最上层字符
        canvas.drawText(
            text,
            textX, textY.toFloat(), paint
        )
        with(canvas) {
            restoreToCount(saveCount)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgressText(canvas)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false handles no touch, so the user can't drag the bar; progress changes only
        // from code.
        return false
    }

}
