/*
 * Delegate for a virtual order's detail screen: a cell list plus four action buttons, each of
 * whose clicks goes to the matching Callback method. setOrderStatus picks which buttons are
 * visible from the order's timeout flag and status. refreshTimeDown refreshes the header cell and
 * re-applies the same button rules.
 */
package com.obrinor.eride.ui.order

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setVisibleOrGone
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentVirtualOrderDetailBinding
import com.obrinor.eride.domain.model.OrderStatus
import com.obrinor.eride.domain.model.VirtualOrderItem
import com.obrinor.eride.ui.order.cell.VirtualOrderDetailHeaderCell

class VirtualOrderDetailDelegate : ItemListDelegate<VirtualOrderDetailDelegate.Callback, FragmentVirtualOrderDetailBinding, Cell<out ViewBinding>>() {

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        // Only buttons registered here reach onViewClick.
        bindClickEvent(vb.btnDeleteOrder, vb.btnPayNow, vb.btnCancelOrder, vb.btnApplyRefund)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btnApplyRefund -> viewCallback.onApplyRefund()
            R.id.btnCancelOrder -> viewCallback.onCancelOrder()
            R.id.btnDeleteOrder -> viewCallback.onDeleteOrder()
            R.id.btnPayNow -> viewCallback.onPayNow()
        }
    }

    // 设置订单的状态
    fun setOrderStatus(data: VirtualOrderItem) {
        // Only a NEW order that has not timed out shows pay and cancel. For example, a NEW order
        // with isOverTime true takes the first branch, which hides pay and cancel and shows delete
        // because isOverTime is true.
        if (data.isOverTime || data.orderStatus != OrderStatus.NEW) {
            vb.btnDeleteOrder.setVisibleOrGone(data.isOverTime || data.orderStatus.isFinalStatus)
            vb.btnCancelOrder.visibility = View.GONE
            vb.btnPayNow.visibility = View.GONE
            // Refund is shown only when canRefund is true, and never in the NEW, not-timed-out
            // state.
            vb.btnApplyRefund.setVisibleOrGone(data.canRefund)
        } else {
            vb.btnDeleteOrder.visibility = View.GONE
            vb.btnPayNow.visibility = View.VISIBLE
            vb.btnCancelOrder.visibility = View.VISIBLE
            vb.btnApplyRefund.visibility = View.GONE
        }
    }

    fun refreshTimeDown(data: VirtualOrderItem) {
        (adapter.dataList.firstOrNull() as? VirtualOrderDetailHeaderCell)?.refreshStatus()
        setOrderStatus(data)
    }

    interface Callback : ItemListDelegateCallback<Cell<out ViewBinding>> {
        fun onPayNow()
        fun onCancelOrder()
        fun onDeleteOrder()
        fun onApplyRefund()
    }
}
