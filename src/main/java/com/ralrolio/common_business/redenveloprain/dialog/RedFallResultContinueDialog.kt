/*
 * Shows a centred popup as wide as the screen telling how many rain rounds remain today. Closing
 * dismisses it and reports 0 to the callback; continuing dismisses it and reports 1.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.common.app.AppConstants
import com.lxj.xpopup.core.CenterPopupView
import com.ralrolio.common_business.R
import unnamed.ScreenUtils
import unnamed.ViewClickAction

/** A rain round is over with [roundsLeft] to go today; [callback] hears 1 to go on to the next, 0 when closed. */
@SuppressLint("ViewConstructor")
class RedFallResultContinueDialog(
    activity: Activity,
    private val roundsLeft: Int,
    private val callback: ViewClickAction<Int, Unit>,
) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_red_fall_result_continue

    override fun getMaxWidth() = ScreenUtils.getScreenWidth(AppConstants.app)

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Set after super.onCreate, when contentView already holds the inflated layout; roundsLeft
        // is shown as given, so zero or a negative number appears unchanged.
        contentView.findViewById<TextView>(R.id.tv_continue_count).text = "今天还有${roundsLeft}轮红包雨"
        contentView.findViewById<View>(R.id.close_iv).setOnClickListener {
            dismiss()
            callback.invoke(0)
        }
        // Only continue goes through the woven listener and its 500 ms check. Close reports 0 on
        // every tap it gets, and in both cases dismiss runs before the callback hears the choice.
        contentView.findViewById<View>(R.id.continue_tv).setOnClickListener(RedFallResultContinueClickListener {
            dismiss()
            callback.invoke(1)
        })
    }
}
