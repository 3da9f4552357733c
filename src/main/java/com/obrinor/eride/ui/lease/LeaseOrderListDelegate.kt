/*
 * Sets up the shared item-list view for lease orders. It keeps the base binding, paints the list
 * background grey and sets its own title for the empty state. Its Callback adds nothing to the
 * generic list callback.
 */
package com.obrinor.eride.ui.lease

import android.os.Bundle
import com.kelin.uikit.databinding.CommonListBinding
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.ui.lease.cell.LeaseOrderListCell

class LeaseOrderListDelegate : ItemListDelegate<LeaseOrderListDelegate.Callback, CommonListBinding, LeaseOrderListCell>() {

    interface Callback : ItemListDelegateCallback<LeaseOrderListCell>

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        /**
         * Runs after super.bindView, which sets up the base binding first.
         */
        recyclerView.setBackgroundColor(getColor(R.color.grey_F8))
    }

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        // Only the title of the empty-state option is changed; its other fields keep the base
        // values.
        option.title = "没有相关订单哟~"
    }
}
