package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * A pull-down refresh around a list: a drag down from the list's top, further than a quarter of its
 * height, asks the listener to refresh; refreshing holds until setRefreshing(false).
 */
class ChatRefreshLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var enabledRefresh = true
    private var refreshing = false
    private var listener: ((ChatRefreshLayout) -> Unit)? = null
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setEnabledRefresh(enabled: Boolean) {
        enabledRefresh = enabled
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    fun setOnRefreshListener(listener: (ChatRefreshLayout) -> Unit) {
        this.listener = listener
    }

    private fun canPull() = enabledRefresh && !refreshing && getChildAt(0)?.canScrollVertically(-1) == false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_MOVE -> return canPull() && event.y - downY > touchSlop
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP && canPull() && event.y - downY > height / 4f) {
            refreshing = true
            listener?.invoke(this)
        }
        return true
    }
}
