/*
 * Lays out the smart-service center as a four-column grid of mixed cells, pushed down below the
 * action bar and status bar.
 */
package com.obrinor.eride.ui.car

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.mapkit.setMarginTop
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class SmartServiceCenterDelegate : ItemListDelegate<SmartServiceCenterDelegate.Callback, ViewBinding, Cell<*>>() {

    override fun getRootLayoutId(): Int = R.layout.fragment_smart_service_center

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // The top margin is the action bar height plus the status bar offset. For example, 56 + 24
        // gives 80 px. If the height is not positive, no margin is set and the layout's own margin
        // stays.
        DeviceUtil.getActionBarHeight(context).takeIf { it > 0 }?.let {
            recyclerView.setMarginTop(it + StatusBarHelper.getStatusBarOffsetPx(context))
        }
    }

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(context, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A position with no item takes the full row of 4. A cell that asks for 6 is
                    // capped at 4, and one that asks for 2 takes half a row.
                    val itemSpanSize = getItemOrNull(position)?.spanSize ?: return 4
                    return itemSpanSize.coerceAtMost(4)
                }
            }
        }

    override fun getPageStateFlags(): Int {
        return 2
    }

    interface Callback : ItemListDelegate.ItemListDelegateCallback<Cell<*>>
}
