// Stand-in for XPopup's CenterPopupView (library not served): the inner layout sits centred in the
// window, in centerPopupContainer, at most getMaxWidth wide (by default 80% of the window width).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;
    /** The root of the inflated inner layout. */
    protected View contentView;

    public CenterPopupView(@Nullable Context context) {
        super(context);
        centerPopupContainer = new Container(context, this);
        addView(centerPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void addInnerContent() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, true);
        contentView = centerPopupContainer.getChildAt(0);
        ((LayoutParams) contentView.getLayoutParams()).gravity = Gravity.CENTER;
    }

    @Override
    protected void onCreate() {
        // Also names the layout when an override of addInnerContent inflated it.
        contentView = centerPopupContainer.getChildAt(0);
    }

    @Override
    protected int getMaxWidth() {
        int maxWidth = super.getMaxWidth();
        return maxWidth > 0 ? maxWidth : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}
