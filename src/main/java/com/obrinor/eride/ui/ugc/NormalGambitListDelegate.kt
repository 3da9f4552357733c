/*
 * Shows a mixed list of post cells in a six-column grid and forwards vertical scrolls to the
 * Callback. Publisher follow flags and post star counts are changed in place in adapter.dataList,
 * and the affected rows are redrawn with notifyItemChanged. The Callback also supplies the page
 * type that picks the empty-state text.
 */
package com.obrinor.eride.ui.ugc

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kelin.uikit.getDp2px
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.modeltype.PostListType
import com.obrinor.eride.ui.ugc.cell.PostListFooterCell
import com.obrinor.eride.ui.ugc.cell.PostPublisherCell
import androidx.viewbinding.ViewBinding

/**
 * 普通的UGC列表。
 */
class NormalGambitListDelegate: BasePostListDelegate<NormalGambitListDelegate.Callback, ViewBinding, Cell<out ViewBinding>>() {


    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Only the left and right sides get 16dp; the top and bottom padding are reset to zero.
        recyclerView.setPadding(getDp2px(16), 0, getDp2px(16), 0)
    }


    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.setTitle(
            when(getViewCallback().pageType) {
                PostListType.COLLECTED -> getString(R.string.you_have_no_collected_post)
                PostListType.PUBLISHED -> getString(R.string.you_have_no_published_post)
                null -> getString(R.string.have_no_about_that_content)
            }
        )
    }


    override fun onCreateLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(context, 6).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Each row spans its cell's spanSize capped at six, and a position with no item
                // spans the full row. For example, spanSize 3 fits two cells per row, while
                // spanSize 8 becomes 6.
                override fun getSpanSize(position: Int) = getItemOrNull(position)?.run {
                    val spanSize = spanSize
                    if(spanSize <= 6) spanSize else 6
                } ?: 6
            }
        }


    override fun updatePublisherFollowState(userId: Long, isFollowed: Boolean) {
        // Walks the whole list rather than stopping at the first match, so every publisher cell
        // with this id is updated and redrawn.
        adapter.dataList.forEachIndexed { position, item ->
            if(item is PostPublisherCell && item.item.id == userId) {
                item.item.isPositive = isFollowed
                notifyItemChanged(position)
            }
        }
    }


    fun updatePostStarState(position: Int, hasStar: Boolean) {
        (adapter.dataList[position] as? PostListFooterCell)?.let {
            it.iPostItem.hasStar = hasStar
            // The count moves with the new state: 10 stars with hasStar true gives 11. Positions
            // that hold other cell types are ignored.
            it.iPostItem.star += if(hasStar) 1 else -1
            notifyItemChanged(position)
        }
    }


    override fun onRecyclerViewScrolled(recyclerView: RecyclerView, dx: Int, dy: Int, curState: Int) {
        // Only vertical movement is forwarded, together with the first visible position.
        if(dy != 0)
            getViewCallback().onListScrolled(visiblePositions.first(), dy)
    }


    interface Callback: ItemListDelegate.ItemListDelegateCallback<Cell<out ViewBinding>> {

        val pageType: PostListType?

        fun onListScrolled(firstVisibleItem: Int, dy: Int)
    }

}
