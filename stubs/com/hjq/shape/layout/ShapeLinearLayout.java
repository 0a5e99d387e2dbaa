// Stand-in for hjq ShapeView's ShapeLinearLayout (library not served): a LinearLayout whose layout shape_* attributes
// (solid colour, radius, stroke) become its background.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hjq.shape.ShapeBackground;

public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeBackground.apply(this, attrs);
    }
}
