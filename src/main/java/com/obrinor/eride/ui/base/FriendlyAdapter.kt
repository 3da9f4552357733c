/*
 * A small RecyclerView adapter for simple lists: every row inflates the same layout and is bound by
 * the binder the caller gives. In single select mode a click remembers the clicked item, and the
 * click listener gets the previously clicked one beside it.
 */
package com.obrinor.eride.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps its own copy of the rows. The binder also receives the holder, whose isFirst and isLast
 * let it treat the edge rows differently.
 */
class FriendlyAdapter<D>(
    @LayoutRes private val layoutRes: Int,
    private val binder: (itemView: View, item: D, holder: FriendlyAdapter<D>.FriendlyViewHolder<D>) -> Unit
) : RecyclerView.Adapter<FriendlyAdapter<D>.FriendlyViewHolder<D>>() {

    private val dataList = ArrayList<D>()

    private var onItemClick: ((itemView: View, position: Int, lastData: D?, data: D) -> Unit)? = null

    private var selected: D? = null

    /**
     * 单选模式，点击时记录被点击的条目。
     */
    var isSingleSelectMode: Boolean = false

    /**
     * Copies the list, so later changes to the caller's list do not show. It also clears the
     * selection, so the first click after a reload reports lastData as null.
     */
    fun setDataList(list: List<D>) {
        dataList.clear()
        dataList.addAll(list)
        selected = null
        notifyDataSetChanged()
    }

    /**
     * 条目点击事件，lastData为单选模式下上一次点击的条目。
     */
    fun setOnItemClickListener(listener: (itemView: View, position: Int, lastData: D?, data: D) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendlyViewHolder<D> =
        FriendlyViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: FriendlyViewHolder<D>, position: Int) {
        binder(holder.itemView, dataList[position], holder)
    }

    inner class FriendlyViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // bindingAdapterPosition is -1 (NO_POSITION) while an adapter update is pending.
                // getOrNull then drops the click.
                val position = bindingAdapterPosition
                val data = dataList.getOrNull(position) ?: return@setOnClickListener
                val last = selected
                if (isSingleSelectMode) {
                    selected = data
                    // Rebinds the old row only if it is still in the list at another position. For
                    // example, with last at 3, a click on 5 rebinds 3 and 5, and a second click on
                    // 5 rebinds 5 alone. indexOf matches by equals, so the first equal item is the
                    // one rebound.
                    dataList.indexOf(last).takeIf { it >= 0 && it != position }?.let(::notifyItemChanged)
                    notifyItemChanged(position)
                }
                onItemClick?.invoke(itemView, position, last, data)
            }
        }

        fun isFirst(): Boolean = bindingAdapterPosition == 0

        fun isLast(): Boolean = bindingAdapterPosition == dataList.lastIndex
    }
}
