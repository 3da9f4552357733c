/*
 * Lays out one group's search results on a six-column grid where each cell chooses how many
 * columns it spans, and pads the list at both sides.
 */
package com.obrinor.eride.ui.ugc

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class UGCSearchResultByGroupDelegate : ItemListDelegate<UGCSearchResultByGroupDelegate.Callback, ViewBinding, Cell<*>>() {

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(context, 6).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The span comes from the cell; a missing item or a span above 6 gets the full row, so
            // a span of 8 becomes 6 while 3 stays 3.
            override fun getSpanSize(position: Int) = if ((getItemOrNull(position)?.spanSize
                    ?: 6) <= 6) (getItemOrNull(position)?.spanSize ?: 6) else 6
        }
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        val horizonPadding = getDimension(R.dimen.common_start_end_space)
        // Only horizontal padding is applied; top and bottom stay zero.
        recyclerView.setPadding(horizonPadding, 0, horizonPadding, 0)
    }

    interface Callback : ItemListDelegate.ItemListDelegateCallback<Cell<*>>
}
