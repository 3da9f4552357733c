/*
 * Returns the feedback detail held in an HTTP result's data field unchanged, or null if the
 * response has none.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.CarFeedbackDetail

import io.reactivex.functions.Function

object CarFeedbackDetailMapper : Function<HttpResult<CarFeedbackDetail>, CarFeedbackDetail?> {
    override fun apply(it: HttpResult<CarFeedbackDetail>): CarFeedbackDetail? {
        return it.data
    }
}
