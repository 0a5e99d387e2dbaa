/*
 * Hosts a full-screen, undimmed dialog fragment whose layout and window setup come from a
 * WindowCallback. The caller sets this with setConfig before the view is built. getLayoutId reads
 * the callback's layout, and initView makes the window transparent, edge to edge and full size. It
 * then passes the dialog and view to the callback and dismisses the fragment if that setup throws.
 */
package com.garrilix.walk.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

class QueueDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(): QueueDialogFragment {
            return QueueDialogFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private var config: WindowCallback? = null
    /**
     * type is stored only through setConfig and can be read from outside but not changed.
     */
    var type: Int = 0
        private set
    /**
     * With no config the layout id is 0, so setConfig has to come before the fragment creates its
     * view.
     */
    override fun getLayoutId() = config?.layout ?: 0

    fun setConfig(config: WindowCallback, type: Int) {
        this.config = config
        this.type = type
    }

    override fun initView(view: View) {
        // With no Dialog attached, for example when it is used as a plain fragment, no window
        // setup happens.
        val dialog = getDialog() ?: return
        dialog.window?.let { window ->
            window.setDimAmount(0f)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window.decorView.setPadding(0, 0, 0, 0)
            window.decorView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
            val lp: WindowManager.LayoutParams = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            // From API 28 the layout extends into short-edge display cutouts, and the layout flags
            // let content draw under the status bar.
            if (Build.VERSION.SDK_INT >= 28) {
                val lp: WindowManager.LayoutParams = window.attributes
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = lp
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            window.attributes = lp
            // Any exception from the callback's setup is caught here and the fragment is dismissed
            // without allowing state loss.
            runCatching {
                config?.setupWindow(dialog, view)
            }.onFailure {
                dismissDialog(false)
            }
        }
    }

    fun dismissDialog(allowingStateLoss: Boolean) = dismiss(allowingStateLoss)

    /**
     * The implementer supplies the layout id and does its own view and window work once the window
     * is configured.
     */
    interface WindowCallback {
        fun setupWindow(dialog: Dialog, view: View)
        val layout: Int
    }
}
