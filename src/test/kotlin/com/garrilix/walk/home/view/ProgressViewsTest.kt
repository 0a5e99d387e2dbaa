/*
 * Renders custom progress views in the test JVM and checks them pixel by pixel, plus one animation
 * rule and one touch rule. Each drawing test sets progress and passes the view through draw, which
 * lays it out at an exact size and paints it into a fresh bitmap. The test then reads single
 * pixels to see where the fill ends. Because every call to draw measures and lays out again, one
 * view can be redrawn at a new size or after new progress within the same test.
 */
package com.garrilix.walk.home.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.garrilix.answer.widget.AnswerPartProgressView
import com.garrilix.ccxql.ui.widget.CircleProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgressViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * EXACTLY specs force the view to the given size, whatever its own measuring would prefer.
     */
    private fun draw(view: View, width: Int, height: Int): Bitmap {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    @Test
    fun batteryBarFillsByProgressAndClampsToMax() {
        val bar = BatteryProgressView(context, null)
        bar.setProgressColor(Color.RED)
        bar.setProgress(30f)
        // On a 100-pixel bar, progress 30 must colour x=20 red and leave x=50 unfilled; later,
        // progress 150 must reach x=95 and still stop at the bar's end.
        val part = draw(bar, 100, 10)
        assertEquals(Color.RED, part.getPixel(20, 5))
        assertEquals(Color.TRANSPARENT, part.getPixel(50, 5))
        bar.setProgress(150f)
        assertEquals(Color.RED, draw(bar, 100, 10).getPixel(95, 5))
    }

    @Test
    fun waveDrawsOnAfterShrinkingBelowItsOffsets() {
        val wave = WaveProgressView(context, null)
        wave.setProgress(50)
        // Forty frames at width 300 let the wave's offsets grow against the wide size; the later
        // 100-wide draw checks that the wave still paints its colour low in the narrower view.
        repeat(40) { draw(wave, 300, 100) }
        assertEquals(Color.parseColor("#a1ccf2"), draw(wave, 100, 100).getPixel(50, 90))
    }

    @Test
    fun waveStartedTwiceIsStoppedByOneStop() {
        val wave = WaveProgressView(context, null)
        var sweeps = 0
        wave.setAnimatorReplaceListener { sweeps++ }
        wave.startAnimation()
        wave.startAnimation()
        wave.stopAnimation()
        // Eight seconds of main-looper time would let a leftover second animator report sweeps, so
        // zero means one stop ended both starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(0, sweeps)
    }

    @Test
    fun circleArcClampsToMax() {
        val circle = CircleProgressBar(context, null)
        circle.setProgress(25)
        val quarter = draw(circle, 200, 200)
        // 199 - 200/20 = 189, a point just inside the bottom edge of the 200-pixel circle.
        val bottom = 199 - quarter.height / 20
        assertEquals(Color.BLACK, quarter.getPixel(100, bottom))
        // 500 is past the max, so the bottom point must take the arc colour, as a full circle
        // would.
        circle.setProgress(500)
        assertEquals(Color.parseColor("#68F547"), draw(circle, 200, 200).getPixel(100, bottom))
    }

    @Test
    fun answerProgressIgnoresTouches() {
        val seek = AnswerPartProgressView(context, null)
        seek.progress = 40
        // A consumed DOWN would return true; false together with an unchanged 40 shows that
        // touches neither register nor move the progress.
        assertFalse(seek.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)))
        assertEquals(40, seek.progress)
    }
}
