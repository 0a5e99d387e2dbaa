// Stand-in for the CSJ ad SDK's TTNativeExpressAd (SDK not served): a loaded banner or feed ad whose
// view is a plain grey placeholder with the word "AD".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class TTNativeExpressAd {
    private final Context context;
    private View view;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public View getExpressAdView() {
        if (view == null) {
            TextView placeholder = new TextView(context);
            placeholder.setText("AD");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(Color.GRAY);
            placeholder.setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
            view = placeholder;
        }
        return view;
    }
}
