package com.garrilix.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** [spacing] px between the rows of a vertical list, [edge] px on its sides; [includeEdge] adds spacing above the first row too. */
class LinearSpacingItemDecoration(private val spacing: Int, private val edge: Int = 0, private val includeEdge: Boolean = false) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(edge, if (position > 0 || includeEdge) spacing else 0, edge, 0)
    }
}
