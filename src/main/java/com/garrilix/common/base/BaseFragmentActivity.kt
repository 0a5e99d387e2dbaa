package com.garrilix.common.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** An activity that shows fragments in a container of its layout. */
open class BaseFragmentActivity : AppCompatActivity() {
    fun addFragment(fragment: Fragment?, containerId: Int) {
        if (fragment == null || fragment.isAdded) return
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }
}
