/*
 * Checks the data-binding layer and BaseReplaceFragmentActivity: a generated binding refreshes its
 * views when its variables change, and a BaseDbFragment subclass gets its layout and mDatabind
 * from its binding type. RankPage is the fragment the host activity is started with. It fills its
 * binding in initView from the name argument passed through BaseReplaceFragmentActivity.start.
 */
package com.garrilix.mvvm

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.ItemRankBinding
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.databinding.HelpDialogLayoutBinding
import com.garrilix.walk.home.activity.HomeActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A page written on BaseDbFragment: its layout comes from its binding class. */
class RankPage : BaseDbFragment<BaseViewModel, ItemRankBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // requireArguments throws when the page has no arguments. The second test passes them
        // through start's bundle.
        mDatabind.setRankItem(RankBean.Result.RankItemBean(requireArguments().getString("name"), null))
        mDatabind.setRank(7)
    }
}

@RunWith(RobolectricTestRunner::class)
class BindingAndPagesTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bindingShowsItsVariablesAfterEachChange() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding: ItemRankBinding = DataBindingUtil.inflate(inflater, R.layout.item_rank, null, false)
        binding.setRankItem(RankBean.Result.RankItemBean("Tom", ""))
        // A null rank shows as 0, the binding's default for a null boxed Int.
        binding.setRank(null)
        // Pending bindings run through the main looper, so idle applies them. After setRank(3),
        // executePendingBindings applies them at once instead.
        idle()
        assertEquals("Tom", binding.nameText.text.toString())
        assertEquals("0", binding.rankText.text.toString())
        binding.setRank(3)
        binding.executePendingBindings()
        assertEquals("3", binding.rankText.text.toString())
        // bind on a root that already has a binding returns that same object rather than a new
        // one.
        assertSame(binding, DataBindingUtil.bind<ItemRankBinding>(binding.root))

        val help = HelpDialogLayoutBinding.inflate(inflater)
        idle()
        assertEquals("如何赚钱", help.tvContent.text.toString())
    }

    @Test
    fun replaceActivityShowsThePageItIsStartedWith() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(RankPage(), home, bundleOf("name" to "Ann"))
        val intent = shadowOf(home).nextStartedActivity
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        idle()
        // The page is looked up in the host's content container, where start placed it.
        val page = host.supportFragmentManager.findFragmentById(com.garrilix.walk.R.id.content) as RankPage
        assertEquals("Ann", page.mDatabind.nameText.text.toString())
        assertEquals("7", page.mDatabind.rankText.text.toString())
    }
}
