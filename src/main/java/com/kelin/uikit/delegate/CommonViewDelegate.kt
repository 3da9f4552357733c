/*
 * A delegate for a page that shows one piece of loaded data. The presenter hands the data over
 * through setInitialData. A refresh layout, when the page names one, asks the presenter to reload;
 * the retry button of the retry state asks it to load again.
 */
package com.kelin.uikit.delegate

import androidx.annotation.IdRes
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.widget.FixedRefreshLayout

abstract class CommonViewDelegate<VC : CommonViewDelegate.CommonViewDelegateCallback, VB : ViewBinding, D> :
    BaseViewDelegate<VC, VB>() {

    /**
     * 下拉刷新控件的ID，为0时页面不支持下拉刷新。
     */
    @IdRes
    protected open fun getRefreshLayoutId(): Int = 0

    internal open val refreshLayoutId: Int
        get() = getRefreshLayoutId()

    protected var refreshLayout: FixedRefreshLayout? = null
        private set

    override fun bindView(viewPresenter: ViewPresenter<VC>) {
        super.bindView(viewPresenter)
        refreshLayout = findRefreshLayout()?.apply {
            setOnRefreshListener { viewCallback.onRefresh(false) }
        }
    }

    internal open fun findRefreshLayout(): FixedRefreshLayout? =
        refreshLayoutId.takeIf { it != 0 }?.let { containerView.findViewById(it) }

    /**
     * 设置页面数据。
     */
    open fun setInitialData(data: D) {}

    /**
     * 结束下拉刷新的动画。
     */
    fun reSetRefresh() {
        refreshLayout?.isRefreshing = false
    }

    override fun showDataView() {
        reSetRefresh()
        super.showDataView()
    }

    override fun onRetryButtonClick() {
        viewCallback.onRetry()
    }

    interface CommonViewDelegateCallback : BaseViewDelegateCallback {
        /**
         * 重新加载失败的数据。
         */
        fun onRetry()

        /**
         * 刷新数据。
         */
        fun onRefresh(showProgress: Boolean = false)
    }
}
