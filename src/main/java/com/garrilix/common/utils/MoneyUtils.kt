package com.garrilix.common.utils

/** Money and gold as the pages show them. */
object MoneyUtils {
    /** Yuan with two decimals, e.g. "1.5" gives "1.50"; text that is no number gives "0.00". */
    @JvmStatic
    fun formatMoney(money: String?): String = "%.2f".format(money?.trim()?.toDoubleOrNull() ?: 0.0)

    /** A whole number of gold coins. */
    @JvmStatic
    fun formatCoin(coin: Long): String = coin.toString()
}
