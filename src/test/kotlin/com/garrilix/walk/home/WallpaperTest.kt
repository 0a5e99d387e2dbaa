/*
 * Covers the wallpaper list, its detail pager, the download and the report. launch() builds each
 * activity from an intent and records its controller, so stop() can pause, stop and destroy them
 * all before the backend stops. openList() waits until the first page of WALLPAPER_PAGE_SIZE items
 * is bound. openDetail() taps an item, builds the started host activity and returns the detail
 * fragment with its pager's inner RecyclerView. Intents are read from shadowOf(activity), because
 * Robolectric only records them.
 */
package com.garrilix.walk.home

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.garrilix.common.network.awaitMain
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.WallpaperListActivity
import com.garrilix.walk.home.activity.WebReportActivity
import com.garrilix.walk.home.adapter.WallpaperDetailAdapter
import com.garrilix.walk.home.fragment.WallpaperDetailFragment
import com.garrilix.walk.home.fragment.WallpaperListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.ByteArrayOutputStream
import java.time.Duration

/** The wallpapers: the list pages through the backend's wallpapers, a tap shows them full screen, and there one is saved or reported. */
@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    /**
     * Every activity launch() builds is kept here, so stop() can tear each one down.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    private fun <T : Activity> launch(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    @Before
    fun start() = Backend.start()

    @After
    fun stop() {
        // setup() leaves each activity resumed, so it is paused and stopped before it is
        // destroyed.
        controllers.forEach { it.pause().stop().destroy() }
        Backend.stop()
    }

    private fun openList(): Pair<WallpaperListActivity, WallpaperListFragment> {
        val activity = launch(WallpaperListActivity::class.java, Intent())
        val page = activity.supportFragmentManager.fragments.filterIsInstance<WallpaperListFragment>().single()
        // Only the first page is loaded at this point, so the count equals the page size.
        awaitMain { page.mDatabind.rvWallpaper.adapter!!.itemCount == Backend.WALLPAPER_PAGE_SIZE }
        return activity to page
    }

    /** Taps the wallpaper at [position] in the list and opens the page it starts. */
    private fun openDetail(position: Int): Triple<BaseReplaceFragmentActivity, WallpaperDetailFragment, RecyclerView> {
        val (list, page) = openList()
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, and the
        // `!!` then fails.
        page.mDatabind.rvWallpaper.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val activity = launch(BaseReplaceFragmentActivity::class.java, shadowOf(list).nextStartedActivity)
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<WallpaperDetailFragment>().single()
        // The pages live in the first child of pagerWrap, a RecyclerView, so view holders can be
        // reached by position.
        val pager = detail.mDatabind.pagerWrap.getChildAt(0) as RecyclerView
        // Posted work is run so the pager reaches the tapped position before it is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return Triple(activity, detail, pager)
    }

    private fun RecyclerView.tap(position: Int, id: Int) {
        // The looper is idled after the click, so the tap's effects are in place when the caller
        // checks.
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listShowsTheWallpapersAndLoadsTheNextPage() {
        val (_, page) = openList()
        // autoLoadMore triggers the next page. One second of idling lets the refresh layout run
        // it, until the list holds all WALLPAPER_COUNT items.
        page.mDatabind.refreshLayout.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitMain { page.mDatabind.rvWallpaper.adapter!!.itemCount == Backend.WALLPAPER_COUNT }
    }

    @Test
    fun tapOpensTheDetailAtThatWallpaperAndFullScreenHidesTheBars() {
        val (_, detail, pager) = openDetail(2)
        // The pager opens at the tapped position but holds only the list's loaded page.
        assertEquals(2, (pager.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals(Backend.WALLPAPER_PAGE_SIZE, pager.adapter!!.itemCount)

        // A tap on the image hides the title bar (INVISIBLE) and the download row (GONE). A second
        // tap brings the title bar back.
        pager.tap(2, R.id.ivWallpaperDetail)
        assertEquals(View.INVISIBLE, detail.mDatabind.titleBar.visibility)
        assertEquals(View.GONE, pager.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.llDownload).visibility)
        pager.tap(2, R.id.ivWallpaperDetail)
        assertEquals(View.VISIBLE, detail.mDatabind.titleBar.visibility)
    }

    @Test
    fun downloadAsksForThePermissionThenSavesTheFileAndRemembersIt() {
        val saved = ByteArrayOutputStream()
        // Output written to the image with id 1 lands in `saved`, so the test can check the bytes
        // written.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        val (activity, _, pager) = openDetail(2)
        pager.tap(2, R.id.llDownload)
        // The download asks for permission first, and the shadow records the request.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in request.requestedPermissions)

        val granted = request.requestedPermissions
        // The permissions are granted on the application and then reported to the activity with
        // the same request code, each one as GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*granted)
        activity.onRequestPermissionsResult(request.requestCode, granted, IntArray(granted.size) { PackageManager.PERMISSION_GRANTED })
        val adapter = pager.adapter as WallpaperDetailAdapter
        // Saving ends with the adapter item at position 2 flagged as downloaded.
        awaitMain { adapter.data[2].isDownload }
        // The gallery's pictures hold it: a MediaStore image in Pictures, with the bytes the backend served.
        val picture = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture.uri)
        // The wallpaper at position 2 is saved under the display name "3.png".
        assertEquals("3.png", picture.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        assertEquals(Environment.DIRECTORY_PICTURES, picture.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        // A non-empty stream means the bytes reached the registered output.
        assertTrue(saved.size() > 0)

        // Opened again, the page knows the wallpaper is saved.
        val (_, _, again) = openDetail(2)
        // A fresh list and detail read the flag again, so it has persisted beyond the first detail
        // page.
        assertTrue((again.adapter as WallpaperDetailAdapter).data[2].isDownload)
    }

    @Test
    fun reportOpensItsPageForThatWallpaper() {
        val (activity, _, pager) = openDetail(1)
        // The report button on the wallpaper at position 1 opens the report page with id=2.
        pager.tap(1, R.id.ivReport)
        val report = launch(WebReportActivity::class.java, shadowOf(activity).nextStartedActivity)
        // The WebView is taken as the first child of the content view.
        val web = report.window.decorView.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as WebView }
        assertEquals("http://127.0.0.1:${Backend.PORT}/page/report?id=2", shadowOf(web).lastLoadedUrl)
    }
}
