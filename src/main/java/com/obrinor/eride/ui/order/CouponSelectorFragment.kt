/*
 * Lists the coupons passed in the arguments as cells and lets the user toggle a single chosen
 * coupon, kept in an activity-scoped CouponSelectorViewModel. createInstance stores the list and
 * the selectable flag. At bind time, each coupon becomes a cell that knows whether it is last, and
 * coupons already marked selected are pushed into the view model. Clicks set or clear the
 * selection and then redraw the list.
 */
package com.obrinor.eride.ui.order

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.kelin.uikit.presenter.NormalItemListFragment
import com.obrinor.eride.domain.model.CouponInfo
import com.obrinor.eride.domain.toArrayList
import com.obrinor.eride.model.vm.CouponSelectorViewModel
import com.obrinor.eride.ui.order.cell.CouponSelectorCell

class CouponSelectorFragment : NormalItemListFragment<CouponSelectorDelegate, CouponSelectorDelegate.Callback, CouponSelectorCell>() {
    private val selectable by lazy { requireArguments().getBoolean(KEY_SELECTABLE) }
    /**
     * This is an unchecked cast of the ArrayList that createInstance stores via toArrayList.
     */
    private val coupons by lazy { requireArguments().getSerializable(KEY_COUPONS_LIST) as List<CouponInfo> }
    private val couponSelectorViewModel by lazy {
        // Because it is scoped to the activity, the selected coupon is shared with other parts of
        // that activity.
        ViewModelProvider(requireActivity()).get(CouponSelectorViewModel::class.java)
    }
    override val viewCallback: CouponSelectorDelegate.Callback by lazy { CouponSelectorDelegateCallback() }

    override fun onViewDelegateBound(vd: CouponSelectorDelegate, savedInstanceState: Bundle?) {
        // Preselected coupons are pushed to the view model only when selectable is true.
        vd.setInitData(coupons.mapIndexed { index, it ->
            CouponSelectorCell(it, selectable, index == coupons.lastIndex)
                    .also { cell -> if (selectable && it.isSelected) couponSelectorViewModel.selected = it }
        })
    }

    override fun onInterceptListItemClick(position: Int, item: CouponSelectorCell): Boolean {
        // Tapping the coupon that is already selected clears the selection with null, and any
        // other tap selects that coupon. The whole list is redrawn and true is returned to mark
        // the click as handled.
        if (item.item.isSelected) couponSelectorViewModel.selected = null
        else couponSelectorViewModel.selected = item.item
        viewDelegate?.notifyDataSetChanged()
        return true
    }

    override fun getViewCallback(): CouponSelectorDelegate.Callback = viewCallback

    private inner class CouponSelectorDelegateCallback : NormalItemListDelegateCallbackImpl(), CouponSelectorDelegate.Callback

    companion object {
        private const val KEY_SELECTABLE = "key_selectable"
        private const val KEY_COUPONS_LIST = "key_coupons_list"
        fun createInstance(coupons: List<CouponInfo>, selectable: Boolean): CouponSelectorFragment =
                CouponSelectorFragment().apply {
                    arguments = Bundle().also {
                        it.putBoolean(KEY_SELECTABLE, selectable)
                        it.putSerializable(KEY_COUPONS_LIST, coupons.toArrayList())
                    }
                }
    }
}
