// Stand-in helper for hjq ShapeView (library not served): reads the shape_* attributes of a Shape* view
// and gives it a GradientDrawable background (solid colour, corner radius, stroke).
package com.hjq.shape;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.garrilix.walk.R;

public final class ShapeBackground {

    private ShapeBackground() {
    }

    /** Sets the background only when the layout gives at least one shape_* attribute. */
    public static void apply(View view, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        try {
            if (a.getIndexCount() == 0) {
                return;
            }
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(a.getColor(R.styleable.ShapeView_shape_solidColor, 0));
            drawable.setCornerRadius(a.getDimension(R.styleable.ShapeView_shape_radius, 0f));
            int strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, a.getColor(R.styleable.ShapeView_shape_strokeColor, 0));
            }
            view.setBackground(drawable);
        } finally {
            a.recycle();
        }
    }
}
