/*
 * Shows the sign-in screen, offering Alipay login, WeChat login or a skip button, with a reward
 * amount, a bottom ad and an agreement checkbox, and always ends by opening HomeActivity and
 * finishing itself. Presenter callbacks and the view model's withdraw result can arrive while the
 * screen is paused, so they only set pendingJump or loginSuccessPending, and onResume performs the
 * deferred jump. The WeChat flow is two-step: startWechatLogin triggers an external authorization,
 * and the returned code comes back through a BindWXEvent on the EventBus before handleWechatCode
 * completes it. When isZfbRtaActive holds, an Alipay success asks the view model to check RTA
 * status, and the withdraw result drives the jump.
 */
package com.garrilix.walk.home.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.common.app.LoginManager
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.HomeEvents
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ActivityLoginBinding
import com.garrilix.walk.home.model.LoginViewModel
import com.garrilix.walk.home.presenter.WechatLoginPresenter
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import unnamed.AdPositionParams
import unnamed.AlipayLoginPresenter
import unnamed.Analytics
import unnamed.AppConfigHolder
import unnamed.DensityUtils
import unnamed.LoginResultListener
import unnamed.LoginView
import unnamed.ResourceUtils
import unnamed.SpUtils
import unnamed.StatusBarHelper
import unnamed.onDebouncedClick

/**
 * 登录页
 */
