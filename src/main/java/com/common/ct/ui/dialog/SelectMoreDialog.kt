/*
 * Full-screen popup that shows a list of titles as labels with one preselected, pushed down from
 * the top by a fraction of the screen height. Tapping a label reports its index to the callback
 * and closes the popup. The close icon closes it without calling back.
 */
package com.common.ct.ui.dialog

import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.ct.R
import com.donkingliang.labels.LabelsView
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.ScreenUtils

class SelectMoreDialog(
    context: Context,
    private val topMarginRatio: Float,
    private val titleList: ArrayList<String>,
    private val selectedIndex: Int,
    private val confirmCallback: (Int) -> Unit,
) :
    FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_more
    }

    override fun onCreate() {
        super.onCreate()
        val clMore = findViewById<ConstraintLayout>(R.id.clMore)
        val lpCl = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            // The margin is that fraction of the screen height, for example ratio 0.25 on a 2000
            // px screen gives 500 px.
            topMargin = (ScreenUtils.getScreenHeight(context) * topMarginRatio).toInt()
        }
        clMore.layoutParams = lpCl
        val labelsView = findViewById<LabelsView>(R.id.labelsView)
        labelsView.setLabels(titleList)
        labelsView.setSelects(selectedIndex)
        // Selection is final on tap, so there is no separate confirm step; the callback runs
        // before dismiss.
        labelsView.setOnLabelClickListener { _, _, position ->
            confirmCallback.invoke(position)
            dismiss()
        }
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }
}
