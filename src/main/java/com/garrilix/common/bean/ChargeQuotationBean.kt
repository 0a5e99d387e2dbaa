package com.garrilix.common.bean

/** Quotations shown under the battery on the charging tool page. */
class ChargeQuotationBean(val list: List<String> = emptyList())
