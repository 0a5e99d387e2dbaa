// Stand-in for XPopup's FullScreenPopupView (library not served): the inner layout fills the window.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    /** The root of the inflated inner layout. */
    protected View contentView;

    public FullScreenPopupView(@Nullable Context context) {
        super(context);
        addView(new FrameLayout(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void addInnerContent() {
        FrameLayout container = (FrameLayout) getPopupContentView();
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
        contentView = container.getChildAt(0);
    }
}
