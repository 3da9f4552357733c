/*
 * Builds the shop's tabbed screen and fills it with one page per parent category. bindView
 * prepares the toolbar below the status bar, the title, and a menu whose cart item carries a count
 * badge. setInitialData then refreshes that badge, refills the pager adapter supplied by Callback,
 * and attaches the tab indicator. bindView must run first, because setInitialData looks up the
 * pager and updateShoppingCartNum needs the menu helper created there. Menu clicks are forwarded
 * to Callback.
 */
package com.obrinor.eride.ui.shop

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.kelin.uikit.getDp2px
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.mapkit.setMarginTop
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.kelin.uikit.widget.tablayout.helper.ViewPagerTabLayoutHelper
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.ShopCategoryWrapperResp
import com.obrinor.eride.tools.MenuNumHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import androidx.viewbinding.ViewBinding

class ShopCategoryWrapperDelegate : CommonViewDelegate<ShopCategoryWrapperDelegate.Callback, ViewBinding, ShopCategoryWrapperResp>() {

    override val rootLayoutId = R.layout.fragment_base_view_pager_wrapper

    /**
     * Stays null until bindView inflates the menu; before that, count updates are silently dropped
     * by the safe call.
     */
    private var menuNumHelper: MenuNumHelper? = null

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        containerView.findViewById<RelativeLayout>(R.id.rlToolbarParent).apply {
            // Top padding equal to the status bar offset keeps the toolbar from sitting under the
            // status bar.
            setPadding(0, StatusBarHelper.getStatusBarOffsetPx(this@ShopCategoryWrapperDelegate.context), 0, 0)
        }

        containerView.findViewById<TextView>(R.id.toolbar_center_title)
            .apply {
                text = getString(R.string.shop_name)
            }

        containerView.findViewById<Toolbar>(R.id.my_awesome_toolbar).apply {
            inflateMenu(R.menu.menu_shop_menus)
            // The search item is handed over as one of the others alongside the cart item.
            menuNumHelper = MenuNumHelper.bindItemMenu(context, menu.findItem(R.id.menu_shopping_cart), others = *arrayOf(menu.findItem(R.id.menu_search)))
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_shopping_cart -> viewCallback.onGotoShoppingCart()
                    R.id.menu_search -> viewCallback.onSearchCommodity()
                }
                // Every menu click is reported as consumed, including ids not matched above.
                true
            }
        }
        containerView.findViewById<ViewPager>(R.id.vpViewPage).apply {
            setMarginTop(4.getDp2px())
        }
    }

    override fun setInitialData(serviceResult: ShopCategoryWrapperResp) {
        updateShoppingCartNum(serviceResult.shoppingCartNum)
        val viewPager = containerView.findViewById<ViewPager>(R.id.vpViewPage)
        viewCallback.getViewPageAdapter().apply {
            // The adapter is cleared before pages are added, so a repeated call replaces the pages
            // instead of appending duplicates.
            clear(false)
            serviceResult.shopCategoryParents.forEach {
                // Each tab is titled with the parent's name and shows a list fragment keyed by
                // that parent's id.
                addPager(it.name, ShopCategoryListFragment.createInstance(it.id))
            }
        }.also { viewPager.adapter = it }

        // The indicator is attached only after the pager has its filled adapter, so the tabs match
        // the pages.
        ViewPagerTabLayoutHelper.formatAndAttachToViewPager(
            containerView.findViewById<MagicIndicator>(R.id.miIndicator),
            viewPager,
            getColor(R.color.grey_999),
            isFillParent = false
        )
    }

    /**
     * Can be called on its own to refresh the cart badge without reloading the pages.
     */
    fun updateShoppingCartNum(num: Int) {
        menuNumHelper?.setNum(num)
    }

    interface Callback : CommonViewDelegate.CommonViewDelegateCallback {

        fun getViewPageAdapter(): CommonFragmentStatePagerAdapter

        fun onGotoShoppingCart()

        fun onSearchCommodity()
    }
}
