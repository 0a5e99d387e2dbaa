/*
 * Checks the manifest's launcher entry: the package's launch intent names HomeActivity, and that
 * activity, started with it, inflates its home_tabs bar.
 */
package com.garrilix.walk

import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Test
    fun launcherIsHomeActivityWithItsTabBar() {
        val context = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and !!
        // turns that into a test failure.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(HomeActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, launch).setup().get()
        assertNotNull(activity.findViewById(R.id.home_tabs))
    }
}
