/*
 * A single-line text view that cycles through a list of strings, one every 3000 ms, through a
 * runnable that reposts itself. setTexts restarts the cycle from the first entry, and detaching
 * from the window stops it.
 */
package com.ralrolio.common_business.widget.marqueeview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One line of text that shows each of its texts in turn, every three seconds. */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var texts: List<String> = emptyList()
    private var index = 0
    private val next = object : Runnable {
        override fun run() {
            // An empty list stops the cycle and leaves the current text in place.
            if (texts.isEmpty()) return
            // The index keeps growing and the modulo picks the entry: with three texts, index
            // values 0, 1, 2 and 3 show entries 0, 1, 2 and 0.
            text = texts[index++ % texts.size]
            postDelayed(this, 3000)
        }
    }

    init {
        maxLines = 1
    }

    fun setTexts(texts: List<String>) {
        this.texts = texts
        index = 0
        // Removing the pending post first keeps a single cycle scheduled, so repeated setTexts
        // calls do not make the text change faster.
        removeCallbacks(next)
        next.run()
    }

    fun setData(texts: List<String>?) = setTexts(texts.orEmpty())

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(next)
    }
}
