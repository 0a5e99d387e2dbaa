/*
 * Builds a HomeMePresenter and a HomeMeView that point at each other, returns the view's
 * gamesCenterView as the fragment's root, and breaks that link when the view is destroyed.
 */
package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrilix.walk.home.presenter.HomeMePresenter
import com.garrilix.walk.home.view.HomeMeView
import unnamed.HomeMeCallbacks

/** The "me" tab: hosts a HomeMeView over its HomeMePresenter and loads it when shown. */
class HomeMeFragment : Fragment(), HomeMeCallbacks {
    private var presenter: HomeMePresenter? = null
    private var meView: HomeMeView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val presenter = HomeMePresenter(this)
        val meView = HomeMeView(requireContext(), presenter, this)
        presenter.view = meView
        meView.initView(savedInstanceState)
        // Data is requested once for each created view; onResume only calls refreshIfPending.
        meView.onRefresh()
        this.presenter = presenter
        this.meView = meView
        return meView.gamesCenterView
    }

    override fun onResume() {
        super.onResume()
        meView?.refreshIfPending()
    }

    override fun onDestroyView() {
        // The view is detached from the presenter before it is torn down, so the presenter holds
        // no reference to a destroyed view; the presenter field itself is kept and is replaced on
        // the next onCreateView.
        presenter?.view = null
        meView?.unregisterEvents()
        meView?.onViewDestroyed()
        meView = null
        super.onDestroyView()
    }

    override fun onSettingsClick() {
        meView?.openSettings()
    }
}
