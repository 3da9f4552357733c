/*
 * Builds a row of title tabs and a view pager with one shop page per car model, and keeps the tabs
 * and a page-number indicator in step with the pager. Through Callback the host supplies the pager
 * adapter and the shop-only flag, and it handles the back, bind-car and check-all taps. bindView
 * runs first to place the toolbar and register clicks. setInitialData then fills the tabs and the
 * pages from the same list, so tab i and page i both belong to data[i]. showToolbar switches
 * between toolbar mode and bind-car-button mode.
 */
package com.obrinor.eride.ui.optional

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.dp2px
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.setMarginStart
import com.kelin.mapkit.setMarginTop
import com.kelin.uikit.setVisibleOrInvisible
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentCarOptionalShopWrapperBinding
import com.obrinor.eride.domain.model.OptionalCarBaseInfo
import com.obrinor.eride.widget.ProductNameTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 车型购物Wrapper页的视图 Delegate。
 */
class CarOptionalShopWrapperDelegate : CommonViewDelegate<CarOptionalShopWrapperDelegate.Callback, FragmentCarOptionalShopWrapperBinding, List<OptionalCarBaseInfo>>() {

    /**
     * 页面回调接口。
     */
    interface Callback : CommonViewDelegateCallback {

        /**
         * 创建Fragment Pager Adapter实例。
         */
        fun createPagerAdapter(): CommonFragmentStatePagerAdapter

        /**
         * 是否为仅购车模式。
         */
        fun isOnlyShopMode(): Boolean

        //点击去绑车按钮
        fun onBindCar()

        //点击全部车型
        fun onCheckAllCars()
    }

    /**
     * The OR keeps every state flag the parent enables and only adds one more bit, so no inherited
     * state is switched off.
     */
    override fun getPageStateFlags(): Int {
        // 添加空页面状态支持。
        return super.getPageStateFlags() or 4
    }

    /**
     * This title is shown when the host reports empty data, meaning the server returned no car
     * list or an empty one.
     */
    override fun onConfigurationEmptyOption(option: StateOption) {
        option.title = getString(R.string.no_car_versions_to_buy)
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        vb.tbToolbar.run {
            // Moves the toolbar down by the status-bar offset for this context, so it starts below
            // the status bar.
            setMarginTop(StatusBarHelper.getStatusBarOffsetPx(context))
            setNavigationOnClickListener {
                viewCallback.finish()
            }
        }
        // Both views are registered here so that taps on them reach onViewClick.
        bindClickEvent(*arrayOf(vb.ivCheckAll,vb.btnBindCar))
    }

    /**
     * 更改是否显示Toolbar的状态。
     * @param showToolbar true代表需要展示Toolbar，否则代表不显示。
     */
    fun showToolbar(showToolbar: Boolean) {
        vb.tbToolbar.setVisibleOrInvisible(showToolbar)
        // The check-all icon's start margin depends on the mode. With the toolbar shown it is 50dp
        // converted to pixels, and otherwise it is the shared start spacing.
        vb.ivCheckAll.setMarginStart(if (showToolbar) 50.dp2px else getDimension(R.dimen.common_start_end_space))
        vb.btnBindCar.setVisibleOrInvisible(!showToolbar)
    }
    override fun setInitialData(data: List<OptionalCarBaseInfo>) {
        // The navigator asks for the tab count and builds each title view by index, so the count
        // must match data.size or the index lookups below would go out of range.
        vb.miCarIndicator.navigator = CommonNavigator(vb.miCarIndicator.context).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = data.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ProductNameTitleView(context, 20f, 20f).also {
                        it.text = data[index].productName
                        // The first tab sits flush at the start, and each later tab gets 15dp of
                        // left padding as the gap from the tab before it.
                        if (index == 0) {
                            it.setPadding(0, 0, 0, 0)
                        } else {
                            it.setPadding(15.dp2px, 0, 0, 0)
                        }
                        // Tapping a tab only moves the pager. The pager's listener then passes the
                        // selection back to the tab strip, so the highlight follows.
                        it.setOnClickListener {
                            vb.vpViewPager.currentItem = index
                        }
                    }
                }

                // Returning null means no separate indicator is drawn; the selected state shows
                // only through the title views.
                override fun getIndicator(context: Context): IPagerIndicator? = null
            }
        }
        vb.vpViewPager.run {
            // The tab strip is not attached to the pager, so all three pager events are forwarded
            // to it by hand. A page selection also updates the page-number indicator.
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) = vb.miCarIndicator.onPageScrollStateChanged(state)

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = vb.miCarIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

                override fun onPageSelected(position: Int) {
                    vb.miCarIndicator.onPageSelected(position)
                    vb.pivIndicator.setCurrentPage(position)
                }
            })
            // The shop-only flag is read once and passed to every page. Pages are added in list
            // order, each titled with the same product name as its tab.
            adapter = viewCallback.createPagerAdapter().also { adapter ->
                val isOnlyShopMode = viewCallback.isOnlyShopMode()
                data.forEach {
                    adapter.addPager(it.productName, CarOptionalShopFragment.createInstance(it))
                }
            }
        }
        // ViewPager does not call onPageSelected for the page it starts on, so the tab strip is
        // told directly which page is current.
        vb.miCarIndicator.onPageSelected(vb.vpViewPager.currentItem)
        // The total page count is the list size; an empty list sets it to zero.
        vb.pivIndicator.setTotalPage(data.size)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // Any other clicked view gets only the parent's handling above.
        when(v){
            vb.btnBindCar -> viewCallback.onBindCar()
            vb.ivCheckAll -> viewCallback.onCheckAllCars()
        }
    }
}
