/*
 * Loads the commodities of one category and turns each one into a grid cell. The fragment's long
 * argument becomes the request id, and its string argument supplies the page type sent with every
 * request. Paging is switched off, so a single request fills the whole list.
 */
package com.obrinor.eride.ui.shop

import androidx.viewbinding.ViewBinding
import com.kelin.uikit.common.requireArgLong
import com.kelin.uikit.common.requireArgString
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CommodityItem
import com.obrinor.eride.ui.shop.cell.CommoditiesCell
import io.reactivex.Observable

class CommodityListFragment : ItemListFragmentPresenter<CommodityListDelegate, CommodityListDelegate.Callback,
        Long, Cell<out ViewBinding>, List<CommodityItem>>() {

    private val pageType: String by lazy { requireArgString() }

    override val initialRequestId: Long by lazy { requireArgLong() }

    /**
     * The page and size parameters are ignored because the whole list comes back from one call.
     */
    override fun getApiObservable(id: Long, page: Int, size: Int): Observable<List<CommodityItem>> {
        return API.LOGIC.getCommodityList(id, pageType)
    }

    override fun transformUIData(page: Int, cells: MutableList<Cell<out ViewBinding>>, data: List<CommodityItem>) {
        // Each cell receives its index within this response along with the item.
        cells += data.mapIndexed { i, item -> CommoditiesCell(item, i) }
    }

    override val viewCallback: CommodityListDelegate.Callback by lazy {
        CommodityListDelegateCallback()
    }

    override val isEnablePage: Boolean = false

    private inner class CommodityListDelegateCallback : ItemListDelegateCallbackImpl(),
        CommodityListDelegate.Callback
}
