/*
 * Configures the select-search page for express companies, searching by the typed text with paging
 * turned off.
 */
package com.obrinor.eride.decoupler

import com.kelin.uikit.getString
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.decoupler.base.SelectSearchPageDeCoupler
import com.obrinor.eride.domain.model.ExpressCompanyInfo
import io.reactivex.Observable

/**
 * 快递公司搜索逻辑处理类
 */
class ExpressCompanyDeCoupler : SelectSearchPageDeCoupler<ExpressCompanyInfo> {
    override val searchHint: String
        get() = getString(R.string.search_express_company)

    /**
     * Page and size are not forwarded; the whole list comes from one request keyed by the search
     * text.
     */
    override fun getApiObservable(id: String, page: Int, size: Int): Observable<List<ExpressCompanyInfo>> {
        return API.LOGIC.getExpressCompanyList(id)
    }

    override val isEnablePage: Boolean
        get() = false
}
