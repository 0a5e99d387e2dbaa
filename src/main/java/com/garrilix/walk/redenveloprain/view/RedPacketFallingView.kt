package com.garrilix.walk.redenveloprain.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The rain: red packets in [COLUMNS] columns fall from the top, [ROWS] to a column, and come round again
 * while it rains. A tapped packet reports itself to the listener and is gone until it comes round.
 */
class RedPacketFallingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnRedPacketClickListener {
        fun onRedPacketClick(fallingItem: FallingItem, position: Int, sonPosition: Int)
    }

    /** Packet [sonPosition] of column [position]; its place follows the time since the rain started. */
    inner class FallingItem(val position: Int, val sonPosition: Int) {
        internal var takenRound = -1L

        private fun fallen() = (SystemClock.uptimeMillis() - startTime) * speed() + sonPosition * (height + size()) / ROWS

        internal fun round() = (fallen() / (height + size())).toLong()

        fun getPositionX(): Float = (position + 0.5f) * width / COLUMNS

        fun getPositionY(): Float = fallen() % (height + size()) - size() / 2

        internal fun isShown() = takenRound != round()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private var items = emptyList<FallingItem>()
    private var listener: OnRedPacketClickListener? = null
    private var startTime = 0L
    var isRaining = false
        private set

    private fun size() = 48 * resources.displayMetrics.density

    /** Pixels a millisecond: the height in 3 s. */
    private fun speed() = (height + size()) / 3000f

    fun setOnRedPacketClickListener(listener: OnRedPacketClickListener?) {
        this.listener = listener
    }

    /** The packets, none shown yet. */
    fun prepare() {
        items = (0 until COLUMNS).flatMap { column -> (0 until ROWS).map { FallingItem(column, it) } }
    }

    fun startRain() {
        if (items.isEmpty()) prepare()
        startTime = SystemClock.uptimeMillis()
        isRaining = true
        invalidate()
    }

    fun stopRain() {
        isRaining = false
        invalidate()
    }

    /** The packets now on screen. */
    fun shownItems() = if (isRaining) items.filter { it.isShown() && it.getPositionY() in 0f..height.toFloat() } else emptyList()

    override fun onDraw(canvas: Canvas) {
        val half = size() / 2
        for (item in shownItems()) {
            canvas.drawRoundRect(item.getPositionX() - half * 0.8f, item.getPositionY() - half, item.getPositionX() + half * 0.8f,
                item.getPositionY() + half, 8f, 8f, paint)
        }
        if (isRaining) postInvalidateOnAnimation()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isRaining) return false
        if (event.action == MotionEvent.ACTION_DOWN) {
            val half = size() / 2
            shownItems().firstOrNull { Math.abs(it.getPositionX() - event.x) <= half && Math.abs(it.getPositionY() - event.y) <= half }?.let {
                it.takenRound = it.round()
                listener?.onRedPacketClick(it, it.position, it.sonPosition)
            }
        }
        return true
    }

    companion object {
        const val COLUMNS = 4
        const val ROWS = 3
    }
}
