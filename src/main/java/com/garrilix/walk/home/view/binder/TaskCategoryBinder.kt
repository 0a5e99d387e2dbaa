package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.walk.databinding.HomeMainFlowTaskCategoryLayoutBinding
import me.drakeet.multitype.ItemViewBinder

/** The title over a group of task rows. */
class TaskCategoryBinder : ItemViewBinder<HomeTaskCategoryTitle, TaskCategoryBinder.Holder>() {
    class Holder(val binding: HomeMainFlowTaskCategoryLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(HomeMainFlowTaskCategoryLayoutBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: Holder, item: HomeTaskCategoryTitle) {
        // The binding's first pass writes its own title; it runs before the backend's is set.
        holder.binding.executePendingBindings()
        holder.binding.tvTitle.text = item.title
    }
}
