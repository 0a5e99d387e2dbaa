/*
 * Converts dp and sp sizes to pixels with the context's display metrics; sp also follows the
 * user's font scale.
 */
package com.garrilix.common.utils

import android.content.Context
import android.util.TypedValue

fun Context.dp2px(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

fun Context.sp2px(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
