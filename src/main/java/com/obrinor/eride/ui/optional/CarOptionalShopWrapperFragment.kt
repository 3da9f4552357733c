/*
 * Loads the list of buyable car models from the API, turns the response into the list that the
 * delegate shows as tabs and pages, and answers the delegate's callbacks. A required boolean
 * fragment argument sets shop-only mode. That flag decides whether the delegate shows the toolbar
 * or the bind-car button, and it is also passed to every page. A null or empty car list counts as
 * empty, which makes the delegate show its no-versions state.
 */
package com.obrinor.eride.ui.optional

import android.os.Bundle
import com.kelin.uikit.common.requireArgBoolean
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.Navigator
import com.obrinor.eride.jumpToCarOptionalListPage
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.OptionalCarBaseInfo
import com.obrinor.eride.domain.model.OptionalCarShopResp
import io.reactivex.Observable

/**
 * 车型购买首页Wrapper页面的容器Fragment。
 */
class CarOptionalShopWrapperFragment : CommonFragmentPresenter<CarOptionalShopWrapperDelegate, CarOptionalShopWrapperDelegate.Callback, Any, OptionalCarShopResp, List<OptionalCarBaseInfo>>() {

    /**
     * The argument is read from the fragment arguments on first access and then cached.
     */
    private val onlyShopModeArg: Boolean by lazy { requireArgBoolean() }

    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny

    /**
     * The callback is created lazily and keeps the flag value it had at creation.
     */
    override val viewCallback: CarOptionalShopWrapperDelegate.Callback by lazy { CarOptionalShopWrapperDelegateCallback(isOnlyShopMode()) }

    private inner class CarOptionalShopWrapperDelegateCallback(private val onlyShopMode: Boolean) : CommonDelegateCallbackImpl(), CarOptionalShopWrapperDelegate.Callback {

        override fun isOnlyShopMode(): Boolean = onlyShopMode

        override fun createPagerAdapter(): CommonFragmentStatePagerAdapter {
            // Using childFragmentManager nests the pages under this fragment, so they follow its
            // lifecycle.
            return CommonFragmentStatePagerAdapter(childFragmentManager)
        }

        override fun onBindCar() {
            Navigator.jumpToBindCarStep1Page(requireActivity())
        }

        override fun onCheckAllCars() {
            Navigator.jumpToCarOptionalListPage(requireActivity())
        }

    }

    override fun onRealResume() {
        super.onRealResume()
        // The dark status-bar style is applied again on every real resume, not just once.
        StatusBarHelper.setStatusBarDarkMode(requireActivity())
    }

    override fun onViewDelegateBound(vd: CarOptionalShopWrapperDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        // Passing true shows the toolbar and hides the bind-car button; passing false does the
        // opposite.
        vd.showToolbar(isOnlyShopMode())
    }

    override fun getApiObservable(id: Any): Observable<OptionalCarShopResp> {
        return API.LOGIC.getCarOptionalShopCars()
    }

    override fun transformUIData(data: OptionalCarShopResp): List<OptionalCarBaseInfo> {
        // A null list becomes an empty list. In that case checkDataIsEmpty has already returned
        // true for the same response.
        return data.carList ?: emptyList()
    }

    override fun checkDataIsEmpty(data: OptionalCarShopResp): Boolean {
        return data.carList.isNullOrEmpty()
    }

    private fun isOnlyShopMode(): Boolean = onlyShopModeArg

}
