/*
 * Generic RecyclerView adapter. submitList replaces the whole backing list and redraws every row.
 * onCreateViewHolder inflates getItemLayout() for each row, whatever its view type.
 * onBindViewHolder sets the row's item variable and a click listener that reports the row view,
 * the clicked view and the item to multiTypeHolder.
 */
package com.t058500225.base.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.t058500225.base.BR
import listener.ItemClickListener

/**
 * List adapter that binds each item into the layout of getItemLayout() as its "item" variable.
 */
abstract class BaseAdapter<T : Any> : RecyclerView.Adapter<BaseAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /** Told of every item click. */
    var multiTypeHolder: ItemClickListener? = null

    private val items = ArrayList<T>()

    abstract fun getItemLayout(): Int

    fun submitList(list: List<T>) {
        // The entries are copied, so later changes to the caller's list do not show until
        // submitList runs again.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getItemLayout(), parent, false)!!)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.setVariable(BR.item, item)
        holder.binding.root.setOnClickListener { multiTypeHolder?.onItemClick(holder.binding.root, it, item) }
    }
}
