/*
 * Shows a horizontally scrolling bar chart of HistogramData inside a RelativeLayout, with one
 * selected bar whose label is written to tvCurrentDay. Callers run init first, which attaches the
 * layout manager and adapter and, if given a load callback, a scroll listener for paging. They
 * then call setData, which replaces the rows and returns a DataSource handle. The handle appends
 * later pages, clears the loading state after a failed load and registers the selection listener.
 * The view, adapter, holders and handle all share the selected index, the loading and no-more
 * flags and the page size.
 */
package com.obrinor.eride.widget.histogram

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.tools.DeviceUtil
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.HistogramData
import com.obrinor.eride.domain.model.Selectable
import kotlinx.android.synthetic.main.view_histogram.view.*
import kotlinx.android.synthetic.main.view_histogram_item.view.*
import kotlinx.android.synthetic.main.view_histogram_load_more.view.*

class HistogramView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    private val histogramAdapter by lazy { HistogramAdapter() }
    // With reverseLayout true, position 0 is laid out at the right edge in a left-to-right layout,
    // so appended pages extend away from the first bar.
    private val rvLayoutManager by lazy { LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true) }
    private var loadMoreListener: (() -> Unit)? = null
    private var pageSize = 20
    private var isNoMoreData: Boolean = false
    private var isInTheLoadMore: Boolean = false
    // Holds the last footer holder the adapter created, so the spinner can be toggled directly
    // without rebinding the row.
    private var loadMoreViewHolder: LoadMoreViewHolder? = null
    private val supportPage
        get() = loadMoreListener != null
    // Adds one trailing footer row to the adapter count when paging is on.
    private val loadMoreOffset
        get() = if (supportPage) 1 else 0
    private var maxValue = 100
    // Index of the selected row; setData resets it to 0 and selectItem moves it.
    private var currentPosition = 0
    private var dataSource: DataSourceImpl? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_histogram, this)
    }

    fun init(
        scaleMin: String, scaleMiddle: String, scaleMax: String, maxValue: Int = 100, pageSize: Int = 20,
        onLoadMore: (() -> Unit)? = null
    ) {
        tvValueMin.text = scaleMin
        tvValueMiddle.text = scaleMiddle
        tvValueMax.text = scaleMax
        this.maxValue = maxValue
        this.pageSize = pageSize
        loadMoreListener = onLoadMore
        rvHistogram.layoutManager = rvLayoutManager
        rvHistogram.adapter = histogramAdapter
        if (onLoadMore != null) {
            rvHistogram.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Reacts only to scrolls with a negative combined delta, which runs toward
                    // higher positions in this reversed layout. It also requires that no load is
                    // pending and that the last page was full.
                    if (dx + dy < 0 && !isInTheLoadMore && !isNoMoreData) {
                        val lastVisible = findLastVisibleItemPosition()
                        val size = dataSource!!.size
                        // size here is dataSource.size, which already subtracts the footer. With
                        // 20 rows and paging it is 19, so a load starts when the last visible
                        // position is 17 or 19. A load also starts whenever size is at most 2.
                        if (size - 2 <= 0 || lastVisible == size - 2 || lastVisible == size) {
                            startLoadMore()
                        }
                    }
                }
            })
        }
    }

    private fun startLoadMore() {
        // The flag is set before the listener runs, which blocks further triggers until addData or
        // setLoadMoreFiled clears it.
        isInTheLoadMore = true
        loadMoreViewHolder?.setLoading(isInTheLoadMore)
        loadMoreListener?.invoke()
    }

    internal fun findLastVisibleItemPosition() = rvLayoutManager.findLastVisibleItemPosition()

    // Both the old and new rows get animEnable false, so their rebind draws the bar without
    // animation. The bind then turns animation back on for later binds.
    private fun selectItem(position: Int) {
        if (currentPosition != position) {
            histogramAdapter.apply {
                getItem(currentPosition)!!.run {
                    isSelected = false
                    animEnable = false
                    notifyItemChanged(currentPosition)
                }
                getItem(position)!!.run {
                    isSelected = true
                    animEnable = false
                    notifyItemChanged(position)
                    currentPosition = position
                    dataSource?.onHistogramSelected(data)
                }
            }
        }
    }

    fun <D : HistogramData> setData(data: List<D>): DataSource<D> {
        // A page shorter than pageSize ends paging: with pageSize 20, a list of 15 items sets
        // isNoMoreData.
        isNoMoreData = data.size < pageSize
        // The first item of a fresh list starts out selected.
        currentPosition = 0
        histogramAdapter.setData(data.map { HistogramDataWrapper(it) }.also { it.firstOrNull()?.isSelected = true })
        // DataSourceImpl works on HistogramData. The unchecked cast holds at runtime because D is
        // erased and the rows it reports come from the D values given to setData and addData.
        val source: DataSource<D> = DataSourceImpl() as DataSource<D>
        dataSource = source as DataSourceImpl
        return source
    }

    // Footer row; it is not clickable and only shows or hides its progress bar according to
    // isInTheLoadMore.
    private inner class LoadMoreViewHolder(itemView: View) : HistogramViewHolder(itemView, false) {
        override fun bindData(item: HistogramDataWrapper?) {
            setLoading(isInTheLoadMore)
        }

        fun setLoading(loading: Boolean) {
            itemView.pbHistogramLoadMore.setVisibleOrGone(loading)
        }
    }

    private open inner class HistogramViewHolder(itemView: View, itemClickable: Boolean = true) :
        RecyclerView.ViewHolder(itemView) {
        init {
            // layoutPosition is read at click time, so the selected row matches what is currently
            // on screen.
            if (itemClickable) itemView.setOnClickListener { selectItem(layoutPosition) }
        }

        open fun bindData(item: HistogramDataWrapper?) {
            item ?: return
            // Only a selected row writes its label to tvCurrentDay.
            if (item.isSelected) tvCurrentDay.text = item.data.label
            itemView.run {
                vpbHistogramProgress.run {
                    isSelected = item.isSelected
                    if (item.animEnable) {
                        animProgress(maxValue,item.data.value)
                    } else {
                        setProgress(maxValue,item.data.value)
                        // Re-enables animation after one unanimated bind, as selectItem requests.
                        item.animEnable = true
                    }
                }
                tvHistogramLabel.run {
                    text = item.data.shortLabel
                    isSelected = item.isSelected
                }
                vSpace.run {
                    layoutParams = layoutParams.apply {
                        // Only position 0 gets a spacer a fifth of the screen wide beside the
                        // first bar. Every other row sets it back to 0 because holders are
                        // recycled.
                        width =
                            if (position == 0) DeviceUtil.getScreenWidth(context, 0.2)
                            else 0
                    }
                }
            }
        }
    }

    private class HistogramDataWrapper(val data: HistogramData) : Selectable {
        override var isSelected: Boolean = false
        var animEnable: Boolean = true
    }

    private inner class HistogramAdapter : RecyclerView.Adapter<HistogramViewHolder>() {
        val dataList = mutableListOf<HistogramDataWrapper>()
        override fun getItemViewType(position: Int): Int {
            // The index just past the data is the footer; it exists only when loadMoreOffset is 1.
            return if (position == dataList.size) R.layout.view_histogram_load_more else R.layout.view_histogram_item
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistogramViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            return if (viewType == R.layout.view_histogram_load_more)
                LoadMoreViewHolder(itemView).apply { loadMoreViewHolder = this }
            else HistogramViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: HistogramViewHolder, position: Int) {
            holder.bindData(getItem(position))
        }

        fun getItem(position: Int) = if (position >= dataList.size) null else dataList[position]

        override fun getItemCount() =
            if (dataList.isEmpty()) 0 else dataList.size + loadMoreOffset

        fun setData(data: List<HistogramDataWrapper>) {
            // Captures the old count, including any footer, so all previous rows are reported
            // removed before the new ones are inserted.
            val size = itemCount
            dataList.clear()
            notifyItemRangeRemoved(0, size)
            addData(data)
        }

        fun addData(data: List<HistogramDataWrapper>) {
            val oldSize = dataList.size
            dataList.addAll(data)
            notifyItemRangeInserted(oldSize, data.size)
        }
    }

    private inner class DataSourceImpl : DataSource<HistogramData> {
        private var onHistogramSelected: ((HistogramData) -> Unit)? = null

        val size: Int
            get() = histogramAdapter.dataList.size - loadMoreOffset

        override fun addData(data: List<HistogramData>) {
            // Applies the same end-of-data rule as setData to each appended page. It also clears
            // the loading flag so the next scroll can trigger another load.
            isNoMoreData = data.size < pageSize
            isInTheLoadMore = false
            loadMoreViewHolder?.setLoading(isInTheLoadMore)
            histogramAdapter.addData(data.map { HistogramDataWrapper(it) })
        }

        override fun setOnHistogramSelectedListener(l: (HistogramData) -> Unit) {
            onHistogramSelected = l
            // Delivers the current selection immediately, so a listener set after setData still
            // receives row 0.
            histogramAdapter.dataList.find { it.isSelected }?.run {
                l.invoke(data)
            }
        }

        override fun setLoadMoreFiled() {
            // Clears the loading state without adding rows, letting the next qualifying scroll
            // retry.
            isInTheLoadMore = false
            loadMoreViewHolder?.setLoading(isInTheLoadMore)
        }

        fun onHistogramSelected(item: HistogramData) {
            onHistogramSelected?.invoke(item)
        }

    }

    interface DataSource<D : HistogramData> {
        fun addData(data: List<D>)
        fun setOnHistogramSelectedListener(l: (D) -> Unit)
        fun setLoadMoreFiled()
    }
}
