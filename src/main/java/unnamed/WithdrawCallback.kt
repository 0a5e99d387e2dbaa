package unnamed

/** What a payment reports to its page. */
interface WithdrawCallback {
    fun showErrorToast(msg: String?, type: Int)

    fun showFailureToast(msg: String?, type: Int)

    fun onPaySuccess(msg: String?, type: Int)
}
