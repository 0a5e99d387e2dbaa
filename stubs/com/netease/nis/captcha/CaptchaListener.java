// Stand-in for the NetEase YiDun captcha SDK's listener (its SDK needs its own server): see Captcha.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady();

    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
