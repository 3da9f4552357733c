/*
 * Shows a list of configuration versions taken from a ViewModel shared by the host Activity. When
 * the list delegate is bound, each version is wrapped in a cell. A tap writes the chosen version
 * back into that ViewModel before the base list fragment runs its own click handling.
 */
package com.obrinor.eride.ui.optional

import androidx.lifecycle.ViewModelProviders

import com.kelin.uikit.presenter.NormalItemListFragment
import com.obrinor.eride.domain.model.CarOptionalVersion
import com.obrinor.eride.model.vm.CarOptionalViewModel
import com.obrinor.eride.ui.optional.cell.CarOptionalVersionCell

/**
 * 车辆配置版本选择页。
 *
 * 页面从 Activity 级共享的 [CarOptionalViewModel] 读取版本列表。
 * 用户点击版本后，[onInterceptListItemClick] 会先把选择写回 ViewModel，再交给基类处理。
 */
class CarOptionalVersionFragment :
    NormalItemListFragment<CarOptionalVersionDelegate, CarOptionalVersionDelegate.Callback, CarOptionalVersionCell>() {

    /**
     * Activity 级共享 ViewModel。
     */
    private val viewModel: CarOptionalViewModel by lazy {
        // Scoping to requireActivity gives every fragment in the same Activity one instance, so
        // the selection is visible to them all; the first access must happen while the fragment is
        // attached.
        ViewModelProviders.of(requireActivity()).get(CarOptionalViewModel::class.java)
    }

    /**
     * 版本页回调只创建一次。
     */
    private val delegateCallback by lazy { CarOptionalVersionDelegateCallback() }

    override fun getViewCallback(): CarOptionalVersionDelegate.Callback = delegateCallback

    /**
     * 自定义回调类只补一层版本页语义，底层列表逻辑仍复用 NormalItemListFragment。
     */
    private inner class CarOptionalVersionDelegateCallback :
        NormalItemListDelegateCallbackImpl(), CarOptionalVersionDelegate.Callback

    /**
     * 首次绑定列表时把 ViewModel 中的版本列表转成 Cell。
     */
    override fun onViewDelegateBound(vd: CarOptionalVersionDelegate) {
        super.onViewDelegateBound(vd)
        // The versions are read once, at binding time, and turned into cells one to one.
        vd.setInitData(viewModel.carOptionalVersions.map(::CarOptionalVersionCell))
    }

    /**
     * 用户点击版本后先把版本写回共享状态，再交给基类处理。
     */
    override fun onInterceptListItemClick(position: Int, item: CarOptionalVersionCell): Boolean {
        viewModel.onVersionSelected(item.item)
        // The selection is stored whatever the base returns; the base result only decides whether
        // the click counts as consumed.
        return super.onInterceptListItemClick(position, item)
    }
}
