/*
 * A list delegate for points flow cells. It uses the common list layout and its own footer layout
 * for when no more data remains.
 */
package com.obrinor.eride.ui.points

import androidx.recyclerview.widget.RecyclerView
import com.kelin.uikit.delegate.ItemListDelegate
import com.obrinor.eride.R
import com.obrinor.eride.ui.points.cell.PointsFlowCell
import androidx.viewbinding.ViewBinding

class PointsDetailListDelegate : ItemListDelegate<PointsDetailListDelegate.Callback, ViewBinding, PointsFlowCell>() {

    interface Callback : ItemListDelegateCallback<PointsFlowCell>

    override fun getRootLayoutId(): Int = R.layout.common_list


    /**
     * While the list can still scroll up, this asks the parent not to intercept touches, so an
     * enclosing scrolling view does not take over the gesture.
     */
    protected override fun onRecyclerViewScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onRecyclerViewScrollStateChanged(recyclerView, newState)
        if (recyclerView.canScrollVertically(-1)) {
            recyclerView.parent.requestDisallowInterceptTouchEvent(true)
        }
    }

    protected override fun getLoadMoreNoMoreRes() = R.layout.layout_points_no_more_data
}
