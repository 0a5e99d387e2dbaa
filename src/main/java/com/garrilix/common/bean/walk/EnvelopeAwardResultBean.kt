package com.garrilix.common.bean.walk

/** The answer to an envelope award request. */
class EnvelopeAwardResultBean
