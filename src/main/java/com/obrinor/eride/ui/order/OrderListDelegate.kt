/*
 * Configures the order list's empty state, titling it by the order type the callback reports and
 * labelling its button to go shopping. A click on that button is forwarded to onGotoStoreList.
 */
package com.obrinor.eride.ui.order

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.obrinor.eride.R
import com.obrinor.eride.domain.argument.OrderType
import com.obrinor.eride.util.typeName
import androidx.viewbinding.ViewBinding

class OrderListDelegate : ItemListDelegate<OrderListDelegate.Callback, ViewBinding, Cell<*>>() {

    /**
     * The title depends on getOrderType, so the callback must answer before the empty state is
     * shown.
     */
    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        // 配置空状态下的显示界面
        getViewCallback().getOrderType().also { orderType ->
            if (orderType == OrderType.ALL) {
                option.title = getString(R.string.you_have_no_orders)
            } else {
                // Types other than ALL put their typeName into a formatted message.
                getString(R.string.you_have_no_orders_types, orderType.typeName).also {
                    option.title = it
                }
            }
        }
        option.btnText = context.getString(R.string.go_and_buy)
    }

    override fun onEmptyButtonClick() {
        // 去购物
        getViewCallback().onGotoStoreList()
    }


    interface Callback : ItemListDelegate.ItemListDelegateCallback<Cell<*>> {

        fun getOrderType(): OrderType

        fun onGotoStoreList()
    }
}
