// Stand-in for XPopup's BottomPopupView (library not served): the inner layout sits at the bottom of
// the window, full width unless getMaxWidth limits it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.Nullable;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@Nullable Context context) {
        super(context);
        addView(new Container(context, this),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }
}
