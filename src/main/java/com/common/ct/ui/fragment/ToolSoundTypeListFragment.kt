/*
 * Shows a paged list of sounds of one type, plays them one at a time through the shared
 * MusicManager player, and lets a logged-in user store a row's audio URL as the battery charging
 * voice. Pull-to-refresh and load-more both go through loadData, which asks SoundTypeListViewModel
 * for a page. The observed pages LiveData is handed to handlePageState together with the adapter
 * and refresh layout. playingPosition tracks the row the player holds, and selectedPosition tracks
 * the row whose flag onFinish clears. resetPlayback pauses and clears every flag on refresh, on
 * pause and on certain battery events.
 */
package com.common.ct.ui.fragment

import android.annotation.SuppressLint
import android.os.BatteryManager
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.ct.R
import com.common.ct.databinding.ToolFragmentSoundTypeListBinding
import com.common.ct.ui.adapter.ToolSoundTypeListAdapter
import com.common.ct.viewmodel.SoundTypeListViewModel
import com.garrilix.common.app.LoginManager
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.handlePageState
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.mvvm.music.MusicListener
import com.garrilix.mvvm.music.MusicManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.SpUtils

class ToolSoundTypeListFragment :
    BaseDbFragment<SoundTypeListViewModel, ToolFragmentSoundTypeListBinding>() {

    private var selectedPosition: Int = -1 // Position of the item that last started playing
    private val soundAdapter: ToolSoundTypeListAdapter by lazy { ToolSoundTypeListAdapter() }
    /**
     * Index of the row the player currently holds, paused or not; -1 means none, and resetPlayback
     * returns it to -1 so the next click starts a fresh play.
     */
    private var playingPosition = -1
    /**
     * Default type id, replaced in initView by the TYPE argument when present and sent with every
     * page request.
     */
    private var soundType = "315873"

    companion object {
        /**
         * Stores the type under "TYPE", the same key initView reads back.
         */
        fun newInstance(type: String): ToolSoundTypeListFragment {
            val arg = Bundle()
            val fragment = ToolSoundTypeListFragment()
            arg.putString("TYPE", type)
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Example: with playingPosition -1, clicking row 2 clears every isPlay flag, marks row 2,
     * plays its audiourl and sets both positions to 2. Clicking row 2 again while it plays pauses
     * it and unmarks it. A third click resumes with play() and does not pass the URL again.
     */
    private fun playItem(adapter: ToolSoundTypeListAdapter, i: Int) {
        if (playingPosition == i) {
            // The same item is clicked, toggle play/pause
            if (MusicManager.getMusicPlayer()?.isPlaying() == true) {
                MusicManager.getMusicPlayer()?.pause()
                adapter.data[i].isPlay = false
                adapter.notifyDataSetChanged()
            } else {
                MusicManager.getMusicPlayer()?.play()
                adapter.data[i].isPlay = true
                adapter.notifyDataSetChanged()
            }
        } else {
            // Different item clicked, prepare to play new item
            adapter.data.forEach { it.isPlay = false }
            adapter.data[i].isPlay = true
            adapter.notifyDataSetChanged()

            MusicManager.getMusicPlayer()?.play(
                adapter.data[i].audiourl
            )

            selectedPosition = i
        }
        playingPosition = i
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        setupRecyclerView(
            mDatabind.rvSound,
            LinearLayoutManager(context),
            soundAdapter,
            false
        )
        // Row clicks start playback only for logged-in users and are ignored otherwise.
        soundAdapter.setOnItemClickListener { _, _, i ->
            if (LoginManager.getInstance().isLoggedIn()) {
                playItem(soundAdapter, i)
            }
        }
        soundAdapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.tvSetSound ->{
                    if (LoginManager.getInstance().isLoggedIn()) {
                        val audiourl = soundAdapter.data[i].audiourl
                        // Toggle: if this row's URL already equals the stored charging voice, the
                        // stored value is overwritten with an empty string; otherwise this URL is
                        // stored. The list is then refreshed so rows redraw against the new value.
                        val currentChargingVoice = SpUtils.getString("BATTERY_CHARGING_VOICE")
                        SpUtils.put("BATTERY_CHARGING_VOICE", if (audiourl == currentChargingVoice) "" else audiourl)
                        ToastUtils.showToast("设置成功")
                        soundAdapter.notifyDataSetChanged()
                    } else {
                        // Without a login, the set button falls back to playing the row.
                        playItem(soundAdapter, i)
                    }
                }
            }
        }
    }

    private fun loadData(refresh: Boolean) {
        if (refresh) {
            mDatabind.refreshLayout.finishRefresh(8000, false, null)
            // Rows and their indexes are about to be replaced, so playback state is cleared before
            // the request.
            resetPlayback() // Reset playback when reloading
        } else {
            mDatabind.refreshLayout.finishLoadMore(8000, false, false)
        }
        // The refresh flag and the current soundType go to the view model, which publishes its
        // results on pages.
        mViewModel.loadSounds(refresh, soundType, "12")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetPlayback() {
        MusicManager.getMusicPlayer()?.pause()
        soundAdapter.data.forEach { it.isPlay = false }
        soundAdapter.notifyDataSetChanged()
        // selectedPosition is left unchanged, so a later onFinish can still clear that row if it
        // is within range.
        playingPosition = -1
    }

    override fun createObserver() {
        mViewModel.pages.observe(viewLifecycleOwner) {
            it.handlePageState(soundAdapter, mDatabind.refreshLayout)
        }
    }

    override fun initData() {
        loadData(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        arguments?.let {
            soundType = it.getString("TYPE", "315873")
        }
        MusicManager.getMusicPlayer()?.setListener(object : MusicListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onFinish() {
                // The bounds check guards against a list that a reload has made shorter than the
                // stored index.
                if (selectedPosition != -1 && selectedPosition < soundAdapter.data.size) {
                    soundAdapter.data[selectedPosition].isPlay = false
                    soundAdapter.notifyDataSetChanged()
                }
            }
        })
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setupRecyclerView()
        mDatabind.refreshLayout.setOnRefreshListener {
            loadData(true)
        }
        mDatabind.refreshLayout.setOnLoadMoreListener {
            loadData(false)
        }
    }

    @Subscribe(threadMode = (ThreadMode.MAIN_ORDERED))
    fun onBatteryChangeEvent(event: BatteryChangeEvent?) {
        // Acts only when the event reports charging with a full battery status, and then only when
        // ClickUtils.isFastClick() returns true.
        if (event != null && event.isBatteryChanging && event.status == BatteryManager.BATTERY_STATUS_FULL) {
            if (ClickUtils.isFastClick()) {
                resetPlayback()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback from this list stops whenever the fragment leaves the foreground.
        resetPlayback() // Reset playback when the fragment pauses
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the list is empty, so returning to a filled list keeps its rows.
        if (soundAdapter.data.isEmpty()) {
            loadData(true)
        }
    }
}
