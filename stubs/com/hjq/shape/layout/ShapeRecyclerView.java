// Stand-in for hjq ShapeView's ShapeRecyclerView (library not served): a RecyclerView whose layout shape_* attributes
// (solid colour, radius, stroke) become its background.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.ShapeBackground;

public class ShapeRecyclerView extends RecyclerView {

    public ShapeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeBackground.apply(this, attrs);
    }
}
