/*
 * Wires the refresh layout's two gestures to the view model's loadWallpapers, asking for page 1 or
 * for the next page. One observer of wallpapers answers both: it ends both spinners, then either
 * replaces the adapter's rows (when the view model's page is 1) or appends them. This class only
 * reads that page number and never sets it. Taps go through the binding's click handler, which
 * copies the adapter's data before opening the detail.
 */
package com.garrilix.walk.home.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.common.network.Status
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.databinding.FragmentWallpaperListBinding
import com.garrilix.walk.home.adapter.WallpaperListAdapter
import com.garrilix.walk.home.viewmodel.WallpaperListViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import unnamed.StatusBarHelper

/** The wallpapers in a grid, a page at a time: pull to reload, scroll to the end for the next page, tap one to see it full screen. */
class WallpaperListFragment : BaseDbFragment<WallpaperListViewModel, FragmentWallpaperListBinding>() {

    private val wallpaperListAdapter by lazy { WallpaperListAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        // Item taps call mDatabind.clickHandler, so they do nothing until this handler is set.
        mDatabind.clickHandler = WallpaperListClickHandler()
        StatusBarHelper.setTransparent(mActivity)
        // The transparent status bar would cover flTranslucent's top, so it is padded by the bar's
        // height.
        StatusBarHelper.setPadding(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(mActivity))
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                activity?.finish()
            }
        })
        setupRecyclerView(mDatabind.rvWallpaper, GridLayoutManager(context, 3), wallpaperListAdapter)
        wallpaperListAdapter.setOnItemClickListener { _, _, position ->
            mDatabind.clickHandler?.openDetail(position)
        }
        mDatabind.refreshLayout.setOnRefreshListener { mViewModel.loadWallpapers(1) }
        // The next page comes from the view model's counter: with page at 2, a scroll to the end
        // asks for 3.
        mDatabind.refreshLayout.setOnLoadMoreListener { mViewModel.loadWallpapers(mViewModel.page + 1) }
    }

    override fun createObserver() {
        mViewModel.wallpapers.observe(viewLifecycleOwner) {
            // Both spinners stop on every answer, failures included, so a failed load never leaves
            // one spinning.
            mDatabind.refreshLayout.finishRefresh()
            mDatabind.refreshLayout.finishLoadMore()
            // A failure leaves the grid as it was.
            if (it.status != Status.SUCCESS) return@observe
            val list = it.data.orEmpty()
            if (mViewModel.page == 1) wallpaperListAdapter.setList(list) else wallpaperListAdapter.addData(list)
            // An empty page turns load-more off; the next non-empty answer turns it back on.
            mDatabind.refreshLayout.setNoMoreData(list.isEmpty())
        }
    }

    override fun initData() {
        mViewModel.loadWallpapers(1)
    }

    inner class WallpaperListClickHandler {
        /** Shows the wallpapers loaded so far full screen, from the one at [position]. */
        fun openDetail(position: Int) {
            // A copy, so later addData calls don't change the list the detail page was given.
            val list = ArrayList(wallpaperListAdapter.data)
            BaseReplaceFragmentActivity.start(WallpaperDetailFragment.newInstance(position, mViewModel.reportUrl, list), mActivity)
        }
    }
}
