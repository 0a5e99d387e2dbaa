package com.garrilix.common.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager for lists whose rows are changed in place from timers: a layout pass that meets
 * a list changed under it is dropped (the next pass lays out the new rows) instead of crashing.
 */
class XLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            unnamed.LogUtils.e("XLinearLayoutManager", e.toString())
        }
    }
}
