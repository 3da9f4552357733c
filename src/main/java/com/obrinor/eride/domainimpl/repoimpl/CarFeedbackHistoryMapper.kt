/*
 * Reduces a paged feedback-history response to just its list of records.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.RecordsPageModel
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.CarFeedbackDetail

import io.reactivex.functions.Function

object CarFeedbackHistoryMapper : Function<HttpResult<RecordsPageModel<CarFeedbackDetail>>, List<CarFeedbackDetail>?> {
    override fun apply(it: HttpResult<RecordsPageModel<CarFeedbackDetail>>): List<CarFeedbackDetail>? {
        // Copies the records into a new mutable list; a null data or null records field gives null
        // instead.
        return it.data?.records?.toMutableList()
    }
}
