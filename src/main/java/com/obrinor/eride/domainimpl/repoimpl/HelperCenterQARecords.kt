/*
 * Pulls the records list out of a paged help-center Q&A HTTP result and drops the page wrapper.
 * Returns null when data is null.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.RecordsPageModel
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.HelperCenterQAItem
import io.reactivex.functions.Function

private object HelperCenterQARecords : Function<HttpResult<RecordsPageModel<HelperCenterQAItem>>, List<HelperCenterQAItem>?> {
    override fun apply(it: HttpResult<RecordsPageModel<HelperCenterQAItem>>): List<HelperCenterQAItem>? {
        return it.data?.records
    }
}
