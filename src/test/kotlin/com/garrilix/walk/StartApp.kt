/*
 * Launches the app's launcher activity the way the manifest resolves it, with the backend started
 * first, before any activity exists. It then lets the main looper settle and reads the finished
 * window twice: once as a depth-first list of visible texts and once as a PNG render of the whole
 * decor view. Nothing is asserted, so a run only fails if no launcher activity resolves, if the
 * view has zero size, or if writing the file fails.
 */
package com.garrilix.walk

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README), not a test: surefire runs it only when named (-Dtest=StartApp). Starts the
 * backend stand-in, launches the manifest's launcher activity under Robolectric, prints the texts the screen shows and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        Backend.start()
        val context = RuntimeEnvironment.getApplication()
        // The `!!` fails at once with a NullPointerException if the manifest declares no launcher
        // activity for this package.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The class is loaded by the name the launch intent resolved to. The cast is unchecked
        // because Class.forName returns Class<*>.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // the decor view is attached and laid out before it is read.
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        // Runs every task already posted to the main looper, so work the activity queued during
        // setup has landed before the texts and the picture are taken.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("== ${type.simpleName} shows:")
        texts(root).forEach { println(it) }
        // The size comes from the laid-out decor view. Under w360dp-h640dp-xhdpi (2× density) the
        // width is 720 px. createBitmap throws if either side is 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        // The path is relative to the working directory. PNG is lossless, so the quality argument
        // 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== picture: ${file.absolutePath}")
    }

    /**
     * Walks the tree depth-first in child order. It skips whole subtrees that are INVISIBLE or
     * GONE and drops blank texts. Buttons and edit fields subclass TextView, so their texts are
     * listed too.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
