/*
 * Full-screen XPopup that shows a money amount with a close button and an animated open button. It
 * reports the choice to the callback, 0 for close and 1 for open, then dismisses. A Lottie guide
 * is shown until the open button has been clicked once, which a stored boolean tracks. A banner ad
 * loads into the bottom container unless ads are suppressed, and ad suppression is switched off
 * while the popup exists and back on in onDestroy.
 */
package com.ralrolio.common_business.ninelottery.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.ralrolio.common_business.R
import com.garrilix.ad.msdk.presenter.BannerAdPresenter
import com.garrilix.common.app.AppConstants
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ResourceUtils
import unnamed.ScreenUtils
import unnamed.SingleClick
import unnamed.SpUtils
import unnamed.ViewClickAction

@SuppressLint("ViewConstructor")
class HomeRandomTxDialog(
    private val activity: Activity,
    private val money: String,
    private val callback: ViewClickAction<in Int, Unit>
) : FullScreenPopupView(activity) {

    /**
     * Preference key whose flag defaults to true and is set to false by the first open click,
     * which hides the guide afterwards.
     */
    private val guideViewKey = "random_dialog_guide_view_key"

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<ViewDataBinding>(popupImplView)
        findViewById<View>(R.id.closeIv).setOnClickListener {
            callback.invoke(0)
            dismiss()
        }
        val openIv = findViewById<View>(R.id.openIv)
        val dialogBtnAnim = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
        // The infinite repeat keeps the button animation looping for as long as the popup is
        // shown.
        dialogBtnAnim.repeatCount = Animation.INFINITE
        openIv.animation = dialogBtnAnim
        openIv.setOnClickListener @SingleClick {
            SpUtils.putBoolean(guideViewKey, false)
            callback.invoke(1)
            dismiss()
        }
        if (SpUtils.getBoolean(guideViewKey, true)) {
            val guideView = findViewById<LottieAnimationView>(R.id.clickGetGoldShouZhiTv)
            guideView.visible()
            // Playback is posted so it starts after the view has been laid out.
            guideView.post {
                guideView.playAnimation()
            }
        }

        findViewById<TextView>(R.id.redNumTv).text = money

        findViewById<FrameLayout>(R.id.adContainer)?.let {
            // loadAd runs before setAdSuppressed(false) below, so the suppression state left from
            // before decides whether this ad shows.
            loadAd(it, ResourceUtils.getString(R.string.xianjin) + "天天领弹窗底部广告")
        }
        AppConstants.adController.setAdSuppressed(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppConstants.adController.setAdSuppressed(true)
    }

    companion object {
        fun show(
            activity: Activity,
            money: String,
            callback: ViewClickAction<in Int, Unit>
        ): BasePopupView {
            val builder = XPopup.Builder(activity)
            // The maximum size equals the screen size, so the builder does not shrink the
            // full-screen popup.
            builder.maxWidth(ScreenUtils.getScreenWidth(activity))
            builder.maxHeight(ScreenUtils.getScreenHeight(activity))
            val pop = HomeRandomTxDialog(activity, money, callback)
            builder.asCustom(pop)
            pop.show()
            return pop
        }
    }

    fun loadAd(
        container: FrameLayout?,
        adName: String
    ) {
        // When ads are suppressed, the container is hidden so no empty space is left.
        if (AppConstants.adController.isAdSuppressed()) {
            container?.gone()
            return
        }
        val mBannerAdPresenter = BannerAdPresenter(activity)
        mBannerAdPresenter.setAdParams(1, adName)
        mBannerAdPresenter.show(container, activity)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_home_random_tx

    override fun getPopupWidth(): Int = 0
    override fun getPopupHeight(): Int = 0

}
