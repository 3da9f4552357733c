/*
 * Configures the select-search page for stores. It reuses one StoreListReq whose searchKey is
 * rewritten on each query, with paging turned off.
 */
package com.obrinor.eride.decoupler

import com.kelin.uikit.getString
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.decoupler.base.SelectSearchPageDeCoupler
import com.obrinor.eride.domain.argument.StoreListReq
import com.obrinor.eride.domain.model.StoreListItem
import io.reactivex.Observable

/**
 * 搜索 门店的 deCoupler
 */
class StoreSearchDeCoupler(private val req: StoreListReq) : SelectSearchPageDeCoupler<StoreListItem> {
    override val searchHint: String
        get() = getString(R.string.search_store_name)

    /**
     * apply changes the shared req in place, so the last keyword stays in it for any other holder
     * of that object.
     */
    override fun getApiObservable(id: String, page: Int, size: Int): Observable<List<StoreListItem>> {
        // 以搜索关键字更新请求参数后查询门店
        return API.LOGIC.queryStoreList(req.apply { searchKey = id }).map { it.toMutableList() }
    }

    override val isEnablePage: Boolean
        get() = false
}
