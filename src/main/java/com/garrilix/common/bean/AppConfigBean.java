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
    private UserData userData = new UserData();
    /** Every how many small reds taken an interstitial shows. */
    private String xehb_ad_cp_rate;
    /** The cash red envelope's rule page. */
    private String cash_red_rule_url;

    /** The sign-in page offers a skip. */
    private boolean jump_zfb_login;
    private boolean is_show_zfb_sign_in;
    /** Seconds a popup counts down before it goes on by itself; 0: it waits. */
    private int auto_jump_time;
    /** "1": a splash ad over the newcomer red's result page. */
    private String newer_result_splash_ad_switch;
    /** 1: a splash ad over the gold red's result page. */
    private int show_splash_gold_result;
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
    /** The least a WeChat withdrawal may be. */
    private String wx_smallest_money = "";

    public boolean isJump_zfb_login() {
        return jump_zfb_login;
    }

    public void setIs_show_zfb_sign_in(boolean is_show_zfb_sign_in) {
        this.is_show_zfb_sign_in = is_show_zfb_sign_in;
    }

    public boolean isIs_rta_target() {
        return is_rta_target;
    }

    public boolean isZfb_rta_switch() {
        return zfb_rta_switch;
    }

    public boolean isRta_is_tx() {
        return rta_is_tx;
    }

    public void setRta_is_tx(boolean rta_is_tx) {
        this.rta_is_tx = rta_is_tx;
    }

    public String getRta_money() {
        return rta_money;
    }

    public String getWx_smallest_money() {
        return wx_smallest_money;
    }

    public boolean isCd_reward_ad() {
        return cd_reward_ad;
    }

    public String getCash_red_rule_url() {
        return cash_red_rule_url;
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

    public int getAuto_jump_time() {
        return auto_jump_time;
    }

    public String getNewer_result_splash_ad_switch() {
        return newer_result_splash_ad_switch;
    }

    public int getShow_splash_gold_result() {
        return show_splash_gold_result;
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
        /** The sign-in page's newcomer red: its amount, subtitle, hint and button text. */
        private String new_money_text;
        private String nuser_red_desc_text;
        private String nuser_red_jb;
        private String login_btn_jb;

        public String getNew_money_text() {
            return new_money_text;
        }

        public String getNuser_red_desc_text() {
            return nuser_red_desc_text;
        }

        public String getNuser_red_jb() {
            return nuser_red_jb;
        }

        public String getLogin_btn_jb() {
            return login_btn_jb;
        }

        /** The new-user red: its money, seconds before it claims itself, whether it is on and claims itself, and whether it asks for a video. */
        private String nuser_red_money;
        private int nuser_red_time;
        private int nuserRedSwitch;
        private boolean nuser_ad_switch;

        public boolean isIs_xryd() {
            return is_xryd;
        }

        public String getNuser_red_money() {
            return nuser_red_money == null ? "" : nuser_red_money;
        }

        public int getNuser_red_time() {
            return nuser_red_time;
        }

        public int getNuserRedSwitch() {
            return nuserRedSwitch;
        }

        public boolean getNuser_ad_switch() {
            return nuser_ad_switch;
        }
    }
}
