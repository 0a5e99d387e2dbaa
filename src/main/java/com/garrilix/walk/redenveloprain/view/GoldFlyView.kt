package com.garrilix.walk.redenveloprain.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/** Shows the gold a tap earned: "+text" rises from the tapped packet and fades. */
class GoldFlyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** [position] and [sonPosition] name the tapped packet; [animate] false leaves the text in place for a moment. */
    fun showGold(x: Float, y: Float, position: Int, sonPosition: Int, text: String, animate: Boolean) {
        val label = TextView(context).apply {
            this.text = "+$text"
            setTextColor(Color.parseColor("#FFD700"))
            textSize = 20f
            this.x = x
            this.y = y
            tag = "gold_${position}_$sonPosition"
        }
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val fly = label.animate().alpha(0f).setDuration(600).withEndAction { removeView(label) }
        if (animate) fly.translationYBy(-200f)
        fly.start()
    }
}
