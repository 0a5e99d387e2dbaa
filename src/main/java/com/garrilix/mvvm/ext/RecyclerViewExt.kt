package com.garrilix.mvvm.ext

import androidx.recyclerview.widget.RecyclerView

fun setupRecyclerView(
    recyclerView: RecyclerView,
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>
) {
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = adapter
}
