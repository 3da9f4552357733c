/*
 * Loads one parent shop category and lays it out as a single unpaged list of cells. The parent id
 * travels through the fragment arguments into initialRequestId, the base presenter passes it to
 * getApiObservable, and transformUIData flattens the response. The flattened list starts with an
 * optional banner, then each non-empty category as a name header followed by either one horizontal
 * strip or a grid of commodity cells.
 */
package com.obrinor.eride.ui.shop

import android.os.Bundle
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.ShopCategoryDetailResp
import com.obrinor.eride.ui.shop.cell.CommoditiesCell
import com.obrinor.eride.ui.shop.cell.CommoditiesHorizontalCell
import com.obrinor.eride.ui.shop.cell.CommoditiesLargeCell
import com.obrinor.eride.ui.shop.cell.ShopCategoryBannerCell
import com.obrinor.eride.ui.shop.cell.ShopCategoryNameCell
import io.reactivex.Observable

class ShopCategoryListFragment : ItemListFragmentPresenter<ShopCategoryListDelegate,
        ShopCategoryListDelegate.Callback, Long, Cell<*>, ShopCategoryDetailResp>() {

    companion object {

        private const val KEY_CATEGORY_PARENT_ID = "key_category_parent_id"

        /**
         * The id goes into the arguments Bundle rather than a field, so it is still there when the
         * fragment is recreated and initialRequestId reads it lazily.
         */
        fun createInstance(categoryParentId: Long): ShopCategoryListFragment {
            val fragment = ShopCategoryListFragment()
            val arguments = Bundle()
            arguments.putLong(KEY_CATEGORY_PARENT_ID, categoryParentId)
            fragment.arguments = arguments
            return fragment
        }
    }

    override val initialRequestId: Long by lazy {
        // With no arguments the request falls back to parent id 0.
        arguments?.getLong(KEY_CATEGORY_PARENT_ID) ?: 0
    }

    override val viewCallback: ShopCategoryListDelegate.Callback by lazy {
        ShopCategoryListDelegateCallback()
    }

    /**
     * Paging is off, so getApiObservable ignores page and size and the whole category arrives in
     * one response.
     */
    override var isEnablePage = false

    override fun isEnablePage(): Boolean {
        return isEnablePage
    }

    override fun getApiObservable(params: Long, page: Int, size: Int): Observable<ShopCategoryDetailResp> {
        return API.LOGIC.getShopCategoryByParent(params)
    }

    override fun transformUIData(page: Int, itemList: MutableList<Cell<*>>, serviceResult: ShopCategoryDetailResp) {
        if (serviceResult.banners.isNotEmpty())
            itemList.add(ShopCategoryBannerCell(serviceResult.banners))
        // A category with no commodities is skipped entirely, including its name header.
        serviceResult.shopCategories.forEach {
            if (it.commodities.isNotEmpty()) {
                itemList.add(ShopCategoryNameCell(it.name))
                if (it.horizontal) {
                    // A horizontal category becomes one cell holding its whole commodity list.
                    itemList.addAll(listOf(CommoditiesHorizontalCell(it.commodities)))
                } else {
                    // With five commodities, indices 0 to 3 become CommoditiesCell with their
                    // index and index 4 becomes large; with four, all stay CommoditiesCell because
                    // the last index, 3, is odd.
                    itemList.addAll(it.commodities.mapIndexed { index, commodities ->
                        // A trailing commodity left alone in its row is shown large.
                        if (index == it.commodities.lastIndex && index and 1 == 0)
                            CommoditiesLargeCell(commodities)
                        else
                            CommoditiesCell(commodities, index)
                    })
                }
            }
        }
    }

    override val saveDelegate: Boolean
        get() = true

    /**
     * Adds nothing to the base callback implementation; it exists only to satisfy the
     * ShopCategoryListDelegate.Callback type.
     */
    private inner class ShopCategoryListDelegateCallback : ItemListFragmentPresenter<ShopCategoryListDelegate,
            ShopCategoryListDelegate.Callback, Long, Cell<*>, ShopCategoryDetailResp>.ItemListDelegateCallbackImpl(),
            ShopCategoryListDelegate.Callback {

    }
}
