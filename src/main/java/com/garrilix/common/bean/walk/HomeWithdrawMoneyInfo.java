package com.garrilix.common.bean.walk;

/**
 * What the user may withdraw and which accounts and checks it takes: the amount, the bound accounts,
 * the pay type chosen (1 WeChat, 2 Alipay), whether the captcha (captcha_id, verify_mode) and the
 * phone check are still needed, and the first withdrawal condition not yet met.
 */
public class HomeWithdrawMoneyInfo {
    private double money;
    private boolean isBind_ali;
    private boolean isBind_wx;
    private int txType;
    private boolean isIs_verify_captcha;
    private boolean isIs_verify_phone;
    private String captcha_id;
    private String verify_mode;
    private Condition condition;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isBind_ali() {
        return isBind_ali;
    }

    public void setBind_ali(boolean bind_ali) {
        this.isBind_ali = bind_ali;
    }

    public boolean isBind_wx() {
        return isBind_wx;
    }

    public void setBind_wx(boolean bind_wx) {
        this.isBind_wx = bind_wx;
    }

    public int getTxType() {
        return txType;
    }

    public void setTxType(int txType) {
        this.txType = txType;
    }

    public boolean isIs_verify_captcha() {
        return isIs_verify_captcha;
    }

    public void setIs_verify_captcha(boolean is_verify_captcha) {
        this.isIs_verify_captcha = is_verify_captcha;
    }

    public boolean isIs_verify_phone() {
        return isIs_verify_phone;
    }

    public void setIs_verify_phone(boolean is_verify_phone) {
        this.isIs_verify_phone = is_verify_phone;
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

    /** Null once the user may withdraw. */
    public Condition getCondition() {
        return condition;
    }

    /**
     * A condition of WithdrawConditionDialog's: type 0 the active time, reached at end_time (seconds); 1 the
     * videos, watched of total; 2 the level, level of target_level, whose rules are at rule_url.
     */
    public static class Condition {
        public int type;
        public long end_time;
        public int watched;
        public int total;
        public int level;
        public int target_level;
        public String rule_url;
    }
}
