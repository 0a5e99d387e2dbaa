package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame that hosts a TuiA ad in a page; nothing in the app loads one into it yet. */
class TuiAAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
