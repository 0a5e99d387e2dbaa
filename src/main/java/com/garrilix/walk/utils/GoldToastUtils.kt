package com.garrilix.walk.utils

import android.content.Context
import android.widget.Toast

/** Tells the user the gold they got. */
object GoldToastUtils {
    fun show(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
