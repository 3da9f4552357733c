/*
 * Hosts the car selector delegate and keeps the list it shows. It also remembers the last viewed
 * product in a view model shared across the activity. refreshCarList stores the list and then
 * pushes it to the delegate. The callback reads that stored list back for the titles and writes
 * the productId whenever a page is selected. On the next refresh, the pager then reopens on that
 * product.
 */
package com.obrinor.eride.ui.optional

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.domain.model.OptionalCarBaseInfo
import com.obrinor.eride.model.vm.PAIPageStateViewModel

class CarOptionalSelectorWrapperFragment : BaseFragmentPresenter<CarOptionalSelectorWrapperDelegate, CarOptionalSelectorWrapperDelegate.Callback>() {
    /**
     * The view model is scoped to the hosting activity, so lastOptionalProductId outlives this
     * fragment's view. The cast requires the context to be a FragmentActivity.
     */
    private val viewModel by lazy { ViewModelProviders.of(context as FragmentActivity).get(PAIPageStateViewModel::class.java) }

    override val saveDelegate: Boolean
        get() = true

    private var mCarList = listOf<OptionalCarBaseInfo>()

    override val viewCallback: CarOptionalSelectorWrapperDelegate.Callback by lazy { CarOptionalSelectorWrapperDelegateCallback() }

    fun refreshCarList(carList: List<OptionalCarBaseInfo>, showToolbar: Boolean) {
        // The list is stored first because the delegate's titles read getProducts, which returns
        // mCarList. If there is no delegate yet, the list is only stored and nothing is shown.
        mCarList = carList
        viewDelegate?.setInitialData(carList, viewModel.lastOptionalProductId, showToolbar)
    }

    override fun onRealResume() {
        super.onRealResume()
        StatusBarHelper.setStatusBarDarkMode(requireActivity())
    }


    private inner class CarOptionalSelectorWrapperDelegateCallback : CarOptionalSelectorWrapperDelegate.Callback {
        override fun getProducts(): List<OptionalCarBaseInfo>{
            return mCarList
        }

        override fun onFinish() {
            finishActivity()
        }

        override fun onPageSelected(car: OptionalCarBaseInfo) {
            // The saved id becomes lastSelected on the next refreshCarList.
            viewModel.lastOptionalProductId = car.productId
        }

        override fun createPagerAdapter(): CommonFragmentStatePagerAdapter {
            // The child fragment manager nests the page fragments inside this fragment.
            return CommonFragmentStatePagerAdapter(childFragmentManager)
        }
    }
}
