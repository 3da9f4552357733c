/*
 * Loads the coupons in one unpaged request and turns each CouponInfo into a CouponCell for
 * CouponListDelegate.
 */
package com.obrinor.eride.ui.order

import android.os.Bundle

import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CouponInfo
import com.obrinor.eride.ui.order.cell.CouponCell

import io.reactivex.Observable

class CouponListFragment : ItemListFragmentPresenter<CouponListDelegate, CouponListDelegate.Callback, Any, CouponCell, List<CouponInfo>>() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    /**
     * No per-request key is needed, so the shared defaultAny is used.
     */
    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny

    override val viewCallback: CouponListDelegate.Callback by lazy { CouponListDelegateCallback() }

    /**
     * Paging is off, so getApiObservable ignores the id, page and size it is given and gets the
     * whole list from one call.
     */
    override fun isEnablePage(): Boolean {
        return false
    }

    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<List<CouponInfo>> {
        return API.LOGIC.getCouponList()
    }

    override fun transformUIData(page: Int, itemList: MutableList<CouponCell>, data: List<CouponInfo>) {
        // Marks only the final cell as last. For example, with three coupons only index 2 gets
        // true. An empty list adds no cells.
        itemList.addAll(data.mapIndexed { index, couponInfo -> CouponCell(couponInfo, index == data.lastIndex) })
    }

    private inner class CouponListDelegateCallback : ItemListDelegateCallbackImpl(), CouponListDelegate.Callback
}
