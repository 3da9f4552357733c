/*
 * Shows search results in a six-column grid, padded at the sides by the common start/end spacing.
 * The empty state shows a title saying no content matched. Cells of any type size themselves
 * through spanSize.
 */
package com.obrinor.eride.ui.ugc

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class PostListSearchDelegate : ItemListDelegate<PostListSearchDelegate.Callback, ViewBinding, Cell<*>>() {

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // The same dimension pads both sides, and the top and bottom stay at zero so items run to
        // the list's vertical edges.
        val spaceSize = getDimension(R.dimen.common_start_end_space)
        recyclerView.setPadding(spaceSize, 0, spaceSize, 0)
    }

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        // Only the title of the empty-state option is changed here.
        option.title = getString(R.string.search_no_data_for_content)
    }

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager =
            GridLayoutManager(context, 6).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // This follows the same rule as the pictures list: a span is capped at 6, and
                    // an unknown position takes the full row. A span of 3 puts two results per
                    // row, and 6 puts one.
                    override fun getSpanSize(position: Int): Int = getItemOrNull(position)?.run { if (spanSize > 6) 6 else spanSize }
                            ?: 6
                }
            }

    interface Callback : ItemListDelegate.ItemListDelegateCallback<Cell<*>>

}
