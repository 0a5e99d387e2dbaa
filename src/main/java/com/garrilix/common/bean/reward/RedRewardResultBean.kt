package com.garrilix.common.bean.reward

/** A red taken: its money, the balance after it, who sent it, and who else took one. */
class RedRewardResultBean(
    var user_money: String? = null,
    var hongbao_money: String? = null,
    var hongbao_master_name: String? = null,
    var hongbao_master_touxiang: String? = null,
    var user_list: MutableList<Item>? = null,
) {
    class Item(var name: String = "", var money: String = "")
}
