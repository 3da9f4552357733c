/*
 * Presents the normal home screen as a list of cells through HomeNormalDelegate. The presenter
 * gets data from getApiObservable and turns each response into cells with transformUIData.
 */
package com.obrinor.eride.ui.main

import com.obrinor.eride.domain.model.HomeNormalResp
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter

import io.reactivex.Observable

class HomeNormalFragment: ItemListFragmentPresenter<HomeNormalDelegate, HomeNormalDelegate.Callback,
        Any, Cell<*>, HomeNormalResp>() {
    /**
     * Paging is off by default. isEnablePage() returns this flag, so setting it to true turns
     * paging back on.
     */
    override var isEnablePage = false

    /**
     * The shared default id is enough here because getApiObservable ignores its id argument.
     */
    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny

    override val viewCallback: HomeNormalDelegate.Callback by lazy {
        HomeNormalDelegateCallback()
    }

    override fun isEnablePage() = isEnablePage

    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<HomeNormalResp> {
        // Emits one empty HomeNormalResp and completes with no network call; id, page and size are
        // all ignored.
        return Observable.just(HomeNormalResp())
    }

    override fun transformUIData(page: Int, itemList: MutableList<Cell<*>>, data: HomeNormalResp) {
        TODO("等待实现")
    }

    /**
     * Takes the base list callback behaviour as it is and adds nothing of its own.
     */
    private inner class HomeNormalDelegateCallback:
        ItemListFragmentPresenter<HomeNormalDelegate, HomeNormalDelegate.Callback, Any, Cell<*>, HomeNormalResp>.ItemListDelegateCallbackImpl(),
        HomeNormalDelegate.Callback {

    }
}
