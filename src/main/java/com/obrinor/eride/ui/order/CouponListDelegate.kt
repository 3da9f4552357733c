/*
 * Sets up the coupon list view: a grey_F8 background behind the list and a no_coupons title for
 * the empty state.
 */
package com.obrinor.eride.ui.order

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.ui.order.cell.CouponCell
import androidx.viewbinding.ViewBinding

class CouponListDelegate : ItemListDelegate<CouponListDelegate.Callback, ViewBinding, CouponCell>() {
    /**
     * Adds nothing to the item-list callback, only fixes its item type to CouponCell.
     */
    interface Callback : ItemListDelegate.ItemListDelegateCallback<CouponCell>

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        recyclerView.setBackgroundColor(getColor(R.color.grey_F8))
    }

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.title = context.getString(R.string.no_coupons)
    }
}
