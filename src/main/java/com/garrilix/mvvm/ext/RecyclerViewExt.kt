/*
 * Applies nested scrolling, the layout manager and the adapter to a RecyclerView in one call;
 * nested scrolling stays on unless false is passed.
 */
package com.garrilix.mvvm.ext

import androidx.recyclerview.widget.RecyclerView

fun setupRecyclerView(
    recyclerView: RecyclerView,
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    nestedScrolling: Boolean = true,
) {
    recyclerView.isNestedScrollingEnabled = nestedScrolling
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = adapter
}
