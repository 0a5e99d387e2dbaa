package com.garrilix.common.bean;

/** The app's configuration from the backend. */
public class AppConfigBean {
    private int rewardGoldAdSwitch;
    private boolean useRewardSdkCache;
    private boolean dialog_bottom_ad_switch = true;
    /** The home tabs on offer, by id (21: the red-packet groups). */
    private java.util.List<Tab> tab_list;
    /** How many chat group result splash ads a day. */
    private int splash_interfull_mix_ad_times;
    private boolean is_show_wechat_sign_in;
    private UserData userData;
    /** Every how many small reds taken an interstitial shows. */
    private String xehb_ad_cp_rate;
    private AdCddnList ad_cddn_list;
    /** The user agreement and privacy policy pages. */
    private String protocol_url;
    private String conceal_url;
    /** The login-for-cash offer: the user is its target, has had it, and the Alipay switch for it. */
    private boolean is_rta_target;
    private boolean rta_is_tx;
    private boolean zfb_rta_switch;
    /** The cash the login-for-cash offer pays, in yuan. */
    private String rta_money;
    /** The battery card's reward button plays a video first. */
    private boolean cd_reward_ad;

    public boolean isIs_rta_target() {
        return is_rta_target;
    }

    public boolean isRta_is_tx() {
        return rta_is_tx;
    }

    public boolean isZfb_rta_switch() {
        return zfb_rta_switch;
    }

    public String getRta_money() {
        return rta_money;
    }

    public boolean isCd_reward_ad() {
        return cd_reward_ad;
    }

    public int getRewardGoldAdSwitch() {
        return rewardGoldAdSwitch;
    }

    public boolean isUseRewardSdkCache() {
        return useRewardSdkCache;
    }

    public boolean isDialog_bottom_ad_switch() {
        return dialog_bottom_ad_switch;
    }

    public java.util.List<Tab> getTab_list() {
        return tab_list;
    }

    public int getSplash_interfull_mix_ad_times() {
        return splash_interfull_mix_ad_times;
    }

    public boolean isIs_show_wechat_sign_in() {
        return is_show_wechat_sign_in;
    }

    public void setIs_show_wechat_sign_in(boolean is_show_wechat_sign_in) {
        this.is_show_wechat_sign_in = is_show_wechat_sign_in;
    }

    public UserData getUserData() {
        return userData;
    }

    public String getXehb_ad_cp_rate() {
        return xehb_ad_cp_rate;
    }

    public AdCddnList getAd_cddn_list() {
        return ad_cddn_list;
    }

    /** Ad switches of the pages; cddn_ad_ccxjdjymfhcdy: the cash lottery's interstitial on leaving (1 once, 2 each time). */
    public static class AdCddnList {
        private int cddn_ad_ccxjdjymfhcdy;

        public int getCddn_ad_ccxjdjymfhcdy() {
            return cddn_ad_ccxjdjymfhcdy;
        }
    }

    public String getProtocol_url() {
        return protocol_url;
    }

    public String getConceal_url() {
        return conceal_url;
    }

    public static class Tab {
        private int id;

        public int getId() {
            return id;
        }
    }

    public static class UserData {
        /** True for a newcomer still being guided. */
        private boolean is_xryd;

        public boolean isIs_xryd() {
            return is_xryd;
        }
    }
}
