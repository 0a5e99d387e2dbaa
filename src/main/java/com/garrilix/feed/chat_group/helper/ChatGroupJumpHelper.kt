/*
 * Routes the user to the chat group feature. jumpToChatGroupHome decides how to get there from
 * whether the app config lists the chat group tab. If the tab is listed, it asks the home screen
 * over EventBus to switch to that page. If not, it opens FeedHomeFragment in its own activity.
 * jumpToChatGroup always opens ChatGroupFragment with the group's type and name in the arguments.
 * Both methods go on only when ClickUtils.isFastClick returns true for their own key with an 800
 * ms window.
 */
package com.garrilix.feed.chat_group.helper

import android.app.Activity
import androidx.core.os.bundleOf
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment
import com.garrilix.feed.ui.fragment.FeedHomeFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigHolder

object ChatGroupJumpHelper {

    /**
     * Computed on the first read of isChatGroupTabExists and then kept for the life of the object;
     * a null config or an empty tab list gives false.
     */
    private val isExistsChatGroupTabLazy = lazy {
        val tabList = AppConfigHolder.appConfig?.tab_list
        if (tabList.isNullOrEmpty()) {
            return@lazy false
        }

        // tab id 21 is the chat group tab
        tabList.indexOfFirst { it.id == 21 } != -1
    }

    @JvmStatic
    @JvmOverloads
    fun jumpToChatGroupHome(activity: Activity?, finishSelf: Boolean? = false) {
        if (!ClickUtils.isFastClick("jump2ChatGroupHome", 800)) {
            return
        }

        if (isChatGroupTabExists) {
            EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE))
            // finishSelf is nullable, and null counts as false, so the calling activity stays
            // open.
            if (finishSelf == true && activity != null) {
                activity.finish()
            }
        } else {
            BaseReplaceFragmentActivity.start(FeedHomeFragment(), activity)
        }
    }

    @JvmStatic
    fun jumpToChatGroup(activity: Activity?, type: Int, group_name: String) {
        if (!ClickUtils.isFastClick("jump2ChatGroup", 800)) {
            return
        }

        BaseReplaceFragmentActivity.start(
            ChatGroupFragment(), activity, bundleOf(
                "chat_group_type" to type,
                "chat_group_name" to group_name,
                "chat_group_is_legal_jump" to true,
            )
        )
    }

    private val isChatGroupTabExists: Boolean
        get() {
            return isExistsChatGroupTabLazy.value
        }

}
