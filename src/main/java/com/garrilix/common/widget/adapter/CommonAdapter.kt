package com.garrilix.common.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/** A list or grid adapter whose rows are [layoutId]; [onUpdate] fills a row from its item. */
abstract class CommonAdapter<T>(private val context: Context, private val layoutId: Int, data: List<T>) : BaseAdapter() {
    private val data = data.toMutableList()

    abstract fun onUpdate(holder: BaseAdapterHelper, item: T, position: Int)

    /** Shows [items] in place of the current rows. */
    fun replaceAll(items: List<T>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun getCount() = data.size

    override fun getItem(position: Int): T = data[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder = convertView?.tag as? BaseAdapterHelper
            ?: BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutId, parent, false)).also { it.view.tag = it }
        onUpdate(holder, data[position], position)
        return holder.view
    }
}
