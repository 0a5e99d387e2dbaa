package com.common.withdraw.tixian;

/** A withdrawal to submit: its id, amount, the balance it comes from and the pay type (1 WeChat, 2 Alipay). */
public class WithdrawInfoBean {
    private String withdraw_id;
    private String money;
    private String user_money;
    private Integer pay_type;

    public String getWithdraw_id() {
        return withdraw_id;
    }

    public String getMoney() {
        return money;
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
}
