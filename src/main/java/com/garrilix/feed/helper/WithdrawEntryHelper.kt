/*
 * Decides where a withdraw request goes, based on balance and task progress. If gold is zero or
 * less, it shows a zero-balance popup. If fewer than totalTask tasks are done, it shows an ad-plan
 * progress popup. Otherwise it opens the withdraw panel. The helper is a single shared instance,
 * and its two fields remember the last popup of each kind so their confirm handlers can dismiss
 * them. When a group type is given, confirming either popup reports 1 to enterPageCallback and
 * jumps to the chat group; opening the panel reports 2.
 */
package com.garrilix.feed.helper

import android.app.Activity
import androidx.fragment.app.Fragment
import com.garrilix.b_withdraw.helper.WithdrawHelper
import com.garrilix.feed.chat_group.helper.ChatGroupJumpHelper
import com.garrilix.feed.ui.dialog.ADPlanRedPaperDialog
import com.garrilix.feed.ui.dialog.ZeroRedPaperDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class WithdrawEntryHelper private constructor() {

    /**
     * Holds the only instance; the constructor is private, so callers reach it through instance.
     */
    private object SingletonHolder {
        val helper = WithdrawEntryHelper()
    }

    companion object {
        val instance = SingletonHolder.helper
    }

    private var zeroRedPaperDialog: BasePopupView? = null
    private var adPlanDialog: BasePopupView? = null

    fun goWithdraw(
        mActivity: Activity?,
        fragment: Fragment,
        gold: Double,
        totalTask: Int,
        currentTask: Int,
        group_type: Int? = -1,
        groupName: String? = "",
        enterPageCallBack: ((Int) -> Unit)? = null
    ) {
        mActivity ?: return

        // Null arguments fall back to -1 and an empty name, so the chat-group jump always receives
        // non-null values.
        val groupType = group_type ?: -1
        val groupName = groupName ?: ""

        // Balance is checked before task progress, so gold 0 with 2 of 5 tasks done shows the
        // zero-balance popup, not the progress popup.
        if (gold <= 0.0) {
            // 显示0余额弹窗
            val dialog = XPopup.Builder(mActivity).asCustom(
                ZeroRedPaperDialog(
                    mActivity,
                    group_type == -1
                ) {
                    if (group_type != -1) {
                        enterPageCallBack?.invoke(1)
                        ChatGroupJumpHelper.jumpToChatGroup(
                            mActivity,
                            groupType,
                            groupName
                        )
                    } else {
                        // Without a group, confirming only closes the popup; the field is read
                        // when the click happens, by which time the assignment below has run.
                        zeroRedPaperDialog?.dismiss()
                    }
                }            ).show()
            // Stored so the confirm lambda above can dismiss this popup; a later call replaces the
            // stored reference.
            zeroRedPaperDialog = dialog
        } else if (currentTask < totalTask) {
            // 显示广告计划弹窗
            val dialog = XPopup.Builder(mActivity).asCustom(
                ADPlanRedPaperDialog(
                    mActivity,
                    currentTask,
                    totalTask,
                    group_type == -1
                ) {
                    if (group_type != -1) {
                        enterPageCallBack?.invoke(1)
                        ChatGroupJumpHelper.jumpToChatGroup(
                            mActivity,
                            groupType,
                            groupName
                        )
                    } else {
                        adPlanDialog?.dismiss()
                    }
                }
            ).show()
            adPlanDialog = dialog
        } else {
            // 显示提现面板
            enterPageCallBack?.invoke(2)
            // Reached only when gold is above zero and currentTask is at least totalTask.
            WithdrawHelper.init().openAtmWithdraw(mActivity)
        }
    }
}
