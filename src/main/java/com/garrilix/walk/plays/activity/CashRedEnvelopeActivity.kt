/*
 * Shows the cash red envelope page and drives one award request through EnvelopeAwardPresenter.
 * The presenter answers through this activity's EnvelopeAwardListener methods. The open button
 * disables itself before asking and is enabled again only on failure, so it stays disabled after a
 * paid award. The rule button opens a dialog on the configured rule URL.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.EnvelopeAwardResultBean
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.R
import com.garrilix.walk.dialog.CashRedRuleDialog
import org.greenrobot.eventbus.EventBus
import unnamed.ActionCallback
import unnamed.AppConfigHolder
import unnamed.EnvelopeAwardListener
import unnamed.EnvelopeAwardPresenter

/** The cash red envelope: opening it asks for the award and shows what it paid. */
class CashRedEnvelopeActivity : AppCompatActivity(), EnvelopeAwardListener {
    /**
     * The presenter is built with the activity as its listener. The views it updates are assigned
     * in onCreate, before any request can start.
     */
    private val presenter = EnvelopeAwardPresenter(this)
    private lateinit var award: TextView
    private lateinit var open: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_red_envelope)
        award = findViewById(R.id.tv_award)
        open = findViewById(R.id.btn_open)
        findViewById<TextView>(R.id.btn_rule).setOnClickListener {
            CashRedRuleDialog(this, AppConfigHolder.appConfig.cash_red_rule_url.orEmpty(), ActionCallback {}).show()
        }
        open.setOnClickListener {
            open.isEnabled = false
            presenter.requestAward()
        }
    }

    override fun onEnvelopeAwardSuccess(bean: EnvelopeAwardResultBean?) {
        // Null fields of the bean, or a null bean, show as empty strings in the award text.
        award.text = getString(R.string.cash_red_award, bean?.money.orEmpty(), bean?.user_money.orEmpty())
        // After the payout, a RefreshHomeEvent asks the home main page to refresh.
        EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
    }

    override fun onEnvelopeAwardFailed(errMsg: String) {
        open.isEnabled = true
        ToastUtils.showToast(errMsg)
    }
}
