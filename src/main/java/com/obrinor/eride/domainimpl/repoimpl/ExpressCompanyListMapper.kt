/*
 * Flattens a paged express-company response down to just its record list, discarding the paging
 * wrapper.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.RecordsPageModel
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.ExpressCompanyInfo
import io.reactivex.functions.Function

internal object ExpressCompanyListMapper : Function<HttpResult<RecordsPageModel<ExpressCompanyInfo>>, MutableList<ExpressCompanyInfo>?> {
        override fun apply(it: HttpResult<RecordsPageModel<ExpressCompanyInfo>>): MutableList<ExpressCompanyInfo>? {
            // Null data or null records yield null rather than an empty list; toMutableList builds
            // a new list, so callers may modify it without touching the response's records.
            return it.data?.records?.toMutableList()
        }
    }
