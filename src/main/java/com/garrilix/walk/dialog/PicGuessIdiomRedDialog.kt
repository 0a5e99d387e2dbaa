/*
 * Shows the reward popup for the picture idiom guess, with a money line, a gold line, an
 * experience line and an optional "only take gold" choice. onCreate formats each amount and hides
 * the money and experience groups when their amount is zero or less. Confirm and the only-gold
 * choice each run their own callback and then dismiss. Close only dismisses.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.hjq.shape.layout.ShapeLinearLayout
import me.hgj.jetpackmvvm.ext.view.visible
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView
import java.math.BigDecimal
import unnamed.ActionCallback
import unnamed.ResourceUtils

class PicGuessIdiomRedDialog(
    context: Context,
    private val rewardMoney: Double,
    private val onlyMoney:Double,
    private val expCount: Int,
    private val confirmCallback: ActionCallback<Unit>,
    private val onlyCallback:ActionCallback<Unit>
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_pic_guess_idiom_red
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        var view = findViewById<TextView>(R.id.tv_red)
        // Double concatenation keeps a trailing ".0", so a reward of 2.0 shows as "+2.0" followed
        // by the yuan string.
        var text = "+" + rewardMoney + ResourceUtils.getString(R.string.yuan)
        view.text = Html.fromHtml(text, 0)

        var tvGold = findViewById<TextView>(R.id.tv_gold)
        // The gold taken alone, toInt truncating toward zero, so 1.9 shows "+1".
        tvGold.text = "+"+onlyMoney.toInt()

        findViewById<AppCompatImageView>(R.id.ivCancel)
            .setOnClickListener(this::onCloseClick)
        findViewById<ShapeLinearLayout>(R.id.llConfirm)
            .setOnClickListener(this::onConfirmClick)

        var tvOnly = findViewById<TextView>(R.id.tvOnly)
        // A gold amount of zero or less makes the choice INVISIBLE, so it keeps its space in the
        // layout but cannot be seen.
        if (onlyMoney<=0L){
            tvOnly.visibility = INVISIBLE
        }else{
            // stripTrailingZeros and toPlainString turn 3.0 into "3" and 2.50 into "2.5", with no
            // exponent form.
            var onlyText = "只领"+ BigDecimal.valueOf(onlyMoney).stripTrailingZeros().toPlainString()+ResourceUtils.getString(R.string.jinbi)
            tvOnly.text = onlyText
            tvOnly.visible()
            tvOnly.setOnClickListener(this::onOnlyClick)
        }

        val tvExpCount = findViewById<TextView>(R.id.tv_exp_count)
        val expText = tvExpCount.context.getString(R.string.reward_account_exp, expCount)
        tvExpCount.text = Html.fromHtml(expText, 0)
        // The red group depends only on rewardMoney, so the money text above is still set even
        // when the group is hidden.
        findViewById<Group>(R.id.gp_red).visibility = if (rewardMoney <= 0) View.GONE else View.VISIBLE
        findViewById<Group>(R.id.gp_exp).visibility = if (expCount <= 0) View.GONE else View.VISIBLE
    }

    private fun onOnlyClick(v: View) {
        onlyCallback()
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        confirmCallback()
        dismiss()
    }

    /**
     * Close runs no callback, so the caller learns nothing when the user backs out this way.
     */
    private fun onCloseClick(v: View) {
        dismiss()
    }

}