@Route(path = "/b_walk_feed/LoginActivity")
class LoginActivity : BaseDbActivity<LoginViewModel, ActivityLoginBinding>(), LoginView,
    LoginResultListener {

    /**
     * Created in initView after the click listeners are set, so the listeners reach it through
     * safe calls.
     */
    private var presenter: WechatLoginPresenter? = null
    private var alipayPresenter: AlipayLoginPresenter? = null
    /**
     * Only written by setWithdrawing; nothing in this class reads it.
     */
    private var withdrawing = false
    /**
     * Mirrors the agreement checkbox and is only consulted when LoginManager says agreement is
     * required.
     */
    private var agreed = false
    /**
     * Set when a withdraw result arrives while not resumed; consumed by onResume.
     */
    private var pendingJump = false
    /**
     * Set when a login succeeds while not resumed; onResume checks it before pendingJump, so at
     * most one jump happens per resume.
     */
    private var loginSuccessPending = false
    /**
     * True only between onResume and onPause/onStop; decides whether a result can jump at once or
     * must wait.
     */
    private var resumed = false
    private val appConfig = AppConfigHolder.appConfig

    /**
     * Picks the analytics event by isZfbRtaActive, then jumps immediately if resumed, otherwise
     * leaves loginSuccessPending for onResume.
     */
    override fun onWechatLoginSuccess(wechatBean: WechatBean?) {
        if (isDestroyed) return
        ToastHelper.show("登录成功")
        if (!isZfbRtaActive) {
            Analytics.getInstance().onEvent(LoginManager.getInstance(), "5_wxdlcg_button")
        } else {
            Analytics.getInstance().onEvent(LoginManager.getInstance(), "11_cdyb_mdsj")
        }
        loginSuccessPending = true
        if (resumed) {
            jumpToHome()
            loginSuccessPending = false
        }
    }

    /**
     * A failed login still leads to the home screen, after clearing the in-progress flag so
     * LoginManager no longer reports a login under way.
     */
    override fun onWechatLoginFail(msg: String?) {
        if (isDestroyed) return
        loginSuccessPending = false
        LoginManager.getInstance().setLoginInProgress(false)
        ToastHelper.show("登录失败")
        jumpToHome()
    }

    /**
     * Hiding the Alipay sign-in entry is stored in the shared config before branching. With RTA
     * active, the jump waits for the withdraw result from checkRtaStatus, so pendingJump is
     * cleared first; otherwise the deferred-jump pattern from the WeChat path applies.
     * isZfbRtaActive is read twice and can only change through other config writes.
     */
    override fun onAlipayLoginSuccess() {
        if (isDestroyed) return
        AppConfigHolder.appConfig.setIs_show_zfb_sign_in(false)
        ToastHelper.show("登录成功")
        if (isZfbRtaActive) {
            pendingJump = false
            mViewModel.checkRtaStatus()
        } else {
            loginSuccessPending = true
            if (resumed) {
                jumpToHome()
                loginSuccessPending = false
            }
        }
        if (!isZfbRtaActive) {
            Analytics.getInstance().onEvent(LoginManager.getInstance(), "6_zfbdlcg_button")
        } else {
            Analytics.getInstance().onEvent(LoginManager.getInstance(), "12_cdyb_mdsj")
        }
    }

    override fun onAlipayLoginFail(msg: String?) {
        if (isDestroyed) return
        loginSuccessPending = false
        LoginManager.getInstance().setLoginInProgress(false)
        ToastHelper.show("登录失败")
        jumpToHome()
    }

    /**
     * A null result skips the success toast and the Rta_is_tx write but still jumps home. Setting
     * Rta_is_tx to true makes isZfbRtaActive false from then on, so later visits use the non-RTA
     * texts and events. For example, a result with money "1.00" produces a toast made from the
     * configured strings with 1.00 between them; a null money shows 0.00.
     */
    private fun onWithdrawResult(result: TargetWithdrawResultBean?) {
        if (isDestroyed) return

        if (result != null) {
            setWithdrawing(false)
            Analytics.getInstance().onEvent(LoginManager.getInstance(), "loginpage-withdraw-success")

            // 保存提现状态
            AppConfigHolder.appConfig.setRta_is_tx(true)

            // Toast成功信息
            val successMsg = "支付宝成功${ResourceUtils.getString(R.string.dakuan)}${result.getMoney() ?: "0.00"}${ResourceUtils.getString(R.string.yuan)}"
            ToastHelper.show(successMsg, false)
        }

        pendingJump = true
        if (resumed) {
            jumpToHome()
            pendingJump = false
        }
    }

    /**
     * Both login buttons set the in-progress flag and log their tap before the agreement check, so
     * a tap blocked by the unchecked box is still counted.
     */
    private fun initEvents() {
        //支付宝登录
        mDatabind.dctvAlipayLogin.onDebouncedClick {
            loginSuccessPending = false
            LoginManager.getInstance().setLoginInProgress(true)
            if (!isZfbRtaActive) {
                Analytics.getInstance().onEvent(LoginManager.getInstance(), "4_zfbdl_button")
            } else {
                Analytics.getInstance().onEvent(LoginManager.getInstance(), "10_cdyb_mdsj")
            }
            if (LoginManager.getInstance().isAgreementRequired && !agreed) {
                ToastHelper.show("请先勾选同意协议")
                return@onDebouncedClick
            }
            alipayPresenter?.login()
        }

        //微信登录
        mDatabind.sclWechatLogin.onDebouncedClick {
            loginSuccessPending = false
            LoginManager.getInstance().setLoginInProgress(true)
            if (!isZfbRtaActive) {
                Analytics.getInstance().onEvent(LoginManager.getInstance(), "3_wxdl_button")
            } else {
                Analytics.getInstance().onEvent(LoginManager.getInstance(), "9_cdyb_mdsj")
            }
            if (LoginManager.getInstance().isAgreementRequired && !agreed) {
                ToastHelper.show("请先勾选同意协议")
                return@onDebouncedClick
            }
            // The position string passed here must equal the one onBindWXEvent compares against,
            // or the returned code is ignored.
            presenter?.startWechatLogin(HomeEvents.LOGIN_POSITION.toString())
        }

        //跳过
        mDatabind.tvBtnJump.onDebouncedClick {
            if (!isZfbRtaActive) {
                Analytics.getInstance().onEvent(LoginManager.getInstance(), "2_djtg_button")
            } else {
                Analytics.getInstance().onEvent(LoginManager.getInstance(), "8_cdyb_mdsj")
            }
            // The skip button bypasses the agreement check entirely.
            jumpToHome(true)
        }

        mDatabind.cbAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            agreed = isChecked
        }
    }

    /**
     * 设置高亮变色的协议文字
     */
    private fun initProtocolText() {
        // The first link covers characters 7 to 13 of the string and opens type 1; the second
        // covers the last six characters and opens type 2. The string must be at least 13
        // characters long, or setSpan throws.
        val servicePosition = 7
        val servicePositionStart = 1
        val protectPosition = 13
        val protectPositionStart = 2

        val text: String = getString(R.string.login_agree_protocol)
        val ss = SpannableString(text)
        val len = ss.length
        applyProtocolSpan(ss, servicePositionStart, servicePosition, protectPosition)
        // For a 30-character string this spans indices 24 to 30.
        applyProtocolSpan(ss, protectPositionStart, len - 6, len)

        val tv: TextView = mDatabind.tvAgreeProtocol
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.text = ss
        tv.highlightColor = Color.TRANSPARENT
    }

    /**
     * Applies colour, bold and a click handler to the half-open range insStart to insStop;
     * position is the agreement type passed to openAgreementPage.
     */
    private fun applyProtocolSpan(
        ss: SpannableString,
        position: Int,
        insStart: Int,
        insStop: Int
    ) {
        val color: ForegroundColorSpan = ForegroundColorSpan(this.getColor(R.color.colorSecondaryAccent))
        ss.setSpan(color, insStart, insStop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val bold: StyleSpan = StyleSpan(Typeface.BOLD)
        ss.setSpan(bold, insStart, insStop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openAgreementPage(position)
            }

            // Without this override, the ClickableSpan default would underline the link and use
            // the link colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.setColor(this@LoginActivity.getColor(R.color.colorSecondaryAccent))
                ds.isUnderlineText = false
            }
        }
        ss.setSpan(clickableSpan, insStart, insStop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Fills the reward amount, subtitle, hint, skip visibility and login button from the user data
     * in appConfig, with safe calls on the first three reads.
     */
    private fun refreshRewardViews() {
        // 红包金额
        var moneyStr: String = appConfig?.getUserData()?.getNew_money_text() ?: "0.00"
        // A bare "0" is shown as 0.00 so it matches the null fallback.
        if (TextUtils.equals(moneyStr, "0")) {
            moneyStr = "0.00"
        }
        val text: SpannableString = SpannableString(moneyStr + ResourceUtils.getString(R.string.yuan))
        // The 20 dp size applies only to the final character of the combined string.
        text.setSpan(
            AbsoluteSizeSpan(20, true), text.length - 1,
            text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mDatabind.tvNewMoney.setText(text)

        //副标题
        mDatabind.tvRedDesc.setText(appConfig?.getUserData()?.getNuser_red_desc_text())

        //提示文字
        mDatabind.tvRedJb.setText(appConfig?.getUserData()?.getNuser_red_jb())

        //是否展示跳过
        mDatabind.tvBtnJump.setVisibility(
            if (appConfig.isJump_zfb_login()) View.VISIBLE else View.GONE
        )

        // 动画
        val anim: Animation = AnimationUtils.loadAnimation(
            this,
            if (this.isZfbRtaActive) R.anim.anim_login_badge_one_yuan else R.anim.anim_login_badge
        )

        // 文字宽度
        var textWidth = 0f
        // The width is measured only in RTA mode and is used solely for the button's end margin
        // below.
        if (this.isZfbRtaActive) {
            val rtaLoginText =
                "登录即得${AppConfigHolder.appConfig.getRta_money()}${ResourceUtils.getString(R.string.yuan)}${ResourceUtils.getString(R.string.xianjin)}${ResourceUtils.getString(R.string.dakuan)}"
            textWidth = mDatabind.btnLogin.paint.measureText(rtaLoginText)
        }

        // 动态边距
        val params: ConstraintLayout.LayoutParams =
            mDatabind.btnLogin.getLayoutParams() as ConstraintLayout.LayoutParams
        if (this.isZfbRtaActive) {
            // Half the measured text width plus 30 dp; for example 200 px of text at a density of
            // 3 gives 100 + 90 = 190 px.
            val margin = (textWidth / 2 + DensityUtils.dpToPxInt(30)).toInt()
            params.marginEnd = margin
        } else {
            params.marginEnd = DensityUtils.dpToPxInt(50)
        }
        mDatabind.btnLogin.setLayoutParams(params)

        mDatabind.btnLogin.setText(appConfig.getUserData().getLogin_btn_jb())
        mDatabind.btnLogin.setAnimation(anim)

        //同意协议
        mDatabind.llAgreement.setVisibility(
            if (!LoginManager.getInstance().isAgreementRequired) View.GONE else View.VISIBLE
        )
        initProtocolText()
    }

    /**
     * Every exit from this screen goes through here. isReset is accepted but not read, and the
     * zero transition removes the switch animation.
     */
    private fun jumpToHome(isReset: Boolean? = true) {
        val launchIntent: Intent = Intent(this, HomeActivity::class.java)
        startActivity(launchIntent)
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * Delivered on the main thread. The event is ignored without a presenter or with an empty
     * code, and also when its position is not the login position, so codes meant for other screens
     * pass through.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onBindWXEvent(bindWXEvent: BindWXEvent?) {
        if (isDestroyed) return
        if (presenter != null && bindWXEvent != null && !TextUtils.isEmpty(bindWXEvent.code)) {
            if (TextUtils.equals(bindWXEvent.position, "" + HomeEvents.LOGIN_POSITION)) {
                presenter?.handleWechatCode(bindWXEvent.code)
            }
        }
    }

    /**
     * 初始化View
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Resets both deferred-jump flags before any callback can arrive.
        pendingJump = false
        loginSuccessPending = false

        //EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        //加载广告
        ADHelper.showAd(
            this, mDatabind.adContainer,
            AdPositionParams().apply {
                position = "登录页底部"
            }
        )

        setupStatusBar()
        initEvents()
        refreshRewardViews()

        //presenter
        presenter = WechatLoginPresenter(this, this)
        alipayPresenter = AlipayLoginPresenter(this, this)
    }

    /**
     * 初始化ViewModel的监听
     */
    override fun createObserver() {
        // Withdraw results requested by checkRtaStatus arrive here, tied to this activity's
        // lifecycle.
        mViewModel.withdrawResult.observe(this) { result ->
            onWithdrawResult(result)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Both Back and Home lead to the home screen instead of simply closing; returning true stops
     * the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK -> {
                jumpToHome(false)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        resumed = true

        // Runs the jump deferred by a callback that arrived while paused; the rest of onResume
        // still runs after the jump is started.
        if (loginSuccessPending) {
            loginSuccessPending = false
            jumpToHome()
        } else if (pendingJump) {
            pendingJump = false
            jumpToHome()
        }

        SpUtils.put("KEY_IS_JUMP_LOGIN_PAGE", true)
        // Set again on every resume; onDestroy and the failure callbacks clear it.
        LoginManager.getInstance().setLoginInProgress(true)

        if (!isZfbRtaActive) {
            Analytics.getInstance().onEvent(LoginManager.getInstance(), "1_xrhbdl_page")
        } else {
            Analytics.getInstance().onEvent(LoginManager.getInstance(), "7_cdyb_mdsj")
        }

        //3秒后显示
        if (mDatabind.gpWechatLogin.getVisibility() == View.GONE) {
            mDatabind.root.postDelayed({ showWechatLoginGroup() }, 3000)
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onStop() {
        super.onStop()
        resumed = false
    }

    /**
     * The login flag is cleared before unregistering so no state is left behind after this screen.
     */
    override fun onDestroy() {
        LoginManager.getInstance().setLoginInProgress(false)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * 适配状态栏
     */
    private fun setupStatusBar() {
        StatusBarHelper.setHeight(
            mDatabind.flStatusBar,
            StatusBarHelper.getStatusBarHeight(this)
        )
    }

    /**
     * 打开用户协议/隐私政策
     * type: 1-用户协议 2-隐私政策
     */
    private fun openAgreementPage(type: Int) {
        if (isDestroyed) return

        val appConfig = AppConfigHolder.appConfig
        // Any type other than 1 opens the privacy page; an empty configured URL falls back to the
        // built-in address.
        val url = if (type == 1) {
            if (TextUtils.isEmpty(appConfig.protocol_url)) {
                "https://protocol.example/xieyi/sdyonghu/index.html?id=944"
            } else {
                appConfig.protocol_url
            }
        } else {
            if (TextUtils.isEmpty(appConfig.conceal_url)) {
                "https://protocol.example/xieyi/yinsi/index.html?id=944"
            } else {
                appConfig.conceal_url
            }
        }

        // The extras pass the URL, the title matching the type, a "Login" task tag, and a flag to
        // hide the close button.
        val targetIntent: Intent = Intent(this, WebViewActivity::class.java).putExtras(
            bundleOf(
                Pair("Url", url),
                Pair("Title", if (type == 1) "用户协议" else "隐私政策"),
                Pair("Task", "Login"),
                Pair("isShowClose", false)
            )
        )
        startActivity(targetIntent)
    }

    /**
     * 是否支付宝 RTA 活动
     */
    private val isZfbRtaActive: Boolean
        get() = AppConfigHolder.appConfig.isIs_rta_target && !AppConfigHolder.appConfig.isRta_is_tx && AppConfigHolder.appConfig.isZfb_rta_switch

    private fun showWechatLoginGroup() {
        mDatabind.gpWechatLogin.visible()
    }

    /**
     * 设置提现中状态
     */
    private fun setWithdrawing(value: Boolean) {
        if (value != withdrawing) {
            withdrawing = value
        }
    }
}
