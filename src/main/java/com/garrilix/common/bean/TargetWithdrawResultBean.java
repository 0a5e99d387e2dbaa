package com.garrilix.common.bean;

/** A targeted (RTA) payout: the money paid. */
public class TargetWithdrawResultBean {
    private String money;

    public String getMoney() {
        return money;
    }
}
