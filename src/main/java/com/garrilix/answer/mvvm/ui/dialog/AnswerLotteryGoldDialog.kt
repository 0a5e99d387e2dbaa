/*
 * Shows a centered reward popup for a lottery result, using a red layout for jp_pos 3 or 5 and a
 * gold layout otherwise, then fills it in onCreate according to jp_pos. The base popup asks
 * getImplLayoutId for the layout and getMaxWidth for the width. onCreate starts an ad in the
 * container unless the user is VIP, wires the close, submit and double buttons to onClick, and
 * sets texts, icons and visibility from dataBean. Each click runs the matching caller-supplied
 * callback and then calls dismiss, so the callback always runs before dismissal.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerLotteryRedBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppState
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import unnamed.ScreenUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ActionCallback
import unnamed.ResourceUtils
import unnamed.SpUtils

/**
 * The three callbacks are invoked from onClick, one per button; dataBean supplies jp_pos,
 * is_double(), energy and the jp_data fields used to fill the layout.
 */
@SuppressLint("ViewConstructor")
class AnswerLotteryGoldDialog(
    context: Context,
    val dataBean: AnswerLotteryResultBean,
    private val submitCallback : ActionCallback<Unit>,
    private val cancelCallback : ActionCallback<Unit>,
    private val doubleCallback : ActionCallback<Unit>
) : BaseCenterPopupView(context), View.OnClickListener {
    /**
     * Loads an ad into adContainerFly only for non-VIP users and only when the chosen layout
     * contains that container; the cast requires the container's context to be an Activity.
     */
    private fun showAd() {
        if (AppState.isVip()) {
            return
        }
        //加载广告
        val adContainerView = findViewById<FrameLayout?>(R.id.adContainerFly)
        if (adContainerView != null) {
            AdPresenter.getInstance(adContainerView.context as Activity)
                .show(adContainerView.context as Activity, adContainerView)
        }
    }

    /**
     * jp_pos 3 and 5 are the branches that fill moneyTv, userRedTv and levelTxTv, and they get the
     * red layout; every other value, including unknown ones, gets the gold layout.
     */
    override fun getImplLayoutId(): Int {
        DialogAnswerLotteryRedBinding.inflate(LayoutInflater.from(context))
        return if (dataBean.jp_pos == 3 || dataBean.jp_pos == 5){
            R.layout.dialog_answer_lottery_red
        }else{
            R.layout.dialog_answer_lottery_gold
        }
    }

    /**
     * Leaves 40dp of total margin, e.g. a 1080px screen at density 3 gives 1080 - 120 = 960px.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(context) - unnamed.DensityUtils.dpToPxInt(40)
    }

    /**
     * Only closeIv, submitTv and doubleTv are registered, so each click runs exactly one callback;
     * dismiss follows regardless, so every button closes the popup after its callback returns.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> {
                cancelCallback()
            }
            R.id.submitTv -> {
                submitCallback()
            }
            R.id.doubleTv -> {
                doubleCallback()
            }
        }
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        showAd()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<View>(R.id.submitTv)?.setOnClickListener(this)
        findViewById<View>(R.id.doubleTv)?.setOnClickListener(this)
        // The double button and its divider line are shown only when is_double() returns exactly
        // 1; any other value hides both.
        findViewById<View>(R.id.doubleTv)?.visibility =  if (dataBean.is_double()==1) View.VISIBLE else View.GONE
        findViewById<View>(R.id.doubleLine)?.visibility =  if (dataBean.is_double()==1) View.VISIBLE else View.GONE
        // The badge is hidden in every branch except jp_pos 7, which sets its text to the
        // continued time and shows it.
        val stvBadgePartTime = findViewById<ShapeTextView?>(R.id.stv_badge_part_time)
        when(dataBean.jp_pos){
            1 -> {
                stvBadgePartTime?.gone()
                findViewById<ImageView?>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_box)
                findViewById<TextView?>(R.id.awardTitleTv)?.run {
                    visibility = View.VISIBLE
                    text = "快速过关X10"
                }
                findViewById<TextView?>(R.id.awardDesTv)?.run {
                    visibility = View.VISIBLE
                    text = "每使用1次，系统会自动帮您填写正确答案"
                }
                findViewById<TextView?>(R.id.submitTv)?.run {
                    // The label depends on a stored flag read with default false, so the second
                    // label is used until that key has been saved as true.
                    text =  if(SpUtils.getBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE",false)){
                        "开心收下"
                    }else{
                        "立即使用"
                    }


                }
                // awardNumIv is hidden for the item rewards in branches 1, 2 and 7 and shown only
                // in the energy branch.
                findViewById<TextView?>(R.id.awardNumIv)?.run {
                    visibility = View.GONE
                }
            }
            2 -> {
                stvBadgePartTime?.gone()
                findViewById<ImageView?>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_box_time)
                findViewById<TextView?>(R.id.awardTitleTv)?.run {
                    visibility = View.VISIBLE
                    text = "时间加速包"
                }
                findViewById<TextView?>(R.id.awardDesTv)?.run {
                    visibility = View.VISIBLE
                    text = "时间加速包可以加速系统能量恢复的时间哦"
                }
                findViewById<TextView?>(R.id.submitTv)?.run {
                    text = "开心收下"
                }
                findViewById<TextView?>(R.id.awardNumIv)?.run {
                    visibility = View.GONE
                }
            }
            // Branches 3 and 5 are identical; they fill the money text from an HTML-formatted
            // string resource with the gold amount and currency name, then the account balance and
            // the withdraw tips.
            3 -> {
                stvBadgePartTime?.gone()
                findViewById<TextView?>(R.id.moneyTv)?.run {
                    // This two-argument Html.fromHtml overload with FROM_HTML_MODE_COMPACT
                    // requires API 24 or later.
                    text = Html.fromHtml(this@AnswerLotteryGoldDialog.context.getString(
                        R.string.answer_lottery_money,dataBean.jp_data.gold,
                        ResourceUtils.getString(R.string.jinbi)
                    ),Html.FROM_HTML_MODE_COMPACT)
                }

                findViewById<TextView?>(R.id.userRedTv)?.run {
                    text = "账户${ResourceUtils.getString(R.string.yue)}：${dataBean.jp_data.user_money}${
                        ResourceUtils.getString(R.string.yuan)}"
                }
                findViewById<TextView?>(R.id.levelTxTv)?.run {
                    text =  dataBean.jp_data.withdraw_tips
                }
            }
            5 -> {
                stvBadgePartTime?.gone()

                findViewById<TextView?>(R.id.moneyTv)?.run {
                    text = Html.fromHtml(this@AnswerLotteryGoldDialog.context.getString(
                        R.string.answer_lottery_money,dataBean.jp_data.gold,
                        ResourceUtils.getString(R.string.jinbi)
                    ),Html.FROM_HTML_MODE_COMPACT)
                }

                findViewById<TextView?>(R.id.userRedTv)?.run {
                    text = "账户${ResourceUtils.getString(R.string.yue)}：${dataBean.jp_data.user_money}${
                        ResourceUtils.getString(R.string.yuan)}"
                }
                findViewById<TextView?>(R.id.levelTxTv)?.run {
                    text =  dataBean.jp_data.withdraw_tips
                }

            }
            // Energy results hide the title and description and show the energy amount with a plus
            // sign, e.g. an energy value of 5 shows +5.
            4,6,8 -> {
                stvBadgePartTime?.gone()
                findViewById<ImageView?>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_energy)
                findViewById<TextView?>(R.id.awardTitleTv)?.run {
                    visibility = View.GONE
                }
                findViewById<TextView?>(R.id.awardDesTv)?.run {
                    visibility = View.GONE
                }
                findViewById<TextView?>(R.id.submitTv)?.run {
                    text = "开心收下"
                }
                findViewById<TextView?>(R.id.awardNumIv)?.run {
                    visibility = View.VISIBLE
                    text = "+${dataBean.energy}"
                }
            }
            // The duration from jp_data.continued_time appears both in the title and in the badge
            // with an S suffix, e.g. 30 is shown as 30S.
            7 -> {
                findViewById<ImageView?>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_pdsj)
                findViewById<TextView?>(R.id.awardTitleTv)?.run {
                    visibility = View.VISIBLE
                    text = "派对时间${dataBean.jp_data.continued_time}S"
                }
                stvBadgePartTime?.run {
                    text = "${dataBean.jp_data.continued_time}S"
                    visible()
                }
                findViewById<TextView?>(R.id.awardDesTv)?.run {
                    visibility = View.VISIBLE
                    text = "派对时间内可不受能量限制，不限次闯关哦！"
                }
                findViewById<TextView?>(R.id.submitTv)?.run {
                    text = "立即进入"
                }
                findViewById<TextView?>(R.id.awardNumIv)?.run {
                    visibility = View.GONE
                }
            }
            else -> {
                // Any other jp_pos leaves the layout's default icon and texts untouched and only
                // hides the badge.
                stvBadgePartTime?.gone()
            }
        }
    }

}
