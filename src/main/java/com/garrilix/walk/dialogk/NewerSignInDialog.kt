/*
 * Shows a sign-in dialog with a list of daily reward entries, a calendar reminder switch, and sign
 * and close buttons wired through SignInClickHandler. Instances come from the companion show,
 * which assigns the activity, data and both callbacks before calling show(); the lateinit fields
 * throw if they are read before that. addInnerContent binds the layout, registers for
 * CalendarRemindEvent, fills the list and picks today's entry, which the sign button later passes
 * to the sign callback. Reminder changes go out through CalendarRemindHelper and come back as
 * events that resync the switch.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.decoration.GridSpacingItemDecoration
import com.garrilix.common.event.CalendarRemindEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewerSignInBinding
import com.garrilix.walk.home.adapter.NewerSignInAdapter
import com.garrilix.walk.utils.CalendarRemindHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics
import unnamed.DensityUtils

@SuppressLint("ViewConstructor")
class NewerSignInDialog protected constructor(activity: Activity) : BaseCenterPopup(activity) {

    companion object {
        /** Shows the sign-in week of [data]; [onSign] gets today's entry when signed, [onClose] runs on close. */
        fun show(
            activity: Activity,
            data: SignInDataHomeBean,
            onSign: (SignInDataHomeBean.DailyGold) -> Unit,
            onClose: () -> Unit,
        ): NewerSignInDialog = NewerSignInDialog(activity).apply {
            this.activity = activity
            signInData = data
            dailyGoldCallback = onSign
            closeCallback = onClose
            show()
        }
    }

    private lateinit var dailyGoldCallback: (SignInDataHomeBean.DailyGold) -> Unit
    private lateinit var closeCallback: () -> Unit
    private var signInData: SignInDataHomeBean? = null

    private lateinit var activity: Activity

    private var binding: DialogNewerSignInBinding? = null
    private val itemAdapterLazy = lazy { NewerSignInAdapter() }
    private val itemAdapter by itemAdapterLazy
    private var todayGold: SignInDataHomeBean.DailyGold? = null
    private var reminderChecked: Boolean = false

    override fun getImplLayoutId(): Int = R.layout.dialog_newer_sign_in

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onSignCalendarRemindEvent(event: CalendarRemindEvent?) {
        // Events that arrive after the activity is destroyed or the dialog is dismissed are
        // dropped.
        if (activity.isDestroyed || isDismiss() || event == null) return

        binding?.let {
            // Setting isChecked to a different value runs the checked-change listener, which logs
            // the click event and calls setRemind again with that value.
            it.reminderSwitch.isChecked = event.isAdded
            it.reminderStatus.text = if (event.isAdded) "开" else "关"
        }
        // The toast shows for every accepted event, even when the switch already matched.
        ToastHelper.show( if (event.isAdded) "已成功添加至日历" else "已从日历中删除")
    }

    @SuppressLint("SetTextI18n")
    override fun addInnerContent() {
        super.addInnerContent()
        binding = DataBindingUtil.bind(popupImplView)
        // EventBus rejects a second register of the same subscriber, so this check keeps a
        // repeated content build from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        
        val layout = BottomADParam(true, "答题首页签到弹窗底部", "")
        showBottomAd(binding?.adLayout, layout)

        binding?.apply {
            handler = SignInClickHandler() // Use inner class directly
            val string = SpannableString("登录7日领32")
            val sizeSpan = AbsoluteSizeSpan(43, true)
            // The span covers the last two characters; with a length of 7 the range is 5 to 7, so
            // the trailing 32 is drawn at 43dp.
            string.setSpan(sizeSpan, string.length - 2, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            titleText.text = string

            reminderSwitch.showText = false

            // The initial state is set before the listener is attached, so it does not trigger
            // setRemind or the click event.
            reminderSwitch.isChecked = CalendarRemindHelper.isRemindEnabled(activity)
            reminderStatus.text = if (reminderSwitch.isChecked) "开" else "关"

            reminderSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                Analytics.getInstance().trackEvent(AppConstants.app, "homepg_signbegin_click")
                reminderChecked = false
                val calendarRemindHelper = CalendarRemindHelper()
                calendarRemindHelper.setRemind(39321, activity, null, isChecked)
            }

            val loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            signBtn.animation = loadAnimation
        }

        setupRecycler()
        // Only entries flagged is_today are collected, and the first one wins. If seven entries
        // have the third marked today, that entry becomes todayGold and its jlsp_num is bound as
        // jlspNum. With no such entry, todayGold stays null and signing does nothing; a null or
        // empty daily_gold leaves the adapter without data.
        signInData?.let { bean ->
            if (!bean.daily_gold.isNullOrEmpty()) {
                val goldList = ArrayList<SignInDataHomeBean.DailyGold>()
                for (gold in bean.daily_gold.orEmpty()) {
                    if (gold.is_today) {
                        goldList.add(gold)
                    }
                }
                
                if (goldList.isNotEmpty()) {
                    todayGold = goldList[0]
                    binding?.jlspNum = goldList[0].jlsp_num
                }
                
                itemAdapter.setData(bean.daily_gold)
            }
        }
    }

    /**
     * This is called once from addInnerContent; each further call would add another spacing
     * decoration.
     */
    private fun setupRecycler() {
        binding?.recyclerView?.apply {
            addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dpToPxInt(4), false))
            adapter = itemAdapter
        }
    }

    // Handler class needs to be inner to access dailyGoldCallback, closeCallback, todayGold, dismiss
    inner class SignInClickHandler {
        fun onSignClick(): Unit {
            // The handler continues only when ClickUtils.isFastClick() returns true.
            if (!ClickUtils.isFastClick()) return
            Analytics.getInstance().trackEvent(activity, "homepage_sign_click")
            // The sign callback is skipped when no entry is today or today is already signed
            // (is_signed 1).
            val gold = todayGold ?: return
            if (gold.is_signed == 1) return
            dailyGoldCallback.invoke(gold)
            dismiss()
        }

        /**
         * Only this path calls closeCallback; signing dismisses the dialog without it.
         */
        fun onCloseClick(): Unit {
            dismiss()
            closeCallback.invoke()
        }
    }
}
