package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A pull-to-refresh container around a list; its listener runs when the user pulls. */
class PullRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {
    interface OnRefreshListener : SwipeRefreshLayout.OnRefreshListener
}
