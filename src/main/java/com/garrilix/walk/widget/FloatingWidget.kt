package com.garrilix.walk.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A floating icon over the home page: shown from [start] to [stop] at the edge [state] names
 * (a Gravity value), while its [attachActivity] is alive.
 */
class FloatingWidget(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var activity: Activity? = null
    var state = 0

    /** Hides the icon until the next [start]. */
    fun init() {
        visibility = GONE
    }

    fun attachActivity(activity: Activity) {
        this.activity = activity
    }

    fun start() {
        if (activity?.isFinishing == true) return
        visibility = VISIBLE
    }

    fun stop() {
        visibility = GONE
    }
}
