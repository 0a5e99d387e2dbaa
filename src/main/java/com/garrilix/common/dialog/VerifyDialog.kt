package com.garrilix.common.dialog

import android.app.AlertDialog
import android.content.Context

/** The window of the big-withdraw verify prompt: a plain dialog over [context] showing the view it is given. */
class VerifyDialog(context: Context?, cancelable: Boolean) : AlertDialog(context!!, cancelable, null)
