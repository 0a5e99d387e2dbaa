// Stand-in for XPopup's PositionPopupView (library not served): the inner layout sits at the top of
// the window, offsetY pixels down.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.Nullable;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(@Nullable Context context) {
        super(context);
        addView(new Container(context, this),
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    protected void beforeShow() {
        LayoutParams params = (LayoutParams) getPopupContentView().getLayoutParams();
        params.topMargin = popupInfo.offsetY;
        getPopupContentView().setLayoutParams(params);
    }
}
