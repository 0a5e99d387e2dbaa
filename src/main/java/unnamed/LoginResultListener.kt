package unnamed

/** Hears how an Alipay sign-in ([AlipayLoginPresenter.login]) or bind ([AlipayLoginPresenter.bindZfb]) went. */
interface LoginResultListener {
    fun onAlipayLoginSuccess() {}

    fun onAlipayLoginFail(msg: String?) {}

    fun onAlipayBindSuccess() {}

    fun onAlipayBindFail(msg: String?) {}
}
