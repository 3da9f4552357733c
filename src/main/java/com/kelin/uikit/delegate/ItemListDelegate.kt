/*
 * A delegate for a page whose data is a list of cells. It finds (or adds) the RecyclerView of its
 * layout, shows the cells through ItemListAdapter and routes item and child clicks to its
 * callback. When the presenter enables paging, a footer row asks for the next page once it scrolls
 * into view, and shows "no more data" or a load-more failure that retries on tap.
 */
package com.kelin.uikit.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.R
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.listcell.CellHolder
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.widget.FixedRefreshLayout

/**
 * The page data is the list of cells itself, so setInitialData receives the whole list; ITEM may
 * be nullable, and the adapter treats a null entry as the footer row.
 */
abstract class ItemListDelegate<VC : ItemListDelegate.ItemListDelegateCallback<*>, VB : ViewBinding, ITEM : Cell<*>?> :
    CommonViewDelegate<VC, VB, List<ITEM>>() {

    private var mRecyclerView: RecyclerView? = null

    /**
     * Throws until onRootCreated has found or created the list, so read it only after the root
     * view exists.
     */
    val recyclerView: RecyclerView
        get() = mRecyclerView ?: throw IllegalStateException("The list of ${javaClass.simpleName} is not created yet!")

    val adapter: ItemListAdapter by lazy { ItemListAdapter() }

    /**
     * 列表当前可见的条目位置。
     */
    val visiblePositions: IntRange
        get() = (mRecyclerView?.layoutManager as? LinearLayoutManager)?.run {
            // Works only with a LinearLayoutManager or a subclass; any other manager, or a list
            // not yet created, gives an empty range.
            findFirstVisibleItemPosition()..findLastVisibleItemPosition()
        } ?: IntRange.EMPTY

    override val defaultRootLayoutId: Int
        get() = R.layout.common_list

    /**
     * 列表页面默认支持加载中、重试和空页面。
     */
    override fun getPageStateFlags(): Int = super.getPageStateFlags() or STATE_EMPTY

    /**
     * Prefers dataViewOrNull when set, then the refresh layout so the whole pull-to-refresh area
     * is swapped with the state views, and only then the bare list.
     */
    override val dataView: View?
        get() = dataViewOrNull ?: refreshLayout ?: mRecyclerView

    /**
     * 创建列表的LayoutManager，为空时使用纵向的LinearLayoutManager。
     */
    protected open fun onCreateLayoutManager(): RecyclerView.LayoutManager? = null

    /**
     * "没有更多数据"的底部布局，为0时使用默认样式。
     */
    @LayoutRes
    protected open fun getLoadMoreNoMoreRes(): Int = 0

    /**
     * Looks for the id listView first, then the first RecyclerView under the root; only when
     * neither exists does it create one, inside the first FixedRefreshLayout or else the root,
     * which must then be a ViewGroup or the cast throws.
     */
    override fun onRootCreated(root: View) {
        super.onRootCreated(root)
        val list = containerView.findViewById<RecyclerView>(R.id.listView) ?: root.findFirst(RecyclerView::class.java)
            ?: RecyclerView(root.context).also { rv ->
                val parent = root.findFirst(FixedRefreshLayout::class.java) ?: root as ViewGroup
                parent.addView(rv, ViewGroup.LayoutParams(-1, -1))
            }
        mRecyclerView = list
        list.layoutManager = onCreateLayoutManager() ?: LinearLayoutManager(root.context)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                onRecyclerViewScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onRecyclerViewScrolled(recyclerView, dx, dy, recyclerView.scrollState)
            }
        })
    }

    /**
     * A list page gets pull-to-refresh from the first FixedRefreshLayout in its layout even when
     * getRefreshLayoutId stays 0.
     */
    override fun findRefreshLayout(): FixedRefreshLayout? =
        super.findRefreshLayout() ?: containerView.findFirst(FixedRefreshLayout::class.java)

    protected open fun onRecyclerViewScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

    protected open fun onRecyclerViewScrolled(recyclerView: RecyclerView, dx: Int, dy: Int, curState: Int) {}

    override fun setInitialData(data: List<ITEM>) {
        adapter.setDataList(data)
    }

    /**
     * 列表中的条目被点击，返回true表示事件已被消费。
     */
    open fun onItemClick(position: Int, item: ITEM): Boolean = false

    fun getItemOrNull(position: Int): ITEM? = adapter.dataList.getOrNull(position)

    /**
     * Appending at dataList.size puts the cell just above the footer, which always sits at
     * items.size.
     */
    fun addItem(item: ITEM) = adapter.addItem(adapter.dataList.size, item)

    fun addItem(position: Int, item: ITEM) = adapter.addItem(position, item)

    fun addItem(position: Int, items: Collection<ITEM>) = adapter.addAll(items, position)

    /**
     * Removes count consecutive cells from position on; asking for more than exist throws
     * IndexOutOfBoundsException.
     */
    fun removeItem(position: Int, count: Int = 1) = adapter.removeItem(position, count)

    fun removeItem(predicate: (ITEM) -> Boolean) {
        adapter.dataList.indexOfFirst(predicate).takeIf { it >= 0 }?.let { adapter.removeItem(it) }
    }

    fun removeAllItem() = adapter.setDataList(emptyList())

    fun notifyItemChanged(position: Int) = adapter.notifyItemChanged(position)

    /**
     * 用[item]替换[position]处的条目并刷新。
     */
    fun notifyItemChanged(position: Int, item: ITEM) {
        // Writes straight into the backing list, so position must be below the item count; the
        // footer position throws.
        adapter.items[position] = item
        adapter.notifyItemChanged(position)
    }

    fun notifyDataSetChanged() = adapter.notifyDataSetChanged()

    /**
     * Appends the cells of a further page.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun addMoreData(items: List<*>) = adapter.addAll(items as List<ITEM>, adapter.dataList.size)

    internal fun setLoadMoreState(state: Int) {
        adapter.footerState = state
    }

    /**
     * bindingAdapterPosition is NO_POSITION (-1) while a row is being removed; getOrNull then
     * yields null and the click is dropped. The delegate's own onItemClick decides first, then the
     * callback, and the cell hears the click only when both return false.
     */
    private fun onItemClick(holder: CellHolder) {
        val position = holder.bindingAdapterPosition
        val item = adapter.dataList.getOrNull(position) ?: return
        if (!onItemClick(position, item) && !callback.onListItemClick(holder.itemView, position, item)) {
            item?.dispatchItemClick(holder, position)
        }
    }

    /**
     * Same position guard as a row click, but with no delegate-level hook: the callback decides
     * first and the cell gets the click only when it returns false.
     */
    private fun onItemChildClick(holder: CellHolder, view: View) {
        val position = holder.bindingAdapterPosition
        val item = adapter.dataList.getOrNull(position) ?: return
        if (!callback.onListItemChildClick(holder.itemView, position, view, item)) item?.dispatchItemChildClick(holder, position, view)
    }

    private val callback: ItemListCallback
        get() = viewCallback

    /**
     * Positions 0 until items.size are cells; when footerState is not FOOTER_NONE one more row at
     * items.size shows the load-more footer.
     */
    inner class ItemListAdapter internal constructor() : RecyclerView.Adapter<CellHolder>() {

        internal val items = ArrayList<ITEM>()

        val dataList: List<ITEM>
            get() = items

        /**
         * A view type is the index of a cell's viewTypeKey in this list, so equal keys share a
         * type; the list only grows.
         */
        private val typeKeys = ArrayList<Any>()

        /**
         * Holds, per view type, the last cell whose type was asked for; onCreateViewHolder lets
         * that cell create the holder, relying on RecyclerView asking a position's type before
         * creating its holder.
         */
        private val typeCells = HashMap<Int, Cell<*>>()

        /**
         * The redraw depends on old and new state, always at items.size: NONE to LOADING inserts
         * the row, LOADING to FAILED changes it, FAILED to NONE removes it.
         */
        internal var footerState = FOOTER_NONE
            set(value) {
                if (field != value) {
                    val had = field != FOOTER_NONE
                    field = value
                    when {
                        had && value == FOOTER_NONE -> notifyItemRemoved(items.size)
                        had -> notifyItemChanged(items.size)
                        else -> notifyItemInserted(items.size)
                    }
                }
            }

        fun getItem(position: Int): ITEM = items[position]

        fun setDataList(list: Collection<ITEM>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        fun addItem(position: Int, item: ITEM, notify: Boolean = true) {
            items.add(position, item)
            if (notify) notifyItemInserted(position)
        }

        fun addAll(list: Collection<ITEM>, position: Int = items.size, notify: Boolean = true) {
            items.addAll(position, list)
            if (notify) notifyItemRangeInserted(position, list.size)
        }

        fun removeItem(position: Int, count: Int = 1, notify: Boolean = true) {
            // Removing at the same index count times takes the run position..position+count-1,
            // since each removal shifts the rest left.
            repeat(count) { items.removeAt(position) }
            if (notify) notifyItemRangeRemoved(position, count)
        }

        override fun getItemCount(): Int = items.size + if (footerState == FOOTER_NONE) 0 else 1

        /**
         * Example: cells keyed by layout A, then binding class B, then layout A again get types 0,
         * 1, 0. The footer gets TYPE_NO_MORE only in the no-more state with a custom layout,
         * otherwise TYPE_FOOTER.
         */
        override fun getItemViewType(position: Int): Int {
            val cell = items.getOrNull(position)
                ?: return if (footerState == FOOTER_NO_MORE && getLoadMoreNoMoreRes() != 0) TYPE_NO_MORE else TYPE_FOOTER
            val key = cell.viewTypeKey
            var type = typeKeys.indexOf(key)
            if (type < 0) {
                type = typeKeys.size
                typeKeys.add(key)
            }
            typeCells[type] = cell
            return type
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
            // Footer rows have no binding; the no-more layout replaces the default footer only
            // when getLoadMoreNoMoreRes returns a layout.
            if (viewType == TYPE_FOOTER || viewType == TYPE_NO_MORE) {
                val layout = if (viewType == TYPE_NO_MORE) getLoadMoreNoMoreRes() else R.layout.uikit_list_footer
                return CellHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false), null)
            }
            return typeCells[viewType]!!.createHolder(parent)
        }

        override fun onBindViewHolder(holder: CellHolder, position: Int) {
            val cell = items.getOrNull(position)
            if (cell == null) {
                bindFooter(holder)
                return
            }
            cell.bindHolder(holder, position)
            // Falls back to the whole row when clickableViewId is 0 or names no view in this row.
            val clickView = cell.clickableViewId.takeIf { it != 0 }?.let { holder.itemView.findViewById<View>(it) } ?: holder.itemView
            // Holders are reused across cells, so a non-clickable cell must clear the listener a
            // previous clickable cell left on the same view.
            if (cell.isItemClickable) {
                clickView.setOnClickListener { onItemClick(holder) }
            } else {
                clickView.setOnClickListener(null)
                clickView.isClickable = false
            }
            cell.childClickableIds?.forEach { id ->
                holder.itemView.findViewById<View>(id)?.setOnClickListener { onItemChildClick(holder, it) }
            }
        }

        private fun bindFooter(holder: CellHolder) {
            // The footer layout may be a TextView itself or hold one with id tvListFooter; without
            // either no state text is shown.
            val text = holder.itemView as? TextView ?: holder.itemView.findViewById(R.id.tvListFooter)
            when (footerState) {
                FOOTER_LOADING -> {
                    text?.setText(R.string.uikit_loading_more)
                    holder.itemView.setOnClickListener(null)
                    // The page request is posted out of the bind pass, and the state is checked
                    // again when the post runs, so a footer that switched to no-more or failed
                    // meanwhile does not load. Each bind of a loading footer posts one request.
                    holder.itemView.post { if (footerState == FOOTER_LOADING) callback.onLoadMore() }
                }
                FOOTER_FAILED -> {
                    text?.setText(R.string.uikit_load_more_failed)
                    // Tapping the failed footer switches it back to loading; the rebind that
                    // follows reaches the loading branch and so asks for the page again.
                    holder.itemView.setOnClickListener {
                        footerState = FOOTER_LOADING
                        notifyItemChanged(items.size)
                    }
                }
                else -> text?.setText(R.string.uikit_no_more_data)
            }
        }
    }

    /**
     * The list events; the presenter's callback implements them once for any cell type.
     */
    interface ItemListCallback : CommonViewDelegateCallback {
        /**
         * 条目被点击，返回true表示已处理，否则交给条目自己处理。
         */
        fun onListItemClick(itemView: View, position: Int, item: Any?): Boolean

        /**
         * 条目的子控件被点击，返回true表示已处理，否则交给条目自己处理。
         */
        fun onListItemChildClick(itemView: View, position: Int, childView: View, item: Any?): Boolean

        /**
         * 加载下一页。
         */
        fun onLoadMore()
    }

    /**
     * 列表页面的回调，[ITEM]为列表条目的类型。
     */
    interface ItemListDelegateCallback<ITEM> : ItemListCallback

    companion object {
        internal const val FOOTER_NONE = 0
        internal const val FOOTER_LOADING = 1
        internal const val FOOTER_NO_MORE = 2
        internal const val FOOTER_FAILED = 3
        /**
         * Footer types sit at the top of the Int range so they cannot meet the cell types, which
         * count up from 0.
         */
        private const val TYPE_FOOTER = Int.MAX_VALUE
        private const val TYPE_NO_MORE = Int.MAX_VALUE - 1
    }
}

/**
 * Depth-first search for the first view of [type] in this view's tree, itself included.
 */
internal fun <T : View> View.findFirst(type: Class<T>): T? {
    // Checks the view itself before its children and goes depth-first in child order, so a match
    // deep in an earlier child wins over a later sibling.
    if (type.isInstance(this)) return type.cast(this)
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).findFirst(type)?.let { return it }
    }
    return null
}
