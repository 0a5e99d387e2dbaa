/*
 * Lists online sounds for the tab type and category id passed in arguments, loads them 12 at a
 * time through the view model, and lets the user preview a sound or save it as that tab's charging
 * prompt. Playback state is held in playingPosition plus each item's isPlay flag, and stop or
 * switch paths reset both and refresh rows. Other tabs are coordinated through the activity-scoped
 * shared view model and ResetMusicEvent. shareViewModel is set in initView and must exist before
 * createObserver observes it.
 */
package com.common.ct.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.ct.R
import com.common.ct.bean.ResetMusicEvent
import com.common.ct.databinding.ToolFragmentOnlineSoundBinding
import com.common.ct.ui.adapter.ToolNewMusicAdapter
import com.common.ct.viewmodel.ToolOnlineSoundViewModel
import com.common.ct.viewmodel.ToolSoundShareViewModel
import com.google.android.exoplayer2.Player
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.handlePageState
import com.garrilix.mvvm.ext.setupRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AudioPlayer
import unnamed.DensityUtils
import unnamed.PageState
import unnamed.SpUtils

class ToolOnlineSoundFragment :
    BaseDbFragment<ToolOnlineSoundViewModel, ToolFragmentOnlineSoundBinding>() {
    private lateinit var shareViewModel: ToolSoundShareViewModel
    private val player by lazy { AudioPlayer.obtain() }
    /**
     * Index of the row last started, or -1 for none. After playback ends on its own it still
     * points at that row, so tapping that row again restarts it.
     */
    private var playingPosition = -1

    // Another tab started playing: clear this list's playing item
    private fun onShareValueChanged(selectedTapType: String?) {
        // Only another tab's value matters; the tab that posted it keeps its row marked.
        if (selectedTapType != tapType) {
            if (playingPosition != -1) {
                soundAdapter.data[playingPosition].isPlay = false
                soundAdapter.notifyDataSetChanged()
                playingPosition = -1
            }
        }
    }

    private val soundAdapter by lazy {
        ToolNewMusicAdapter()
    }
    private var tapType = ""
    private var soundId = ""

    @SuppressLint("NotifyDataSetChanged")
    private fun stopPlaying() {
        if (playingPosition != -1) {
            player.stop()
            soundAdapter.data[playingPosition].isPlay = false
            soundAdapter.notifyDataSetChanged()
            playingPosition = -1
        }
    }

    private fun saveSoundSettings(audioUrl: String, soundName: String) {
        // The tab type picks the preference keys: "1" connect, "2" disconnect, "3" full. Any other
        // value stores nothing.
        when (tapType) {
            "1" -> {
                SpUtils.put("BATTERY_CHARGING_CONNECT_VOICE", audioUrl)
                SpUtils.put("BATTERY_CHARGING_CONNECT_NAME", soundName)
            }

            "2" -> {
                SpUtils.put("BATTERY_CHARGING_DISCONNECT_VOICE", audioUrl)
                SpUtils.put("BATTERY_CHARGING_DISCONNECT_NAME", soundName)
            }

            "3" -> {
                SpUtils.put("BATTERY_CHARGING_FULL_VOICE", audioUrl)
                SpUtils.put("BATTERY_CHARGING_FULL_NAME", soundName)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        mViewModel.pages.observe(viewLifecycleOwner) { pageState ->
            onDataLoaded(pageState)
        }
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // A natural end only resets the icon. playingPosition is kept, so tapping that row
                // again takes the same-row branch, finds the player idle and restarts.
                if (playbackState == Player.STATE_ENDED) {
                    if (playingPosition != -1) {
                        soundAdapter.data[playingPosition].isPlay = false
                        soundAdapter.notifyItemChanged(playingPosition)
                    }
                }
            }
        })
        shareViewModel.selectedTapType.observe(viewLifecycleOwner) {
            onShareValueChanged(it)
        }
    }

    override fun initData() {
        loadSounds(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Scoped to the activity so that every tab fragment in it shares one selectedTapType.
        shareViewModel =
            ViewModelProvider(mActivity)[ToolSoundShareViewModel::class.java]
        // Guarded because EventBus throws when a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        arguments?.let {
            tapType = it.getString("tapType", "")
            soundId = it.getString("id", "")
        }
        initRecycler()
        mDatabind.refreshLayout.apply {
            setOnRefreshListener { onRefreshListener() }
            setOnLoadMoreListener { onLoadMoreListener() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        player.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onResetMusicEvent(event: ResetMusicEvent) {
        // Resets only the marked row and the index; the player is not stopped here.
        if (playingPosition != -1) {
            soundAdapter.data[playingPosition].isPlay = false
            soundAdapter.notifyItemChanged(playingPosition)
            playingPosition = -1
        }
    }

    private fun onRefreshListener() {
        loadSounds(true)
    }

    private fun onLoadMoreListener() {
        loadSounds(false)
    }

    private fun onItemChildClick(
        adapter: ToolNewMusicAdapter,
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int,
    ) {
        when (view.id) {
            R.id.ivSetSound -> {
                saveSoundSettings(adapter.data[i].audiourl, adapter.data[i].title)
                ToastUtils.showToast("提示音设置成功！")
            }

            R.id.ivPlay -> {
                val bean = adapter.data[i]
                // A different row announces this tab to the others, switches the source and marks
                // just that row; markPlaying clears every other icon.
                if (playingPosition != i) {
                    shareViewModel.selectedTapType.value = tapType
                    player.source = bean.audiourl
                    player.start()
                    adapter.data[i].isPlay = true
                    markPlaying(i)
                } else {
                    // Same row toggles. If playback had ended or been stopped, isPlaying is false
                    // and the sound starts again.
                    if (player.isPlaying) {
                        player.stop()
                        adapter.data[i].isPlay = false
                    } else {
                        shareViewModel.selectedTapType.value = tapType
                        player.source = bean.audiourl
                        player.start()
                        adapter.data[i].isPlay = true
                    }
                    adapter.notifyItemChanged(i)
                }
                // Set in both branches, so after a pause the index still points at this row.
                playingPosition = i
            }
        }
    }


    private fun onDataLoaded(pageState: PageState) {
        // Results that arrive after the fragment is detached are dropped instead of being bound to
        // a dead view.
        if (isFragmentDetached) {
            return
        }
        pageState.handlePageState(soundAdapter, mDatabind.refreshLayout)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecycler() {
        setupRecyclerView(
            mDatabind.rvSound,
            LinearLayoutManager(context),
            soundAdapter,
            false
        )
        mDatabind.rvSound.addItemDecoration(
            LinearSpacingItemDecoration(
                DensityUtils.dpToPxInt(12)
            )
        )
        soundAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(
                soundAdapter,
                adapter,
                view,
                position
            )
        }
    }

    private fun loadSounds(isRefresh: Boolean) {
        if (isRefresh) {
            // Schedules the indicator to close as failed after 8000 ms, a fallback if no result
            // finishes it first. A refresh also stops playback, since the list and its indexes are
            // about to be replaced.
            mDatabind.refreshLayout.finishRefresh(8000, false, null)
            stopPlaying()
        } else {
            mDatabind.refreshLayout.finishLoadMore(8000, false, false)
        }
        mViewModel.fetchSounds(isRefresh, id = soundId, pagesize = "12")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun markPlaying(position: Int) {
        // Clears every flag first so that at most one row shows pause. An out-of-range position
        // leaves all rows cleared.
        soundAdapter.data.forEach {
            it.isPlay = false
        }
        soundAdapter.data.getOrNull(position)?.apply {
            isPlay = true
        }
        soundAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only while the list is still empty, then clears a marked row whose sound is no
        // longer playing, such as one that ended while paused.
        if (soundAdapter.data.isEmpty()) {
            loadSounds(true)
        }
        if (!player.isPlaying) {
            stopPlaying()
        }
    }

    companion object {
        /**
         * Builds the fragment with the tab type and category id that initView reads back from its
         * arguments.
         */
        fun newInstance(tapType: String, id: String): ToolOnlineSoundFragment {
            val args = Bundle()
            args.putString("tapType", tapType)
            args.putString("id", id)
            val fragment = ToolOnlineSoundFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
