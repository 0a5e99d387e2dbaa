/*
 * Shows a pop-up with one week of daily sign-in rewards, a switch for the sign-in calendar
 * reminder, and a sign button. The companion `show` fills the late-initialised fields and then
 * calls `show()`, so `onCreate` always finds the data and callbacks set. `onCreate` picks today's
 * entry from `daily_gold` and marks every entry with today's day. It then hands the list to the
 * grid adapter and chooses the button image from that entry. Signing passes today's entry to
 * `onGoldSelected`, and closing runs `onCloseCallback`; both dismiss the dialog.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.SignInTaskNewAdapter
import com.garrilix.walk.utils.CalendarRemindHelper
import com.garrilix.walk.widget.SmallTrackSwitch
import unnamed.ActionCallback
import unnamed.Analytics
import unnamed.DensityUtils
import unnamed.ViewClickAction

@SuppressLint("ViewConstructor")
class KNewSignInTaskDialog protected constructor(activity: Activity) : BaseCenterPopupView(activity) {

    companion object {
        /** Shows the sign-in week of [data]; [onSign] gets today's entry when signed, [onClose] runs on close. */
        fun show(
            activity: Activity,
            data: SignInDataHomeBean,
            onSign: ViewClickAction<SignInDataHomeBean.DailyGold, Unit>,
            onClose: ActionCallback<Unit>,
        ): KNewSignInTaskDialog = KNewSignInTaskDialog(activity).apply {
            // These assignments must come before `show()`, because `onCreate` reads every lateinit
            // field and would throw if one were still unset.
            this.activity = activity
            signInData = data
            adapterLazy = lazy { SignInTaskNewAdapter() }
            onGoldSelected = onSign
            onCloseCallback = onClose
            show()
        }
    }
    private lateinit var activity: Activity
    private lateinit var signInData: SignInDataHomeBean
    private var todayGold: SignInDataHomeBean.DailyGold? = null

    /**
     * The adapter is created lazily, on first access through `itemAdapter` inside `onCreate`.
     */
    private lateinit var adapterLazy: Lazy<SignInTaskNewAdapter>
    private val itemAdapter: SignInTaskNewAdapter
        get() = adapterLazy.value

    private lateinit var onCloseCallback: ActionCallback<Unit>
    private lateinit var onGoldSelected: ViewClickAction<SignInDataHomeBean.DailyGold, Unit>

    override fun getImplLayoutId() = R.layout.dialog_new_sign_in_task_k

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<ViewDataBinding>(popupImplView)

        findViewById<SmallTrackSwitch>(R.id.reminder_sign_switch)
            ?.apply {
                this.setShowText(false);
                // The starting position comes from the stored reminder state, not from any earlier
                // tap.
                this.isChecked = CalendarRemindHelper.isRemindEnabled(activity);

                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked == CalendarRemindHelper.isRemindEnabled(activity)) {
                        return@setOnCheckedChangeListener
                    }
                    if (isChecked) {
                        Analytics.getInstance().trackEvent(AppConstants.app, "homepg_signbegin_click")
                    }
                    CalendarRemindHelper().setRemind(39321, activity, null, isChecked)
                    // The switch reflects the stored reminder state, not the tap itself
                    this.isChecked = isChecked.not()
                }
            }

        val signInRv = findViewById<RecyclerView>(R.id.signInRv)
        signInRv?.apply {
            addItemDecoration(
                GridSpacingItemDecoration(4, DensityUtils.dpToPxInt(4), DensityUtils.dpToPxInt(10), false)
            )
            adapter = itemAdapter
        }

        if (signInData.daily_gold.isNotEmpty()) {
            // Stays 0 and `todayGold` stays null when no entry has `is_today`; if several do, the
            // last one wins.
            var todayIndex = 0
            signInData.daily_gold.forEach {
                if (it.is_today) {
                    todayIndex = it.day
                    todayGold = it
                }
            }

            // Every entry gets today's day number. For example, with days 1 to 7 and day 3
            // flagged, each entry receives 3.
            signInData.daily_gold.forEach {
                it.setToday(todayIndex)
            }

            // Only the final entry of the list is switched to item type 1 before the list is
            // handed to the adapter.
            signInData.daily_gold[signInData.daily_gold.size - 1].setItemType(1)
            itemAdapter.setData(signInData.daily_gold)
        }

        val closeIv = findViewById<ImageView>(R.id.closeIv)
        closeIv?.setOnClickListener {
            onCloseCallback.invoke()
            dismiss()
        }

        val signInBtn = findViewById<ImageView>(R.id.signInBtn)
        signInBtn?.apply {
            setAnimation(
                AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
            )

            // When no entry is today, the count falls back to 0, so the plain image is used; a
            // positive `jlsp_num` selects the ad variant.
            if ((todayGold?.jlsp_num ?: 0) > 0) {
                this.setImageResource(R.mipmap.sign_in_dialog_pic_btn_ad)
            } else {
                this.setImageResource(R.mipmap.sign_in_dialog_pic_btn)
            }

            this.setOnClickListener {
                // With no entry for today, or with an empty list, tapping does nothing and the
                // dialog stays open.
                val gold = todayGold ?: return@setOnClickListener
                if (gold.is_today) {
                    Analytics.getInstance().trackEvent(activity, "homepage_sign_click")
                    onGoldSelected.invoke(gold)
                    dismiss()
                }
            }
        }
    }
}
