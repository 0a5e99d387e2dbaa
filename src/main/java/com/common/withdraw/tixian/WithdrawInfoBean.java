/*
 * A mutable bean that carries one withdrawal between the steps of the flow. withState copies the
 * bound-account flags and pending checks from the backend info and returns the same bean, so the
 * call can be chained after construction. The caller sets every other field one by one. Of the
 * reference fields, only tips and answerTips start with a value. pay_type and isBig are boxed and
 * stay null until set, so unboxing them earlier throws NullPointerException.
 */
package com.common.withdraw.tixian;

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;

/**
 * A withdrawal to submit: its ids, amount, the balance it comes from and the pay type (1 WeChat, 2
 * Alipay); for the common flow also the bound accounts, the checks still needed (captcha_id,
 * verify_mode), the prepay stage (1 first pass, 2 after it), a big withdrawal's confirmation text, and
 * the tips the result leaves.
 */
public class WithdrawInfoBean {
    private String withdraw_id;
    private String task_id;
    private String type;
    private String money;
    private String user_money;
    /**
     * Boxed Integer, so it is null until set, and setPay_type(null) returns it to that state.
     */
    private Integer pay_type;
    /**
     * bind_zfb and bind_wx change only through withState or their setters, so a fresh bean reads
     * both as false.
     */
    private boolean bind_zfb;
    private boolean bind_wx;
    private boolean is_verify_captcha;
    private boolean is_verify_phone;
    private String captcha_id;
    private String verify_mode;
    /**
     * Starts at 0, which is neither stage value (1 or 2) until setPrepay is called.
     */
    private int prepay;
    /**
     * Boxed Boolean, so getIsBig can return null; comparing it directly as a boolean then throws.
     */
    private Boolean isBig;
    private String bigVerifyContent;
    /**
     * Read through isNeedWithdrawVideo, not a get-prefixed getter; it is false until
     * setNeed_withdraw_video(true).
     */
    private boolean need_withdraw_video;
    /**
     * tips and answerTips are null only if null is passed to their setters.
     */
    private String tips = "";
    private String answerTips = "";

    /** Takes the bound accounts and the checks still needed from the backend's withdraw info. */
    public WithdrawInfoBean withState(HomeWithdrawMoneyInfo state) {
        // Overwrites just these six fields. Ids, amounts, pay type, prepay, isBig and tips keep
        // what was set before.
        bind_wx = state.isBind_wx();
        // The backend's isBind_ali flag is stored in bind_zfb, whose name differs.
        bind_zfb = state.isBind_ali();
        is_verify_captcha = state.isIs_verify_captcha();
        is_verify_phone = state.isIs_verify_phone();
        captcha_id = state.getCaptcha_id();
        verify_mode = state.getVerify_mode();
        // Returning this allows chaining, e.g. new
        // WithdrawInfoBean().withState(info).setPay_type(2) isn't possible since setters return
        // void, so chaining ends here.
        return this;
    }

    public String getWithdraw_id() {
        return withdraw_id;
    }

    public void setWithdraw_id(String withdraw_id) {
        this.withdraw_id = withdraw_id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public Integer getPay_type() {
        return pay_type;
    }

    public void setPay_type(Integer pay_type) {
        this.pay_type = pay_type;
    }

    public boolean getBind_zfb() {
        return bind_zfb;
    }

    public void setBind_zfb(boolean bind_zfb) {
        this.bind_zfb = bind_zfb;
    }

    public boolean getBind_wx() {
        return bind_wx;
    }

    public void setBind_wx(boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public boolean getIs_verify_captcha() {
        return is_verify_captcha;
    }

    public void setIs_verify_captcha(boolean is_verify_captcha) {
        this.is_verify_captcha = is_verify_captcha;
    }

    public boolean getIs_verify_phone() {
        return is_verify_phone;
    }

    public void setIs_verify_phone(boolean is_verify_phone) {
        this.is_verify_phone = is_verify_phone;
    }

    public String getCaptcha_id() {
        return captcha_id;
    }

    public void setCaptcha_id(String captcha_id) {
        this.captcha_id = captcha_id;
    }

    public String getVerify_mode() {
        return verify_mode;
    }

    public void setVerify_mode(String verify_mode) {
        this.verify_mode = verify_mode;
    }

    public int getPrepay() {
        return prepay;
    }

    public void setPrepay(int prepay) {
        this.prepay = prepay;
    }

    public Boolean getIsBig() {
        return isBig;
    }

    public void setIsBig(Boolean isBig) {
        this.isBig = isBig;
    }

    public String getBigVerifyContent() {
        return bigVerifyContent;
    }

    public void setBigVerifyContent(String bigVerifyContent) {
        this.bigVerifyContent = bigVerifyContent;
    }

    public void setNeed_withdraw_video(boolean need_withdraw_video) {
        this.need_withdraw_video = need_withdraw_video;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getAnswerTips() {
        return answerTips;
    }

    public void setAnswerTips(String answerTips) {
        this.answerTips = answerTips;
    }

    /** A reward video must be watched between the prepay pass and the payout. */
    public boolean isNeedWithdrawVideo() {
        // The same flag that setNeed_withdraw_video writes.
        return need_withdraw_video;
    }
}
