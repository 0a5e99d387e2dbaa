package com.garrilix.common.bean.walk

/** The answer to an envelope award request: the money it paid and the balance after it, in yuan. */
class EnvelopeAwardResultBean(var money: String? = null, var user_money: String? = null)
