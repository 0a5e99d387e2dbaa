/*
 * Hosts a WallpaperListFragment in the generic fragment layout and passes the launching intent's
 * extras to it as arguments, so the fragment receives whatever the caller put in the intent.
 */
package com.garrilix.walk.home.activity

import android.os.Bundle
import com.garrilix.common.base.BaseFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.home.fragment.WallpaperListFragment

class WallpaperListActivity: BaseFragmentActivity() {

    private var fragment: WallpaperListFragment?=null

    private fun showFragment() {
        if (fragment == null) {
            fragment = WallpaperListFragment()
        }
        // A null intent leaves the arguments untouched; a null extras bundle sets them to null.
        intent?.let {
            fragment?.arguments = it.extras
        }
        addFragment(fragment, R.id.content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        showFragment()
    }

}
