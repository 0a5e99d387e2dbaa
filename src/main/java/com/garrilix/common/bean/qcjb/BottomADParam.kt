package com.garrilix.common.bean.qcjb

/** The feed ad under a popup: whether it sits in a dialog, the module it reports, the task id. */
class BottomADParam(val isDialog: Boolean, val module_type: String, val did: String)
