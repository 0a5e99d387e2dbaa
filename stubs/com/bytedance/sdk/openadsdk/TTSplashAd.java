// Stand-in for the CSJ ad SDK's TTSplashAd (SDK not served): a loaded splash ad whose view is a plain
// grey "AD" placeholder. Once its view is in a window it reports onAdShow, then onAdTimeOver, on the
// main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class TTSplashAd {
    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(View view) {
        this.view = view;
    }

    public View getSplashView() {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                Handler main = new Handler(Looper.getMainLooper());
                main.post(() -> {
                    if (listener != null) listener.onAdShow(view, 0);
                });
                main.post(() -> {
                    if (listener != null) listener.onAdTimeOver();
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
