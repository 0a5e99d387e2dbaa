/*
 * Callers follow one order: newInstance, then setGoldData and optionally setOnCloseListener, then
 * show. onViewCreated reads the fields once to fill the title, the amount and the ad. The values
 * live in fields rather than arguments, so a fragment the system recreates shows the defaults.
 * Both close views go through close(), which dismisses, posts the refresh event and then calls the
 * listener.
 */
package com.garrilix.walk.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppState
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus

/**
 * The gold a page paid. Closing it (index 0) has the home page refresh [position]; a feed ad with
 * [moduleType] and the task id sits below when asked for.
 */
class ShowGoldDialogFragment : DialogFragment() {
    private var gold: String? = null
    private var position = 0
    private var isDouble = false
    private var moduleType = ""
    private var did = ""
    private var showAd = false
    private var onClose: ((Int) -> Unit)? = null

    /**
     * Must run before onViewCreated, which reads these fields only once.
     */
    fun setGoldData(gold: String?, position: Int, isDouble: Boolean, moduleType: String, did: String, showAd: Boolean) {
        this.gold = gold
        this.position = position
        this.isDouble = isDouble
        this.moduleType = moduleType
        this.did = did
        this.showAd = showAd
    }

    fun setOnCloseListener(listener: (Int) -> Unit) {
        onClose = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Outside touches are ignored, but the back key still cancels the dialog. That skips
        // close(), so no refresh is posted and the listener is not called.
        setCanceledOnTouchOutside(false)
        // Transparent, so only the layout's own shape shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_show_gold, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_gold_title).text = if (isDouble) "翻倍获得" else "恭喜获得"
        // For example, gold "50" gives "+50" followed by the jinbi string.
        view.findViewById<TextView>(R.id.tv_gold).text = "+$gold${getString(R.string.jinbi)}"
        view.findViewById<View>(R.id.close_iv).setOnClickListener { close() }
        view.findViewById<View>(R.id.btn_gold_close).setOnClickListener { close() }
        val adContainer = view.findViewById<FrameLayout>(R.id.fl_gold_ad)
        // The ad shows only when requested and the user is not VIP; otherwise fl_gold_ad stays
        // empty.
        if (showAd && !AppState.isVip()) {
            AdPresenter.getInstance(requireActivity()).apply {
                setParams(true, moduleType, did)
                show(requireActivity(), adContainer)
            }
        }
    }

    private fun close() {
        dismiss()
        // Posted after dismiss; the listener then always receives 0.
        EventBus.getDefault().post(RefreshHomeEvent(true, position))
        onClose?.invoke(0)
    }

    companion object {
        /**
         * Lets Java call ShowGoldDialogFragment.newInstance().
         */
        @JvmStatic
        fun newInstance() = ShowGoldDialogFragment()
    }
}
