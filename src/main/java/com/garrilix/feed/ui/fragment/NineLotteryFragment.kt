/*
 * Shows a grid of cells fetched when the view is created and keeps them in cells, the same list
 * the adapter draws. A tap on the centre cell asks the backend for a draw. spinLottery then steps
 * the selection round the grid on the main-thread handler and, once it stops, showResult opens a
 * popup whose choices may start another draw. The drawing flag covers both the request and the
 * spin, and onDismiss cancels pending steps before calling onFinish.
 */
package com.garrilix.feed.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.chat_group.ChatGroupLotteryResultBean
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.ToastUtils
import com.garrilix.feed.R
import com.garrilix.feed.ui.dialog.NineLotteryResultDialog
import com.garrilix.feed.ui.dialog.WithdrawRedResultDialog
import com.lxj.xpopup.XPopup
import com.ralrolio.common_business.ninelottery.viewmodel.spinLottery
import unnamed.LotteryAdapter
import unnamed.ScreenUtils

/**
 * The groups' direct payout (打款) lottery, opened once the videos its task asks are watched: the centre
 * cell draws, the light runs round the grid to the backend's cell; a blank offers another draw
 * (NineLotteryResultDialog), a win shows the amount paid (WithdrawRedResultDialog). Closing runs onFinish.
 */
class NineLotteryFragment : DialogFragment() {
    private val handler = Handler(Looper.getMainLooper())
    private var onFinish: (() -> Unit)? = null
    /**
     * The spin flips isSelect on these same objects, so the adapter sees each step after a notify.
     */
    private var cells: MutableList<LotteryData> = mutableListOf()
    private var adapter: LotteryAdapter? = null
    /**
     * Set from the draw request until the spin ends or the request fails; a tap in that time is
     * ignored.
     */
    private var drawing = false

    fun setOnFinish(onFinish: () -> Unit) {
        this.onFinish = onFinish
    }

    fun show(manager: FragmentManager) = show(manager, TAG)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_feed_nine_lottery, container, false)

    override fun onStart() {
        super.onStart()
        // The app's dialog width: the window would otherwise wrap the grid.
        dialog?.window?.setLayout(ScreenUtils.dp2px(AppConstants.DIALOG_WIDTH), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val grid = view.findViewById<GridView>(R.id.prize_grid)
        view.findViewById<View>(R.id.close_iv).setOnClickListener { dismissAllowingStateLoss() }
        // Taps on any other cell do nothing.
        grid.setOnItemClickListener { _, _, position, _ -> if (position == START_CELL) draw() }
        // Until this answer arrives cells is empty, so draw returns at once; a null list leaves an
        // empty grid.
        ApiHelper.getApi(this).getChatGroupLottery(ApiCallback({ bean ->
            cells = bean.list ?: mutableListOf()
            adapter = LotteryAdapter(context, cells).also { grid.adapter = it }
        }, ToastUtils::showToast))
    }

    private fun draw() {
        if (drawing || cells.isEmpty()) return
        drawing = true
        ApiHelper.getApi(this).drawChatGroupLottery(ApiCallback({ result ->
            spinLottery(handler, result.index, { cell ->
                cells.forEachIndexed { i, item -> item.isSelect = i == cell }
                adapter?.notifyDataSetChanged()
            }) {
                // Cleared before the popup opens so a draw chosen from it is not blocked.
                drawing = false
                showResult(result)
            }
        }) {
            drawing = false
            ToastUtils.showToast(it)
        })
    }

    private fun showResult(result: ChatGroupLotteryResultBean) {
        // If the fragment has left its activity, no popup opens.
        val activity = activity ?: return
        val money = result.money
        // Continuing after a win goes back to the group's reds, as closing does.
        val popup = if (money != null) WithdrawRedResultDialog(activity, money, {}, ::dismissAllowingStateLoss)
        else NineLotteryResultDialog(activity, result.type) { choice ->
            when (choice) {
                0 -> dismissAllowingStateLoss()
                // Choice 1 draws again only after the reward video reports success; choice 2 draws
                // at once, and choice 0 closes.
                1 -> RewardSingleNewPresenter.getInstance(activity).showRewardVideo(activity, AD_POSITION_DRAW, object : RewardSingleNewPresenter.RewardCallback {
                    override fun success() = draw()
                })
                2 -> draw()
            }
        }
        XPopup.Builder(activity).asCustom(popup).show()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops spin steps still queued so none touches the grid after closing.
        handler.removeCallbacksAndMessages(null)
        // Runs on every dismissal, from the close button or after a result.
        onFinish?.invoke()
    }

    companion object {
        private const val TAG = "NineLotteryFragment"

        /** The grid's centre cell, which draws. */
        private const val START_CELL = 4

        /** The reward video that buys another draw after a blank. */
        private const val AD_POSITION_DRAW = 1301

        @JvmStatic
        fun newInstance() = NineLotteryFragment()
    }
}
