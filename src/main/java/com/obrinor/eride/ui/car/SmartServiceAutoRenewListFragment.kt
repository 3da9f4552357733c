/*
 * Loads the user's smart-service auto-renew records and shows each one as a list cell. Paging is
 * turned off, so one request fetches the whole list. getApiObservable ignores its id, page and
 * size arguments. transformUIData maps each record to a cell and then always appends one
 * CommonEmptyCell, even when there are no records.
 */
package com.obrinor.eride.ui.car

import androidx.viewbinding.ViewBinding
import com.kelin.uikit.common.AccountRequire
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.AutoRenewInfo
import com.obrinor.eride.ui.car.cell.SmartServiceAutoRenewListCell
import com.obrinor.eride.ui.common.cell.CommonEmptyCell
import io.reactivex.Observable

@AccountRequire
class SmartServiceAutoRenewListFragment : ItemListFragmentPresenter<SmartServiceAutoRenewListDelegate, SmartServiceAutoRenewListDelegate.Callback, Any, Cell<out ViewBinding>, List<AutoRenewInfo>>() {

    /**
     * The request needs no id, so the shared default value is used.
     */
    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny

    /**
     * With paging off, the page value passed to the two overrides below has no effect on what is
     * fetched.
     */
    override val isEnablePage: Boolean = false

    override val viewCallback: SmartServiceAutoRenewListDelegate.Callback by lazy { SmartServiceAutoRenewListDelegateCallback() }

    override val setupMode: Int
        get() = 18

    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<List<AutoRenewInfo>> {
        return API.LOGIC.getAutoRenewInfoList()
    }

    override fun transformUIData(page: Int, cells: MutableList<Cell<out ViewBinding>>, data: List<AutoRenewInfo>) {
        data.forEach { cells.add(SmartServiceAutoRenewListCell(it)) }
        // Example: two records give three cells, the last one being the trailing empty cell.
        cells.add(CommonEmptyCell())
    }

    private inner class SmartServiceAutoRenewListDelegateCallback : ItemListDelegateCallbackImpl(), SmartServiceAutoRenewListDelegate.Callback

}
