/*
 * Runs a sound search screen with a grid of hot keywords and a list of search results. Each result
 * can be previewed through the shared music player or saved as the battery charging voice. Each
 * edit to etSearch searches live through the view model. The IME search action and hot keyword
 * taps also search, but they hide the keyboard. LiveData observers push the results into the two
 * adapters, while selectedPosition and playingPosition link list rows to the player. stopPlayback
 * clears that link when the text changes, a new search starts, the fragment pauses or a
 * not-charging battery event arrives. EventBus registration is paired between initView and
 * onDestroyView.
 */
package com.common.ct.ui.fragment

import android.annotation.SuppressLint
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.ct.R
import com.common.ct.ui.adapter.ToolSoundHotAdapter
import com.common.ct.ui.adapter.ToolSoundTypeListAdapter
import com.common.ct.viewmodel.SearchSoundViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.mvvm.music.MusicListener
import com.garrilix.mvvm.music.MusicManager
import com.lxj.xpopup.util.KeyboardUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ScreenUtils
import unnamed.SpUtils
import com.common.ct.databinding.ToolFragmentSearchSoundBinding

class ToolSearchSoundFragment :
    BaseDbFragment<SearchSoundViewModel, ToolFragmentSearchSoundBinding>() {

    /**
     * 热门 适配器
     */
    private val soundHotAdapter: ToolSoundHotAdapter by lazy {
        ToolSoundHotAdapter()
    }
    /**
     * 搜索 适配器
     */
    private val soundSearchAdapter: ToolSoundTypeListAdapter by lazy {
        ToolSoundTypeListAdapter()
    }
    /**
     * 当前选中的position
     */
    private var selectedPosition: Int = -1
    /**
     * 正在播放的position
     */
    private var playingPosition: Int = -1

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        mViewModel.loadData()
    }

    /**
     * 初始化视图
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ClickHandler()
        mDatabind.vm = mViewModel
        activity?.let(ScreenUtils::applyStatusBarStyle)
        // The safe call means no finish callback is registered when getMusicPlayer returns null.
        MusicManager.getMusicPlayer()?.setListener(object : MusicListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onFinish() {
                // The data may have been replaced by a newer search since playback began. For
                // example, playingPosition 5 with only 3 new results is skipped instead of
                // indexing out of range.
                if (playingPosition != -1 && playingPosition < soundSearchAdapter.data.size) {
                    soundSearchAdapter.data[playingPosition].isPlay = false
                    soundSearchAdapter.notifyDataSetChanged()
                }
            }
        })
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initSoundLists()
        // The keyboard is requested 200 ms after launch on lifecycleScope, so the request is
        // dropped if that scope is cancelled first.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(200)
            KeyboardUtils.showSoftInput(mDatabind.etSearch)
        }

        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })

        mDatabind.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchSound(mDatabind.etSearch.text.toString())
            }
            // Returning false leaves the editor action unconsumed, so default IME handling still
            // runs after the search.
            false
        }

        mDatabind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val content = mDatabind.etSearch.text.toString().trim()
                mViewModel.showClearIcon.value = content.isNotEmpty()
                mViewModel.showEmptyHint.value = content.isEmpty()
                // Every edit stops the preview. Non-blank text searches while keeping focus. Blank
                // text only toggles the clear icon and empty hint, leaving the previous results in
                // the adapter.
                stopPlayback()
                if (content.isNotEmpty()) {
                    searchSound(content, false)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * 创建LiveData观察者
     */
    override fun createObserver() {
        super.createObserver()

        mViewModel.hotResults.observe(viewLifecycleOwner, ::onHotResultsChanged)
        mViewModel.searchResults.observe(viewLifecycleOwner, ::onSearchResultsChanged)
    }

    private fun onHotResultsChanged(list: List<String>) {
        soundHotAdapter.setList(list)
    }

    private fun onSearchResultsChanged(list: List<SoundTypeListBean.Result.Data.Data_2>) {
        // This turns back on the empty view that searchSound disabled, so tool_empty_search_sound
        // appears only when a finished search returns no rows.
        soundSearchAdapter.isUseEmpty = true
        soundSearchAdapter.setList(list)
    }

    inner class ClickHandler {

        fun clearSearchText() {
            // Only the keyword LiveData is reset here; no search or playback change is made
            // directly.
            mViewModel.searchKeyword.value = ""
        }

        fun focusSearchInput() {
            mDatabind.etSearch.isFocusable = true
            mViewModel.searchFocused.value = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBatteryChangeEvent(event: BatteryChangeEvent?) {
        if (event != null) {
            // Only an event with isBatteryChanging set and status BATTERY_STATUS_NOT_CHARGING
            // stops the preview; all other events are ignored.
            if (event.isBatteryChanging && event.status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                stopPlayback()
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
        // Leaving the screen pauses any preview and dismisses the keyboard.
        stopPlayback()
        KeyboardUtils.hideSoftInput(mDatabind.etSearch)
    }

    /**
     * 停止播放
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun stopPlayback() {
        // A value of -1 means nothing is selected. Otherwise the row is indexed directly, so the
        // call must come before searchSound clears data.
        if (selectedPosition != -1) {
            MusicManager.getMusicPlayer()?.pause()
            soundSearchAdapter.data[selectedPosition].isPlay = false
            soundSearchAdapter.notifyDataSetChanged()
            selectedPosition = -1
        }
    }

    /**
     * 搜索结果隐藏键盘
     * @param keyword String 搜索关键字
     */
    private fun searchSound(keyword: String) {
        searchSound(keyword, true)
    }

    /**
     * 搜索声音
     * @param keyword String 关键字
     * @param showKeyboard Boolean 为true时收起键盘
     */
    private fun searchSound(keyword: String, showKeyboard: Boolean) {

        val etSearch = mDatabind.etSearch
        // Despite its name, true hides the keyboard and drops focus, which is the submit path.
        // False keeps searchFocused true for live typing.
        if (showKeyboard) {
            KeyboardUtils.hideSoftInput(etSearch)
            mViewModel.searchFocused.value = false
            etSearch.clearFocus()
        } else {
            mViewModel.searchFocused.value = true
        }
        // An empty keyword still updates focus but sends no request and keeps the current rows.
        if (!TextUtils.isEmpty(keyword)) {
            // Playback stops before the old rows are cleared, as when typing. The empty view is
            // disabled while the request runs; onSearchResultsChanged turns it back on, so it only
            // appears for an empty result.
            stopPlayback()
            soundSearchAdapter.isUseEmpty = false
            soundSearchAdapter.data.clear()
            mViewModel.showEmptyHint.value = false
            mViewModel.search(keyword)
        }
    }

    /**
     * 初始化音效列表
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initSoundLists() {
        //初始化热门
        setupRecyclerView(mDatabind.rvSoundHot, GridLayoutManager(context, 2), soundHotAdapter, false)
        // A hot keyword tap writes the word into searchKeyword and runs the submit path, which
        // hides the keyboard.
        soundHotAdapter.setOnItemClickListener { adapter, view, position ->
            mViewModel.searchKeyword.value = soundHotAdapter.data[position]
            searchSound(soundHotAdapter.data[position])
        }

        //初始化搜索
        setupRecyclerView(mDatabind.rvSoundSearch, LinearLayoutManager(context), soundSearchAdapter, false)
        soundSearchAdapter.setEmptyView(R.layout.tool_empty_search_sound)
        // View.setOnScrollChangeListener needs API 23, so older devices get no scroll-driven
        // keyboard dismissal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mDatabind.rvSoundSearch.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (oldScrollY >= 3 || oldScrollY <= -3) {
                    KeyboardUtils.hideSoftInput(mDatabind.etSearch)
                    mViewModel.searchFocused.value = false
                }
            }
        }

        soundSearchAdapter.apply {
            setOnItemClickListener { adapter, view, position ->
                if (selectedPosition == position) {
                    if (MusicManager.getMusicPlayer()?.isPlaying() == true) {
                        MusicManager.getMusicPlayer()?.pause()
                        data[position].isPlay = false
                        soundSearchAdapter.notifyDataSetChanged()
                    } else {
                        MusicManager.getMusicPlayer()?.play()
                        data[position].isPlay = true
                        soundSearchAdapter.notifyDataSetChanged()
                    }
                } else {
                    data.forEach {
                        it.isPlay = false
                    }
                    data[position].isPlay = true
                    soundSearchAdapter.notifyDataSetChanged()
                    MusicManager.getMusicPlayer()
                        ?.play(data[position].audiourl)
                    playingPosition = position
                }
                selectedPosition = position
            }
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tvSetSound -> {
                        // tvSetSound toggles the stored BATTERY_CHARGING_VOICE. If it already
                        // equals this row's audiourl it is replaced by an empty string; otherwise
                        // it is set to the URL. Tapping the same row twice sets the voice and then
                        // clears it.
                        data[position].audiourl
                            .let { audioUrl ->
                                SpUtils.put(
                                    "BATTERY_CHARGING_VOICE",
                                    if (audioUrl != SpUtils.getString(
                                            "BATTERY_CHARGING_VOICE"
                                        )
                                    ) audioUrl else ""
                                )
                            }
                        // All rows redraw after the preference write, not just the tapped one.
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
