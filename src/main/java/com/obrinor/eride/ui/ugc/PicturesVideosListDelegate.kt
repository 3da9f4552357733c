/*
 * Shows square image cells in a six-column grid with 16dp of padding on each side. Each cell
 * covers as many columns as its own spanSize asks for.
 */
package com.obrinor.eride.ui.ugc

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.dp2px
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.ui.common.cell.CommonSquareImageCell
import androidx.viewbinding.ViewBinding

class PicturesVideosListDelegate : ItemListDelegate<PicturesVideosListDelegate.Callback, ViewBinding, CommonSquareImageCell>() {

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        recyclerView.setPadding(16.dp2px, 0, 16.dp2px, 0)
    }

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager =
            GridLayoutManager(context, 6).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Each span is capped at 6, and a position with no item takes the whole row. A
                    // spanSize of 2 fits three cells per row, 3 fits two, and 8 is cut to 6.
                    override fun getSpanSize(position: Int): Int = getItemOrNull(position)?.run { if (spanSize > 6) 6 else spanSize }
                            ?: 6
                }
            }

    interface Callback : ItemListDelegate.ItemListDelegateCallback<CommonSquareImageCell>
}
