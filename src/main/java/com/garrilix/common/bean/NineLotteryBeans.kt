package com.garrilix.common.bean

/** The cash nine-grid lottery: draws left, the ad that buys more and how many, the grid, the winners' marquee. */
class NineLotteryBean(
    var cxjdj_num: Int? = null,
    var lingqu_ad_type: Int? = null,
    var lingqu_ad_num: Int? = null,
    var list: MutableList<LotteryData>? = null,
    var lunbo: List<Lunbo>? = null,
) {
    class Lunbo(val text: String? = null)
}

/** A grid cell; [isSelect] marks the cell the draw's light is on. */
class LotteryData(val name: String? = null, val type: Int = 0, var isSelect: Boolean = false)

/** A draw: the prize type (1 gold, 2 cash, 3/4 gift), its cell, the gold, the cash prize's withdraw rule, draws left. */
class NineLotteryResultBean(
    val type: Int? = null,
    val index: Int = 0,
    val gold: Int? = null,
    val tixian_gui_ze: WithdrawInfoData? = null,
    val cxjdj_num: Int? = null,
)

/** A cash prize's withdrawal: its id, amount and pay type; the accounts bound and the checks it still needs. */
class WithdrawInfoData(
    val withdraw_id: String? = null, val money: String? = null, val pay_type: Int? = null,
    val bind_wx: Boolean = false, val bind_zfb: Boolean = false, val is_verify_captcha: Boolean = false,
    val is_verify_phone: Boolean = false, val captcha_id: String? = null, val verify_mode: String? = null,
)

/** The Alipay-paid lottery: the grid, recent winners, paid or not (pay_status 0: not yet), its texts. */
class ZfbNineLotteryBean(
    val list: List<ZfbLotteryData>? = null,
    val czList: List<String>? = null,
    val pay_status: Int? = null,
    val is_last_one: Boolean? = null,
    val btn_jb_text: String? = null,
    val guize_text: String? = null,
    val zf_text: String? = null,
)

class ZfbLotteryData(val name: String? = null, var isSelect: Boolean = false)

/** The paid draw: its cell and the withdrawal of its prize. */
class ZfbNineLotteryResultBean(val index: Int = 0, val tixian_gui_ze: ZfbWithdrawInfoData? = null)

class ZfbWithdrawInfoData(
    val withdraw_id: String? = null, val money: String? = null, val pay_type: Int? = null,
    val bind_wx: Boolean = false, val bind_zfb: Boolean = false, val is_verify_captcha: Boolean = false,
    val is_verify_phone: Boolean = false, val captcha_id: String? = null, val verify_mode: String? = null,
)

/** A payment order for the Alipay client. */
class ALiPayModel {
    class Result(val payInfo: String? = null)
}
