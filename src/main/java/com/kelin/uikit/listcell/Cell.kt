/*
 * One row of an item list. The list adapter only sees this base type: it groups rows into view
 * types by viewTypeKey, lets the first row of a type create the holder, binds each row into a
 * holder and routes clicks back to the row. layoutPosition and itemViewOrNull follow the last
 * binding, so a row can find its own place and view while it is on screen.
 */
package com.kelin.uikit.listcell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.UIKit

abstract class Cell<out VB : ViewBinding> {

    /**
     * 当前条目在列表中的位置，未绑定时为[RecyclerView.NO_POSITION]。
     */
    var layoutPosition: Int = RecyclerView.NO_POSITION
        internal set

    /**
     * 当前条目绑定的View，未显示时可能为空。
     */
    var itemViewOrNull: View? = null
        internal set

    val context: Context
        get() = itemViewOrNull?.context ?: UIKit.getContext()

    /**
     * 当前绑定在[itemViewOrNull]上的条目；View被复用后可能是别的条目，未显示时为空。
     */
    @Suppress("UNCHECKED_CAST")
    fun <C : Cell<*>> getItemData(): C? = itemViewOrNull?.let { v ->
        ((v.parent as? RecyclerView)?.getChildViewHolder(v) as? CellHolder)?.cell as? C
    }

    /**
     * 条目在网格布局中所占的列数。
     */
    protected open fun getSpanSize(): Int = 1

    internal open val spanSize: Int
        get() = getSpanSize()

    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) context.getString(resId) else context.getString(resId, *formatArgs)

    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)

    fun getDimension(@DimenRes resId: Int): Int = context.resources.getDimensionPixelSize(resId)

    internal abstract val viewTypeKey: Any

    internal abstract val isItemClickable: Boolean

    internal abstract val clickableViewId: Int

    internal abstract val childClickableIds: IntArray?

    internal abstract fun createHolder(parent: ViewGroup): CellHolder

    internal abstract fun bindHolder(holder: CellHolder, position: Int)

    internal abstract fun dispatchItemClick(holder: CellHolder, position: Int)

    internal abstract fun dispatchItemChildClick(holder: CellHolder, position: Int, view: View)
}

/**
 * Keeps the binding of a row, when the row has one, beside its view.
 */
class CellHolder(itemView: View, internal val binding: ViewBinding?) : RecyclerView.ViewHolder(itemView) {
    internal var created = false
    internal var cell: Cell<*>? = null
}
