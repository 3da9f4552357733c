/*
 * Hosts the car configuration screen as a tabbed pager. Once CarOptionalData arrives,
 * setInitialData fills the presenter-owned adapter with one tab per configuration area and binds a
 * MagicIndicator tab strip to the pager. Page selections go back through Callback.onPageSelected,
 * and the presenter can switch pages with setCurrentItem. An empty result shows a
 * no-versions-to-buy title.
 */
package com.obrinor.eride.ui.optional

import androidx.viewpager.widget.ViewPager
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.widget.tablayout.helper.ViewPagerTabLayoutHelper
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.CarOptionalData
import com.obrinor.eride.widget.NoScrollViewPager
import net.lucode.hackware.magicindicator.MagicIndicator
import androidx.viewbinding.ViewBinding

class CarOptionalDelegate : CommonViewDelegate<CarOptionalDelegate.Callback, ViewBinding, CarOptionalData>(){
    /**
     * Adds the bit 1 shl 2 (value 4) to the base page state flags.
     */
    override fun getPageStateFlags() = super.getPageStateFlags() or (1 shl 2)

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_car_optional
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        containerView.findViewById<NoScrollViewPager>(R.id.vpViewPage)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Only selection is forwarded; scroll events are ignored.
                override fun onPageSelected(position: Int) {
                    viewCallback.onPageSelected(position)
                }

            })
    }

    override fun onConfigurationEmptyOption(option: BaseViewDelegate.StateOption) {
        option.setTitle(getString(R.string.no_car_versions_to_buy))
    }


    override fun setInitialData(data: CarOptionalData) {
        containerView.findViewById<NoScrollViewPager>(R.id.vpViewPage).run {
            viewCallback.viewPagerAdapter.let {adapter ->
                adapter.addPager(getString(R.string.version), CarOptionalVersionFragment())

                data.optionalGroups.forEach {
                    adapter.addPager(it.name, CarPartsNormalFragment.createInstance(it.id))
                }

                adapter.takeIf {
                    data.optionalCommodity.skuList.isNotEmpty()
                }?.addPager(data.optionalCommodity.tabName, CarPartsFoldingFragment())

                setAdapter(adapter)
            }

            // Attached after setAdapter, so the indicator is bound to a pager that already holds
            // every tab.
            ViewPagerTabLayoutHelper.formatAndAttachToViewPager(containerView.findViewById<MagicIndicator>(R.id.miIndicator),
                this, 0, 0, 0, false)
        }
    }

    fun setCurrentItem(currentItem: Int){
        containerView.findViewById<NoScrollViewPager>(R.id.vpViewPage).setCurrentItem(currentItem, true)
    }

    interface Callback : CommonViewDelegateCallback {
        fun onPageSelected(position: Int)

        val viewPagerAdapter: CommonFragmentStatePagerAdapter
    }

}
