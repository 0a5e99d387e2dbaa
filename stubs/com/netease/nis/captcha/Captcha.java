// Stand-in for the NetEase YiDun captcha SDK (its SDK needs its own server): validate() plays a challenge that
// the user solves at once, answering on the main thread with ready, then a validate token made from the
// captcha id (an empty id gets an empty token, i.e. a failed challenge), then the close; the app's backend
// checks the token.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public class Captcha {
    public enum CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    private static final Captcha INSTANCE = new Captcha();
    private final Handler main = new Handler(Looper.getMainLooper());
    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        CaptchaConfiguration config = configuration;
        main.post(() -> {
            config.listener.onReady();
            String validate = config.captchaId.isEmpty() ? "" : validateFor(config.captchaId);
            config.listener.onValidate(String.valueOf(!validate.isEmpty()), validate, "");
            config.listener.onClose(validate.isEmpty() ? CloseType.USER_CLOSE : CloseType.VERIFY_SUCCESS_CLOSE);
        });
    }

    /** Drops the challenge set up by init. */
    public void destroy() {
        configuration = null;
    }

    /** The token a solved challenge of [captchaId] gives. */
    public static String validateFor(String captchaId) {
        return "yd_" + Integer.toHexString(captchaId.hashCode());
    }
}
