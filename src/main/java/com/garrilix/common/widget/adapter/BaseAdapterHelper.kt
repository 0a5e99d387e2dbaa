package com.garrilix.common.widget.adapter

import android.util.SparseArray
import android.view.View

/** Holds one row view of a [CommonAdapter] and finds its child views once. */
class BaseAdapterHelper(val view: View) {
    private val views = SparseArray<View>()

    fun getView(id: Int): View? = views[id] ?: view.findViewById<View>(id)?.also { views.put(id, it) }
}
