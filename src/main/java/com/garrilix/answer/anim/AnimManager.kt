/*
 * Built through [Builder], which holds the views, listener, tag and duration that [play] reads on
 * each call. Each play adds an oval view to the activity's content and animates its translation in
 * a straight line from the start view's centre to the end view's centre. Every animator in flight
 * is kept in one list. An end callback fires onAnimEnd only for an animator still in that list.
 * That check is what lets [cancel] remove tokens silently.
 */
package com.garrilix.answer.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.dp

/**
 * Flies a small token from the start view to the end view over the activity's content, [Listener.onAnimStart] when
 * it sets off and [Listener.onAnimEnd] when it lands. Each [play] flies one more token; [cancel] stops and removes them.
 */
class AnimManager private constructor(private val builder: Builder) {
    enum class AnimModule { SMALL }

    interface Listener {
        fun onAnimEnd(animManager: AnimManager)
        fun onAnimStart(animManager: AnimManager)
    }

    /**
     * Membership in this list decides whether an animation end counts as a landing, which is why
     * [cancel] empties it before cancelling.
     */
    private val running = mutableListOf<ValueAnimator>()

    fun play() {
        // A missing activity, start view or end view, or a finishing activity, makes play do
        // nothing and fire no callback.
        val activity = builder.activity ?: return
        val start = builder.startView ?: return
        val end = builder.endView ?: return
        if (activity.isFinishing) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val size = 24.dp
        val token = View(activity).apply {
            tag = builder.tag
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#F0393A"))
            }
        }
        // Both points are measured once, before the token is added, so the token flies to where
        // the end view sat at this moment even if that view moves later.
        val from = centre(content, start, size)
        val to = centre(content, end, size)
        // With no gravity set, the token sits at the content's top-left, so its translation alone
        // equals its offset within the content.
        content.addView(token, FrameLayout.LayoutParams(size, size))
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(builder.duration)
        animator.addUpdateListener {
            val f = it.animatedValue as Float
            // The position is a linear blend. For example, going from (100, 200) to (300, 40), a
            // fraction of 0.5 puts the token at (200, 120).
            token.translationX = from[0] + (to[0] - from[0]) * f
            token.translationY = from[1] + (to[1] - from[1]) * f
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                builder.listener?.onAnimStart(this@AnimManager)
            }

            override fun onAnimationEnd(animation: Animator) {
                content.removeView(token)
                // After a normal finish the animator is still listed, so remove returns true and
                // onAnimEnd fires exactly once. After [cancel] the list is already empty, so only
                // the token is taken away.
                if (running.remove(animator)) builder.listener?.onAnimEnd(this@AnimManager)
            }
        })
        running += animator
        animator.start()
    }

    /** Stops the tokens in flight without their end callbacks. */
    fun cancel() {
        // Copying before clearing means each cancel's end callback finds an empty list, and
        // nothing changes the list while it is being walked.
        val flying = running.toList()
        running.clear()
        flying.forEach { it.cancel() }
    }

    /** Where a token of [size] px centred on [view] sits in [content]. */
    private fun centre(content: View, view: View, size: Int): FloatArray {
        // Subtracting the two window positions gives the view's offset inside the content, and
        // half the size difference centres the token. For example, a view at x 120 with content at
        // 0, width 80 and size 24 gives 120 + (80 - 24) / 2 = 148, using integer division.
        val base = IntArray(2).also(content::getLocationInWindow)
        val at = IntArray(2).also(view::getLocationInWindow)
        return floatArrayOf(
            (at[0] - base[0] + (view.width - size) / 2).toFloat(),
            (at[1] - base[1] + (view.height - size) / 2).toFloat(),
        )
    }

    class Builder {
        internal var activity: Activity? = null
        internal var module = AnimModule.SMALL
        internal var startView: View? = null
        internal var endView: View? = null
        internal var listener: Listener? = null
        internal var tag: String? = null
        /**
         * The default flight time in milliseconds, used when setDuration is never called.
         */
        internal var duration = 800L

        /**
         * Each setter returns the builder so calls can be chained; only build creates the manager,
         * and it keeps a reference to this builder.
         */
        fun setActivity(activity: Activity) = apply { this.activity = activity }
        fun setAnimModule(module: AnimModule) = apply { this.module = module }
        fun setStartView(view: View) = apply { startView = view }
        fun setEndView(view: View) = apply { endView = view }
        fun setListener(listener: Listener) = apply { this.listener = listener }
        fun setAnimTag(tag: String) = apply { this.tag = tag }
        fun setDuration(duration: Long) = apply { this.duration = duration }
        fun build() = AnimManager(this)
    }
}
