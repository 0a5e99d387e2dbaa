/*
 * Shows the popup after a correct idiom answer. onCreate fills the progress line from a formatted
 * HTML string resource and wires the cancel and confirm images to their callbacks. It then lists
 * the answer one character per cell in a horizontal RecyclerView and loads a banner ad into the ad
 * frame. Each button runs its own callback and then dismisses the popup.
 */
package com.garrilix.walk.dialog

import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.ad.msdk.presenter.BannerAdPresenter
import com.garrilix.walk.R
import com.garrilix.walk.adapter.PicGuessIdiomWordAdapter
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ActionCallback
import unnamed.ResourceUtils

class PicGuessIdiomNextDialog(
    context: Context,
    private val progressText: String,
    private val answerText: String,
    private val confirmCallback: ActionCallback<Unit>,
    private val cancelCallback: ActionCallback<Unit>,
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_pic_guess_idiom_next

    /**
     * The adapter is built on first use, which is the setupAnswerView call in onCreate.
     */
    private val adapterLazy = lazy { PicGuessIdiomWordAdapter() }

    private val mAdapter by adapterLazy

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<ViewDataBinding?>(popupImplView)
        // progressText and the two resource strings fill the format arguments of the tip string,
        // and Html.fromHtml turns its markup into styled text.
        findViewById<TextView>(R.id.tvProgress).text = Html.fromHtml(
            context.getString(
                R.string.pic_guess_idiom_next_tip,
                progressText,
                ResourceUtils.getString(R.string.de),
                ResourceUtils.getString(R.string.jinbi)
            )
        )
        findViewById<AppCompatImageView>(R.id.ivCancel)
            .setOnClickListener(this::onCancelClick)
        findViewById<AppCompatImageView>(R.id.ivConfirm)
            .setOnClickListener(this::onConfirmClick)
        setupAnswerView()
        showAd(findViewById(R.id.flAd))
    }

    private fun setupAnswerView() {
        findViewById<RecyclerView>(R.id.rvAnswer).apply {
            layoutManager = LinearLayoutManager(this@PicGuessIdiomNextDialog.context, RecyclerView.HORIZONTAL, false)
            adapter = mAdapter
            // The answer is split into single chars, so a four-character idiom gives four list
            // items in reading order.
            mAdapter.setList(answerText.toCharArray().toList())
        }
    }

    private fun showAd(container: FrameLayout) {
        // The popup must be built with an Activity context, because this cast fails for any other
        // Context.
        val ctx = context as Activity
        BannerAdPresenter(ctx).apply {
            setAdParams(1, "猜成语回答正确弹窗")
            show(container, ctx)
        }
    }

    /**
     * The confirm callback runs before dismiss(), and the cancel handler below follows the same
     * order.
     */
    private fun onConfirmClick(view: View) {
        confirmCallback()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        cancelCallback()
        dismiss()
    }
}
