/*
 * Hosts the shop's top-level category pager and its shopping-cart badge. The category parents come
 * from one presenter request with no parameter, and an empty parent list counts as no data. A
 * separate proxy fetches the cart count again on every real resume and pushes it to the view. A
 * reload that returns the same categories is intercepted, so it only shows the data view and
 * refreshes the cart count.
 */
package com.obrinor.eride.ui.shop

import com.kelin.proxyfactory.ActionParameter
import com.kelin.proxyfactory.DataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.ShopCategoryWrapperResp
import com.obrinor.eride.jumpToShoppingCartPage
import io.reactivex.Observable

class ShopCategoryWrapperFragment : CommonFragmentPresenter<ShopCategoryWrapperDelegate,
        ShopCategoryWrapperDelegate.Callback, Any, ShopCategoryWrapperResp, ShopCategoryWrapperResp>() {

    /**
     * The request takes no parameter, and getApiObservable ignores this id.
     */
    override val initialRequestId: Any = getDefaultAny()

    /**
     * 用于获取购物车商品的数量的代理.
     */
    private val getShoppingCartNumberProxy: DataProxy<Int> by lazy {
        ProxyFactory.createProxy {API.LOGIC.getShoppingCartNum()  }
    }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        getShoppingCartNumberProxy.onSuccess {
            viewDelegate?.updateShoppingCartNum(it)
        }
    }

    override fun onRealResume() {
        super.onRealResume()
        // Requests on every real resume, so the badge count is fetched again each time this
        // happens, independently of the category load.
        getShoppingCartNumberProxy.request()
    }

    override fun getApiObservable(id: Any): Observable<ShopCategoryWrapperResp> {
        return API.LOGIC.getShopCategoryParents()
    }


    override fun checkDataIsEmpty(data: ShopCategoryWrapperResp): Boolean {
        return data.shopCategoryParents.isEmpty()
    }

    override fun onInterceptLoadSuccess(
        id: Any,
        act: ActionParameter,
        d: ShopCategoryWrapperResp
    ): Boolean {
        /**
         * 只有初始数据中的每个分类都能在新数据中按 id 或名称找到时,才继续显示已有数据.
         */
        val cpds = d.shopCategoryParents
        // If there is no initial load, or the number of parents differs, the categories have
        // changed, so the load is not intercepted.
        if (initialData == null || initialData!!.shopCategoryParents.size != cpds.size)
            return false
        initialData!!.shopCategoryParents.forEach { pcd ->
            if (cpds.firstOrNull {
                    // A parent matches by id or by name. For example, old {1, "Bikes"} matches new
                    // {1, "E-bikes"} or new {2, "Bikes"}. The loop returns false only when neither
                    // the id nor the name appears.
                    it.id == pcd.id || it.name == pcd.name
                } == null) {
                return false
            }
        }

        viewDelegate?.showDataView()
        /**
         * 通过对比数据的变更情况,如果添加的数量与之前的不同,认为是购物车中的
         * 商品数量发生了变化.更新数量并且显示.
         */
        if (d.shoppingCartNum != initialData!!.shoppingCartNum) {
            viewDelegate?.updateShoppingCartNum(d.shoppingCartNum)
            // initialData is replaced only when the cart count changed, so later reloads compare
            // against the last count shown. A renamed category alone never updates it.
            initialData = d
        }
        return true
    }

    override val viewCallback: ShopCategoryWrapperDelegate.Callback by lazy {
        ShopCategoryWrapperDelegateCallback(CommonFragmentStatePagerAdapter(childFragmentManager))
    }

    override fun getSetupMode(): Int {
        return 18
    }

    override fun getSaveDelegate(): Boolean = true

    private inner class ShopCategoryWrapperDelegateCallback(private val viewPageAdapter: CommonFragmentStatePagerAdapter) :
        CommonDelegateCallbackImpl(), ShopCategoryWrapperDelegate.Callback {

        override fun getViewPageAdapter(): CommonFragmentStatePagerAdapter {
            return viewPageAdapter
        }

        override fun onSearchCommodity() {
            ToastUtil.showShortToast(R.string.search_commodity)
        }

        override fun onGotoShoppingCart() {
            Navigator.jumpToShoppingCartPage(requireActivity())
        }

    }

}
