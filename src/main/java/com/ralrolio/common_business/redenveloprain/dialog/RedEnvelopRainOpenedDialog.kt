/*
 * Shows the popup that appears once the red envelope rain is opened. It dims the window behind,
 * fills the text, avatar and button icon from values stored under fixed keys, and loads a bottom
 * ad unless the device is a tablet. Taps reach the constructor callback as codes: 0 for close, the
 * stored withdraw type for the withdraw image, and the other of 1 and 2 for the text view. Only
 * the close tap also dismisses the popup; the other taps leave it open for the caller.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedEnvelopRainOpenedBinding
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.ImageLoader
import unnamed.isTablet
import unnamed.ResourceUtils
import unnamed.SpUtils
import unnamed.click

@SuppressLint("ViewConstructor")
class RedEnvelopRainOpenedDialog(private val activity: Activity, private val callback :  (Int) -> Unit ) : CenterPopupView(activity) {

    var binding: DialogRedEnvelopRainOpenedBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_envelop_rain_opened
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.app)
    }

    /**
     * On a tablet the container is hidden and no ad is requested. Otherwise the presenter from
     * getInstance gets the dialog flag, module type and id from data, then shows the ad into
     * container, which may be null.
     */
    fun showAd(container: FrameLayout?,  data: BottomADParam){
        if(AppConstants.app.isTablet()){

            container?.gone()
        }else{
            val adPresenter =
                AdPresenter.getInstance(activity)
            adPresenter.setParams(
                data.isDialog,
                data.module_type,
                data.did
            )
            adPresenter.show(activity, container)

        }

    }



    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Dims what is behind to 0.7 and stretches the dialog window to full height; the window is
        // assumed to be non-null here.
        dialog?.let {
            it.window!!.run {
                val wl = attributes
                wl.dimAmount = 0.7f
                wl.height = WindowManager.LayoutParams.MATCH_PARENT
                attributes = wl
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        // Each value is read by key with a default: empty text, false for the first-sign flag, and
        // 2 for the withdraw type.
        val btnTxt = SpUtils.getString("opened_btn_text", "")
        val txt = SpUtils.getString("opened_bottom_text", "")
        val bindAvatar = SpUtils.getString("bind_avatar", "")
        val isFirstSign = SpUtils.getBoolean("is_first_sign", false)
        val withDrawType = SpUtils.getInt("red_sign_withdraw_type", 2)
        binding = DataBindingUtil.bind(contentView)
        binding?.apply {
            // The text view is shown only when is_first_sign is true, so its tap code can only be
            // sent in that case.
            weChatTv.visibility = if (isFirstSign) View.VISIBLE else View.GONE
            openedBtn.text = btnTxt
            // A withdraw type of 2 picks zfb_small_alpha as the start icon; any other value picks
            // icon_wx_small.
            openedBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(if (withDrawType == 2) R.mipmap.zfb_small_alpha else R.mipmap.icon_wx_small,0,0,0)
            weChatTv.text = txt
            ImageLoader.load(context, bindAvatar, avatarIv)
            // The callback runs with 0 before dismiss, so the caller hears about the close while
            // the popup is still showing.
            closeIv.click(block = {
                callback.invoke(0)
                dismiss()
            })
            withdrawIv.click(500L, block = {
                callback.invoke(withDrawType)
            })
            // Sends the type other than the stored one: a stored 2 gives 1, and any other stored
            // value gives 2.
            weChatTv.click(500L, block = {
                callback.invoke(if(withDrawType == 2) 1 else 2)
            })


            showAd(adContainer, BottomADParam(true, ResourceUtils.getString(R.string.hongbao)+"雨报名首个弹窗",""))


        }
    }


    override fun onShow() {
        super.onShow()
        popupContentView.layoutParams.run {
            // The content is 100 taller than the screen height, half the extra height that the
            // first dialog adds.
            height = ScreenUtils.getScreenHeight(AppConstants.app) + 100
            popupContentView.layoutParams = this
        }
    }
}
