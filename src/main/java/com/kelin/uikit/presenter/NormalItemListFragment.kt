/*
 * A list page whose cells are given whole (usually from the arguments) instead of loaded page by
 * page: the subclass hands them to its delegate, for example in onViewDelegateBound. Clicks on
 * cells come here first and go on to the cell unless a subclass handles them.
 */
package com.kelin.uikit.presenter

import android.view.View
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.delegate.NormalItemListDelegate
import com.kelin.uikit.listcell.Cell

abstract class NormalItemListFragment<V : NormalItemListDelegate<VC, *, *>, VC : NormalItemListDelegate.NormalItemListDelegateCallback<*>, ITEM : Cell<*>?> :
    BaseFragmentPresenter<V, VC>() {

    /**
     * 拦截条目点击，返回true表示已处理。
     */
    protected open fun onInterceptListItemClick(position: Int, item: ITEM): Boolean = false

    /**
     * 拦截条目子控件的点击，返回true表示已处理。
     */
    protected open fun onInterceptListItemChildClick(position: Int, v: View, item: ITEM): Boolean = false

    /**
     * 列表页面回调的基础实现。
     */
    @Suppress("UNCHECKED_CAST")
    open inner class NormalItemListDelegateCallbackImpl : BaseDelegateCallbackImpl(), ItemListDelegate.ItemListCallback {
        override fun onListItemClick(itemView: View, position: Int, item: Any?): Boolean =
            onInterceptListItemClick(position, item as ITEM)

        override fun onListItemChildClick(itemView: View, position: Int, childView: View, item: Any?): Boolean =
            onInterceptListItemChildClick(position, childView, item as ITEM)

        override fun onLoadMore() {}

        override fun onRetry() {}

        override fun onRefresh(showProgress: Boolean) {}
    }
}
