// Stand-in for hjq ShapeView's ShapeFrameLayout (library not served): a FrameLayout whose layout shape_* attributes
// (solid colour, radius, stroke) become its background.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hjq.shape.ShapeBackground;

public class ShapeFrameLayout extends FrameLayout {

    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeBackground.apply(this, attrs);
    }
}
