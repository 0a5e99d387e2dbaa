/*
 * Shows a vertical, one-item-per-screen pager of wallpapers that opens at a chosen index, and lets
 * the user download or report each one. newInstance packs the start index, report URL and list
 * into arguments, and initView reads them back before the view model loads and the RecyclerView is
 * built. The view model's downloadedList marks matching list items as downloaded, and each refresh
 * rebinds the adapter and scrolls back to the start index. A download tap stores the item's id,
 * URL and index in fields, then goes through the permission check to startDownload, whose
 * callbacks read those fields and clear isDownloading.
 */
package com.garrilix.walk.home.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentWallpaperDetailBinding
import com.garrilix.walk.home.activity.WebReportActivity
import com.garrilix.walk.home.adapter.WallpaperDetailAdapter
import com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel
import unnamed.DownloadCallback
import unnamed.ImageDownloader
import unnamed.StatusBarHelper

class WallpaperDetailFragment :
    BaseDbFragment<WallpaperDetailViewModel, FragmentWallpaperDetailBinding>() {

    companion object {
        /**
         * The bundle keys written here must match the ones initView reads; the list is stored as a
         * Serializable.
         */
        fun newInstance(
            position: Int,
            reportUrl: String,
            list: ArrayList<WallpaperListModel.Result.MyList>
        ): WallpaperDetailFragment {
            val fragment = WallpaperDetailFragment()
            val bundle = Bundle()
            bundle.putInt("POSITION", position)
            bundle.putString("REPORT_URL", reportUrl)
            bundle.putSerializable("WALLPAPER_LIST", list)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Start index from the arguments; refreshList scrolls here on every refresh, not only the
     * first.
     */
    private var position = 0
    private var reportUrl = ""
    private var downloadImageUrl = ""
    private var wallpaperId = ""
    /**
     * Allows one download at a time: set before the downloader starts, and cleared in both
     * onSuccess and onError.
     */
    private var isDownloading = false
    /**
     * Adapter index captured at tap time; the success callback marks the item at this index.
     */
    private var downloadPosition = 0
    private var wallpaperList = ArrayList<WallpaperListModel.Result.MyList>()
    private val wallpaperDetailAdapter by lazy { WallpaperDetailAdapter() }
    /**
     * Built in code rather than from the layout, and added to pagerWrap in initRecyclerView.
     */
    private val _rvWallpaper by lazy { RecyclerView(mActivity) }
    private val snapHelper by lazy { PagerSnapHelper() }
    private lateinit var diyPermissionLauncher: ActivityResultLauncher<Array<String>>

    override fun createObserver() {
        super.createObserver()
        // Marks every list item whose id is in ids, comparing each pair; 20 wallpapers and 5 ids
        // make 100 comparisons, and duplicate ids are harmless. The flags are set on the list's
        // own objects, so they survive later refreshes.
        mViewModel.downloadedList.observe(viewLifecycleOwner) { ids ->
            for (i in wallpaperList.indices) {
                for (j in ids.indices) {
                    if (wallpaperList[i].id == ids[j]) {
                        wallpaperList[i].isDownload = true
                    }
                }
            }
            refreshList()
        }
        mViewModel.refreshLiveData.observe(viewLifecycleOwner) {
            refreshList()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.clickHandler = ClickProxy()
        StatusBarHelper.setTransparent(mActivity)
        StatusBarHelper.setPadding(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(mActivity))
        // With no arguments, the fields keep their defaults: an empty list and position 0.
        arguments?.let {
            position = it.getInt("POSITION", 0)
            reportUrl = it.getString("REPORT_URL", "")
            wallpaperList = it.getSerializable("WALLPAPER_LIST") as ArrayList<WallpaperListModel.Result.MyList>
        }
        mViewModel.loadWallpapers()
        initRecyclerView()
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                activity?.finish()
            }
        })

        // The launcher is registered here because registerForActivityResult must be called before
        // the fragment is started.
        diyPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = result.filter { it.value }.map { it.key }
            // Downloads only if every requested permission was granted; with read granted and
            // write denied, 1 differs from 2 and a toast is shown.
            if (granted.size == result.size) {
                startDownload()
            } else {
                ToastUtils.showToast("下载图片需要读取多媒体文件才能正常使用！")
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        setupRecyclerView(
            _rvWallpaper,
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false),
            wallpaperDetailAdapter,
            false
        )
        mDatabind.pagerWrap.addView(_rvWallpaper)
        // With the vertical LinearLayoutManager, the snap helper settles each fling on a single
        // full item.
        snapHelper.attachToRecyclerView(_rvWallpaper)

        wallpaperDetailAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.llDownload -> {
                    // The already-downloaded check comes first, so that toast appears even while
                    // another download is running.
                    if (wallpaperDetailAdapter.data[position].isDownload) {
                        ToastUtils.showToast("该图片已下载，请到相册内查看")
                        return@setOnItemChildClickListener
                    }
                    if (isDownloading) {
                        ToastUtils.showToast("下载中，请稍后")
                        return@setOnItemChildClickListener
                    }
                    // Stored now because the permission result arrives later, and startDownload
                    // reads these fields rather than parameters.
                    wallpaperId = wallpaperDetailAdapter.data[position].id
                    downloadImageUrl = wallpaperDetailAdapter.data[position].img
                    downloadPosition = position
                    checkPermissionAndDownload()
                }
                R.id.ivWallpaperDetail -> {
                    // Toggle full-screen mode for every item at once
                    val isShowAllScreen = wallpaperDetailAdapter.data[position].isShowAllScreen
                    // The tapped item's state is the reference; its negation goes to the view
                    // model and to every item, so all items end with the same value.
                    mViewModel.showAllScreen.value = !isShowAllScreen
                    for (i in wallpaperDetailAdapter.data.indices) {
                        wallpaperDetailAdapter.data[i].isShowAllScreen = !isShowAllScreen
                    }
                    wallpaperDetailAdapter.notifyDataSetChanged()
                }
                R.id.ivReport -> {
                    wallpaperId = wallpaperDetailAdapter.data[position].id
                    val intent = Intent(activity, WebReportActivity::class.java)
                    // The report page receives the report URL and the item id as the "url" and
                    // "id" extras.
                    intent.putExtras(bundleOf("url" to reportUrl, "id" to wallpaperId))
                    startActivity(intent)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun startDownload() {
        ToastUtils.showToast("开始下载")
        // Set before start so that a second tap during the download is turned away.
        isDownloading = true
        ImageDownloader(mActivity).apply {
            setUrl(downloadImageUrl)
            setCallback(object : DownloadCallback {
                override fun onSuccess() {
                    // Records the id in the view model and flags the item at the index captured at
                    // tap time.
                    mViewModel.markDownloaded(wallpaperId)
                    wallpaperDetailAdapter.data[downloadPosition].isDownload = true
                    wallpaperDetailAdapter.notifyDataSetChanged()
                    isDownloading = false
                    ToastUtils.showToast("下载成功，请到相册内查看")
                }

                override fun onError() {
                    isDownloading = false
                    ToastUtils.showToast("下载失败")
                }

            })
            start()
        }
    }

    private fun checkPermissionAndDownload() {
        val hasReadPermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val hasWritePermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

        // If either permission is missing, both are requested together.
        if (!hasReadPermission || !hasWritePermission) {
            diyPermissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        } else {
            startDownload()
        }
    }

    private fun refreshList() {
        // Rebinds the whole list and returns to the start index, so any refresh also moves the
        // view back to it.
        wallpaperDetailAdapter.setList(wallpaperList)
        _rvWallpaper.scrollToPosition(position)
    }

    inner class ClickProxy {

    }


}
