package com.garrilix.walk.home.activity

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.ad.msdk.presenter.BestInterFullSplashAdPresenter
import com.garrilix.common.app.AppState
import unnamed.AdRequest
import unnamed.SplashAdListener

/**
 * A splash ad inside the app, then the page its extra "POSITION" names (10: the ATM withdrawal),
 * with the other extras handed on. VIPs go on at once.
 */
class InnerSplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        setContentView(container)
        if (AppState.isVip()) return goOn()
        val request = AdRequest(this, POSITION_ATM_WITHDRAW)
        BestInterFullSplashAdPresenter.create(this).show(this, request.adId, container, object : SplashAdListener(request) {
            override fun onAdClose() = goOn()
        })
    }

    private fun goOn() {
        if (intent.getIntExtra("POSITION", 0) == POSITION_ATM_WITHDRAW) {
            startActivity(Intent(this, AtmWithDrawActivity::class.java).putExtras(intent))
        }
        finish()
    }

    companion object {
        const val POSITION_ATM_WITHDRAW = 10
    }
}
