/*
 * Extracts the car feedback detail from a network response unchanged, and a response without data
 * produces null for the caller.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.CarFeedbackDetail
import io.reactivex.functions.Function

internal object CommitCarFeedbackMapper : Function<HttpResult<CarFeedbackDetail?>, CarFeedbackDetail?> {

    override fun apply(it: HttpResult<CarFeedbackDetail?>): CarFeedbackDetail? {
        return it.data
    }

}
