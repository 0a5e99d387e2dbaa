/*
 * Sets up the charging-tone screen once its view exists. The title bar closes the activity or
 * opens search. A ViewPager2 creates one online-tone fragment per entry of EVENTS, with TabLayout
 * titles kept in step. The more button fetches the categories on every tap and shows them in a
 * popup, where a pick opens that category's list.
 */
package com.common.ct.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.common.ct.R
import com.common.ct.ui.dialog.SelectMoreDialog
import com.garrilix.common.model.callshow.SoundType
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import unnamed.ScreenUtils

/**
 * Hosts the charging tones: a ToolOnlineSoundFragment tab for each charging event (tapType 1 connect,
 * 2 disconnect, 3 full; the backend lists each event's tones under its tapType), which share the
 * activity's ToolSoundShareViewModel; the title bar's right button opens the search, 分类 the
 * backend's categories in a SelectMoreDialog and the picked one's list.
 */
class ToolChargeSoundFragment : Fragment(R.layout.tool_fragment_charge_sound) {
    /**
     * Index of the picked category in the list last shown. It starts at 0 and is given to the next
     * dialog.
     */
    private var selectedType = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TitleBar>(R.id.titleBar).setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                // finish is skipped when the fragment is no longer attached to an activity.
                activity?.finish()
            }

            override fun onRightClick(titleBar: TitleBar) {
                BaseReplaceFragmentActivity.start(ToolSearchSoundFragment(), activity)
            }
        })
        val pager = view.findViewById<ViewPager2>(R.id.vpSound)
        // Passing this fragment ties the tab fragments to its child fragment manager and
        // lifecycle.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = EVENTS.size

            override fun createFragment(position: Int): Fragment {
                // Position 0 gives tapType "1" and position 2 gives "3"; the same string fills
                // both newInstance parameters.
                val tapType = (position + 1).toString()
                return ToolOnlineSoundFragment.newInstance(tapType, tapType)
            }
        }
        // attach must come after the adapter is set; TabLayoutMediator throws if the pager has
        // none yet.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabLayout), pager) { tab, position ->
            tab.text = EVENTS[position]
        }.attach()
        view.findViewById<TextView>(R.id.tvMore).setOnClickListener {
            // The categories are fetched again on each tap, not cached.
            ApiHelper.getApi(this).getSoundTypes(ApiCallback({ showTypes(it) }))
        }
    }

    private fun showTypes(types: List<SoundType>) {
        // The response can arrive after the view is destroyed; then nothing is shown.
        val view = view ?: return
        val tabs = view.findViewById<View>(R.id.llTabs)
        val location = IntArray(2)
        tabs.getLocationOnScreen(location)
        // Fraction of the screen height down to the bottom of the tab row. Example: top at 200 px
        // plus height 120 px on a 2000 px screen gives 0.16.
        val ratio = (location[1] + tabs.height).toFloat() / ScreenUtils.getScreenHeight(context)
        val dialog = SelectMoreDialog(requireContext(), ratio, ArrayList(types.map { it.title }), selectedType) {
            selectedType = it
            // The category id, not the index, goes to the list fragment; the index is kept for the
            // next dialog.
            BaseReplaceFragmentActivity.start(ToolSoundTypeListFragment.newInstance(types[it].id), activity)
        }
        XPopup.Builder(context).asCustom(dialog).show()
    }

    companion object {
        private val EVENTS = listOf("连接充电", "断开充电", "充满电")
    }
}
