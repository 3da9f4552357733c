/*
 * Builds the car selector screen: a toolbar, a strip of product-name titles (MagicIndicator), a
 * ViewPager with one CarOptionalShopFragment per product, and a dot indicator. The host supplies
 * data and actions through Callback. bindView must run before setInitialData, because both look up
 * views in containerView. When a page changes, the ViewPager listener updates the title strip, the
 * dot indicator and the callback. Tapping a title only sets the pager's current item, and the
 * listener does the rest. Title count and text come from getProducts on each call, so that list
 * must match the data passed to setInitialData.
 */
package com.obrinor.eride.ui.optional

import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.kelin.banner.view.PointIndicatorView
import com.kelin.uikit.getDp2px
import com.kelin.uikit.setMarginStart
import com.kelin.mapkit.setMarginTop
import com.kelin.uikit.setVisibleOrInvisible
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.OptionalCarBaseInfo
import com.obrinor.eride.widget.ProductNameTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import androidx.viewbinding.ViewBinding

class CarOptionalSelectorWrapperDelegate : BaseViewDelegate<CarOptionalSelectorWrapperDelegate.Callback, ViewBinding>() {
    override val rootLayoutId: Int
        get() = R.layout.fragment_car_optional_selector_wrapper

    /**
     * getProducts is read for the title count, for the title text and on every page selection.
     * createPagerAdapter returns the empty adapter that setInitialData fills.
     */
    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun onFinish()
        fun onPageSelected(car: OptionalCarBaseInfo)
        fun createPagerAdapter(): CommonFragmentStatePagerAdapter
        fun getProducts(): List<OptionalCarBaseInfo>
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        val toolbar = containerView.findViewById<Toolbar>(R.id.tbToolbar)

        // Moves the toolbar down by the status bar offset for this context, so it does not sit
        // under the status bar.
        toolbar.setMarginTop(StatusBarHelper.getStatusBarOffsetPx(toolbar.context))

        toolbar.setNavigationOnClickListener {
            viewCallback.onFinish()
        }
    }


    /**
     * Fills the screen with one page per product in data order. lastSelected is a productId, not
     * an index. showToolbar sets both the toolbar's visibility and the start margin of the title
     * strip.
     */
    internal fun setInitialData(data: List<OptionalCarBaseInfo>, lastSelected: Long, showToolbar: Boolean) {
        containerView.findViewById<Toolbar>(R.id.tbToolbar).apply {
            setVisibleOrInvisible(showToolbar)
        }

        val indicator = containerView.findViewById<MagicIndicator>(R.id.miCarIndicator).apply {
            // With the toolbar shown, the strip starts 50dp in; otherwise it uses the shared
            // common_start_end_space dimension.
            setMarginStart(if (showToolbar) 50.getDp2px() else getDimension(R.dimen.common_start_end_space))

            navigator = CommonNavigator(context).apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount() = viewCallback.getProducts().size

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        return ProductNameTitleView(context, 20f, 20f).apply {
                            setText(viewCallback.getProducts()[index].productName)
                            // The first title has no left padding and every later one has 15dp, so
                            // the gap appears only between titles.
                            if (index == 0) {
                                setPadding(0, 0, 0, 0)
                            } else {
                                setPadding(15.getDp2px(), 0, 0, 0)
                            }
                            // A tap only moves the pager. The page change listener below then
                            // updates the strip, the dots and the callback.
                            setOnClickListener {
                                val vpViewPager = containerView.findViewById<ViewPager>(R.id.vpViewPager)
                                vpViewPager.currentItem = index
                            }
                        }
                    }

                    // Returning null draws no indicator under the titles, so only the title views
                    // show which one is selected.
                    override fun getIndicator(context: Context): IPagerIndicator? {
                        return null
                    }
                }


            }
        }

        containerView.findViewById<ViewPager>(R.id.vpViewPager).apply {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Forwarding scroll progress lets the title strip follow a swipe while it is
                    // under way, not only when it ends.
                    containerView.findViewById<MagicIndicator>(R.id.miCarIndicator).onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    containerView.findViewById<MagicIndicator>(R.id.miCarIndicator).onPageSelected(position)
                    containerView.findViewById<PointIndicatorView>(R.id.pivIndicator).currentPage = position
                    // The position is used as an index into getProducts, which relies on that list
                    // having the same order as the pages added from data.
                    viewCallback.onPageSelected(viewCallback.getProducts()[position])
                }

                override fun onPageScrollStateChanged(state: Int) {
                    containerView.findViewById<MagicIndicator>(R.id.miCarIndicator).onPageScrollStateChanged(state)
                }
            })

            // Pages are added in data order, so page i shows data[i]. Each page is a new fragment
            // built from that product's info.
            adapter = viewCallback.createPagerAdapter().apply {
                for (info in data) {
                    addPager(info.productName, CarOptionalShopFragment.createInstance(info))
                }
            }

            // indexOfFirst returns -1 when no product matches lastSelected, and ViewPager clamps a
            // negative item to 0. For example, a match on the third product gives 2, and no match
            // gives 0.
            currentItem = data.indexOfFirst { it.productId == lastSelected }
            // The value read back is the clamped one, and the title strip is synced to it
            // directly.
            indicator.onPageSelected(currentItem)
        }

        containerView.findViewById<PointIndicatorView>(R.id.pivIndicator).apply {
            // Draws one dot per product, for example 4 dots for 4 products.
            totalPage = data.size
        }
    }
}
